/*
 * Shows a centered notice of the coins gained for enabling notifications, and closes itself after
 * five seconds or on the close button. onCreate builds a three-part styled text and posts a
 * delayed dismiss on the handler from Utils.getHandler(). onDismiss removes that pending runnable
 * so it cannot fire after the dialog is closed another way. show turns off outside touch and back
 * press, leaving only the button and the timer to close it.
 */
package com.alreno.playground.theater.ui.dialog

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.brimeto.base.utils.SpannableUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterOpenNotifySuccessDialogBinding
import com.alreno.playground.theater.network.TheaterUserManager
import me.goldze.mvvmhabit.utils.DensityUtils
import me.goldze.mvvmhabit.utils.RxUtils
import me.goldze.mvvmhabit.utils.Utils

class OpenNotifySuccessDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.theater_open_notify_success_dialog
    }
    private var binding: TheaterOpenNotifySuccessDialogBinding? = null
    /**
     * Kept so that onDismiss can cancel the same runnable that was posted.
     */
    private var dismissRunnable: Runnable? = null
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
       binding!!.let {
           // The three strings pair by index with the sizes and colors. "+" and "K币" are 18sp and
           // share one color, while the notifyCoin count, such as 20, is 30sp in another color.
           it.tvGetGold.text =
               SpannableUtils.getSpanTxt(
                   arrayOf(
                       "+",
                       TheaterUserManager.notifyCoin.toString(),
                       "K币"
                   ),
                   intArrayOf(
                       DensityUtils.sp2px( 18F), DensityUtils.sp2px( 30F), DensityUtils.sp2px(
                           18F),
                   ),
                   intArrayOf(
                       0xFFFCE9A0.toInt(), 0xFFFFC010.toInt(), 0xFFFCE9A0.toInt(),
                   )
               )
           RxUtils.onMultiClick(it.btnClose, object : View.OnClickListener{
               override fun onClick(v: View?) {
                   dismiss()
               }

           })
       }
        dismissRunnable =  Runnable{
            dismiss()
        }
        Utils.getHandler().postDelayed(dismissRunnable!!,5000)
    }

    override fun onDismiss() {
        dismissRunnable?.let {
            Utils.getHandler().removeCallbacks(it)
        }
        super.onDismiss()
    }

    companion object{
        fun show(context: Context): OpenNotifySuccessDialog =
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .shadowBgColor(0xE6000000.toInt())
                .asCustom(OpenNotifySuccessDialog(context)).show() as OpenNotifySuccessDialog
    }
}
