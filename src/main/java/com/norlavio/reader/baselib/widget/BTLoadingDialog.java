/*
 * Shows a cancelable loading dialog whose image view is filled with the loading icon through
 * GlideUtils when the dialog is created.
 */
package com.norlavio.reader.baselib.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.norlavio.reader.baselib.R;
import com.norlavio.reader.baselib.utils.GlideUtils;

public class BTLoadingDialog extends Dialog {


    public BTLoadingDialog(@NonNull Context context) {
        super(context, R.style.live_loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        ImageView load_iv = (ImageView) findViewById(R.id.load_iv);
        GlideUtils.getInstance().displayImageView(R.mipmap.icon_loading, load_iv);
        // Both the back key and a tap outside the content cancel the dialog, so callers cannot
        // assume it stays open until they dismiss it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        super.show();
    }

    // The theme argument is ignored; the dialog always uses its own style.
    public BTLoadingDialog(@NonNull Context context, int themeResId) {
        super(context, R.style.live_loading);
    }
}
