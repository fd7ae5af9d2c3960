/*
 * Confirm popup built from a caller-supplied layout. When the cancel button is hidden, the v_line
 * view is hidden too, if the layout has one.
 */
package me.goldze.mvvmhabit.dialog

import android.content.Context
import android.view.View

import androidx.annotation.LayoutRes

import com.lxj.xpopup.impl.ConfirmPopupView

import me.goldze.mvvmhabit.R

class MsgDialog(context: Context, hideCancel: Boolean, @LayoutRes bindingLayoutId: Int)
    : ConfirmPopupView(context, bindingLayoutId) {

    init {
        isHideCancel = hideCancel
    }

    override fun onCreate() {
        super.onCreate()
        if (isHideCancel) {
            findViewById<View>(R.id.v_line)?.visibility = GONE
        }
    }
}
