/** Stand-in for the XPopup library (not served): a small working replacement written from the app's calls. */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/** Told about a popup's life; onBackPressed returns true when it has handled the back key itself. */
public interface XPopupCallback {
    void onShow(BasePopupView popupView);

    void beforeDismiss(BasePopupView popupView);

    void onDismiss(BasePopupView popupView);

    boolean onBackPressed(BasePopupView popupView);
}
