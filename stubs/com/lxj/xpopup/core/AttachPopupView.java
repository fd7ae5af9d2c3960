/** Stand-in for the XPopup library (not served): a small working replacement written from the app's calls. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A popup placed next to PopupInfo.atView: below it, or above it when the space below is too small,
 * left-aligned with it and kept on screen; PopupInfo.offsetY moves it vertically.
 */
public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    int contentGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = contentView();
        View atView = popupInfo.atView;
        if (content == null || atView == null) {
            return;
        }
        int[] at = new int[2];
        int[] self = new int[2];
        atView.getLocationOnScreen(at);
        getLocationOnScreen(self);
        int x = at[0] - self[0];
        int y = at[1] - self[1] + atView.getHeight();
        if (y + content.getHeight() > getHeight()) {
            y = at[1] - self[1] - content.getHeight();
        }
        y += popupInfo.offsetY;
        x = Math.max(0, Math.min(x, getWidth() - content.getWidth()));
        content.setTranslationX(x - content.getLeft());
        content.setTranslationY(y - content.getTop());
    }
}
