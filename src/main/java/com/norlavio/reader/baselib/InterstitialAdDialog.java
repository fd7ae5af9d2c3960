/*
 * Full-screen dialog that shows an ad view supplied from outside, placed inside the layout's
 * root_view container.
 */
package com.norlavio.reader.baselib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimeto.base.base.BaseDialogFragment;
import com.norlavio.reader.baselib.utils.ScreenUtils;

public class InterstitialAdDialog extends BaseDialogFragment {

    View adView;
    LinearLayout rootView;

    public InterstitialAdDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, the module's dialog style, and not cancelable, so back presses and outside
        // taps do not dismiss it.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_ad_inter, container, false);
        rootView = root.findViewById(R.id.root_view);

        // setAdView must be called before the view is created, or the dialog shows the empty
        // layout. The ad view must not already have a parent, or addView throws.
        if(adView != null){
            rootView.addView(adView);
            // Read after addView, which gives the view default layout params if it had none, so
            // this value is not null.
            ViewGroup.LayoutParams layoutParams = adView.getLayoutParams();
            layoutParams.width = ScreenUtils.getScreenWidth(AppApplication.getApplication());
            layoutParams.height = ScreenUtils.getScreenHeight();
            adView.setLayoutParams(layoutParams);
        }
        return root;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }
}
