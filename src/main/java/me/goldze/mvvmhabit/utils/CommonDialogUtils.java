package me.goldze.mvvmhabit.utils;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import me.goldze.mvvmhabit.R;

/**
 * Common message dialog: a title (hidden when empty), a message and confirm / cancel buttons.
 */
public class CommonDialogUtils {

    public static BasePopupView showMessage(Context context, String title, String content,
                                            String confirmText, String cancelText,
                                            OnConfirmListener confirmListener) {
        return showMessage(context, title, content, confirmText, cancelText, confirmListener, null, false, true);
    }

    /**
     * Shows the dialog and returns it. A null cancelText keeps the layout's "取消"; isHideCancel
     * hides the cancel button; dismissOnTouchOutside false keeps it open on a tap beside it.
     */
    public static BasePopupView showMessage(Context context, String title, String content,
                                            String confirmText, String cancelText,
                                            OnConfirmListener confirmListener, OnCancelListener cancelListener,
                                            boolean isHideCancel, boolean dismissOnTouchOutside) {
        ConfirmPopupView popupView = new ConfirmPopupView(context, R.layout.theater_b_message_dialog)
                .setTitleContent(title, content)
                .setConfirmText(confirmText)
                .setCancelText(cancelText)
                .setListener(confirmListener, cancelListener);
        popupView.isHideCancel = isHideCancel;
        return new XPopup.Builder(context)
                .dismissOnTouchOutside(dismissOnTouchOutside)
                .asCustom(popupView)
                .show();
    }
}
