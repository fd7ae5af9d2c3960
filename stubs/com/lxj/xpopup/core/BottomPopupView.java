/** Stand-in for the XPopup library (not served): a small working replacement written from the app's calls. */
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

/** A popup whose content spans the screen's width at its bottom edge. */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    int contentGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    boolean fillWidth() {
        return true;
    }
}
