/*
 * Shows a loading popup through XPopup and returns the shown view so the caller can dismiss it.
 */
package com.norlavio.reader.baselib.utils;

import android.content.Context;

import com.norlavio.reader.baselib.LoadingDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

/**
 * description : 公用弹出框
 */

public class CommonDialogUtils {

    /**
     * 创建加载弹出框
     * @param context Context
     * @return BasePopupView
     */
    public static BasePopupView showLoading(Context context){
        // No shadow background is drawn behind the LoadingDialog.
        return new XPopup.Builder(context)
                .hasShadowBg(false)
                .asCustom(new LoadingDialog(context))
                .show();
    }

}
