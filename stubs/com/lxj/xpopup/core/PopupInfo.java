/** Stand-in for the XPopup library (not served): a small working replacement written from the app's calls. */
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

/** The options a popup is shown with, set through XPopup.Builder. */
public class PopupInfo {
    public boolean hasShadowBg = true;
    public int shadowBgColor = 0x80000000;
    /** Touches outside the content reach the views under the popup. */
    public boolean isClickThrough = false;
    /** The popup takes key focus and the back key. */
    public boolean isRequestFocus = true;
    /** Popups here are views in the activity, never dragged; kept as the caller set it. */
    public boolean enableDrag = true;
    public boolean isViewMode = false;
    public boolean isDestroyOnDismiss = false;
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean autoOpenSoftInput = false;
    public int offsetY = 0;
    public View atView;
    public XPopupCallback xPopupCallback;
}
