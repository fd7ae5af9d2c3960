/*
 * A centred XPopup popup whose body is the dialog_loading layout; once created, it finds the
 * load_iv ImageView there and hands the loading image to GlideUtils to display.
 */
package com.norlavio.reader.baselib;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.norlavio.reader.baselib.utils.GlideUtils;

/**
 * The loading popup CommonDialogUtils shows: the loading picture in the middle of the screen.
 */
public class LoadingDialog extends CenterPopupView {

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // load_iv must exist in dialog_loading, or findViewById returns null.
        ImageView loadIv = getPopupImplView().findViewById(R.id.load_iv);
        GlideUtils.getInstance().displayImageView(R.mipmap.icon_loading, loadIv);
    }
}
