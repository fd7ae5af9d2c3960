/*
 * Shows a popup anchored to a given view using the theater tab attach layout. The show helper
 * builds it with no dimmed background and without taking focus, and it stays open until something
 * dismisses it in code.
 */
package com.alreno.playground.theater.ui.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.alreno.playground.theater.R

class TabAttachPopDialog(context: Context) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.theater_tab_attach_pop_layout
    }

    companion object {
        /**
         * Touches pass through the popup, and neither back presses nor outside taps close it, so
         * the caller has to keep the returned instance to dismiss it. The -30 offset raises it
         * relative to the anchor.
         */
        fun show(context: Context, attachView: View): TabAttachPopDialog {
            return XPopup.Builder(context)
                .hasShadowBg(false)
                .isClickThrough(true)
                .isRequestFocus(false)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .offsetY(-30)
                .atView(attachView)
                .asCustom(TabAttachPopDialog(context))
                .show() as TabAttachPopDialog
        }
    }
}
