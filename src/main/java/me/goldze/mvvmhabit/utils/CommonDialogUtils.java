package me.goldze.mvvmhabit.utils;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import me.goldze.mvvmhabit.R;

/**
 * Common dialogs of the theater pages.
 */
public class CommonDialogUtils {

    /**
     * Shows a message with a confirm and a cancel button; the cancel button can be left out.
     * Returns the popup already shown, for the caller to dismiss.
     */
    public static BasePopupView showMessage(Context context, String title, String content,
                                            String confirmText, String cancelText,
                                            OnConfirmListener confirmListener) {
        return showMessage(context, title, content, confirmText, cancelText, confirmListener,
                null, false, true);
    }

    /**
     * @param isHideCancel          hides the cancel button
     * @param dismissOnTouchOutside whether a tap outside the dialog (or the back key) closes it
     */
    public static BasePopupView showMessage(Context context, String title, String content,
                                            String confirmText, String cancelText,
                                            OnConfirmListener confirmListener,
                                            OnCancelListener cancelListener,
                                            boolean isHideCancel, boolean dismissOnTouchOutside) {
        ConfirmPopupView popupView = new ConfirmPopupView(context, R.layout.theater_a_message_dialog);
        popupView.setTitleContent(title, content);
        if (confirmText != null) {
            popupView.setConfirmText(confirmText);
        }
        if (cancelText != null) {
            popupView.setCancelText(cancelText);
        }
        popupView.setListener(confirmListener, cancelListener);
        popupView.isHideCancel = isHideCancel;
        return new XPopup.Builder(context)
                .dismissOnTouchOutside(dismissOnTouchOutside)
                .dismissOnBackPressed(dismissOnTouchOutside)
                .asCustom(popupView)
                .show();
    }
}
