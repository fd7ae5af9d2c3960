/*
 * Centred popup showing a sign-in reward from SignInDataBean. Outside touches and back presses
 * cannot close it, and the backdrop is dark. Confirm runs callback with true and dismisses; close
 * only dismisses. A delayed task posted on the shared handler dismisses it after 3 seconds.
 * onDismiss removes that task so it does not outlive the dialog.
 */
package com.alreno.playground.theater.ui.dialog

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.brimeto.base.function.Func1
import com.brimeto.base.utils.SpannableUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.SignInDataBean
import com.alreno.playground.theater.databinding.TheaterSignInSuccessDialogBinding
import me.goldze.mvvmhabit.utils.DensityUtils
import me.goldze.mvvmhabit.utils.RxUtils
import me.goldze.mvvmhabit.utils.Utils

class SignInSuccessDialog(
    context: Context,
    val data: SignInDataBean,
    val callback : Func1<Boolean>
) : CenterPopupView(context) {

    private var binding: TheaterSignInSuccessDialogBinding? = null

    private var dismissTask: Runnable? = null

    companion object {
        fun show(
            context: Context,
            data: SignInDataBean,
            callback : Func1<Boolean>
        ): SignInSuccessDialog {
            return XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .shadowBgColor(0xe6000000.toInt())
                .asCustom(SignInSuccessDialog(context, data,callback)).show() as SignInSuccessDialog
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.theater_sign_in_success_dialog
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        // Three spans with sizes 18, 30 and 18 sp, e.g. nowGold 50 builds "+", "50", "K币" with 50
        // drawn largest and in a deeper yellow.
        binding!!.tvGetGold.text = SpannableUtils.getSpanTxt(
            arrayOf("+", data.nowGold.toString(), "K币"),
            intArrayOf(DensityUtils.sp2px(18f), DensityUtils.sp2px(30f), DensityUtils.sp2px(18f)),
            intArrayOf(0xffFCE9A0.toInt(), 0xffFFC010.toInt(), 0xffFCE9A0.toInt())
        )
        // The formatted sentence is passed with the two numbers as strings to highlight, e.g.
        // signCnt 3 and nextGold 20 mark "3" and "20".
        binding!!.tvGetGoldTip.text = SpannableUtils.highLightText(
            String.format("已累计签到%d天,明日可获得%dK币", data.signCnt, data.nextGold),
            arrayOf(data.signCnt.toString(), data.nextGold.toString()),
            intArrayOf(0xffFFCE44.toInt(),0xffFFCE44.toInt())
        )

        RxUtils.onMultiClick(binding!!.btnConfirm, object : View.OnClickListener {
            override fun onClick(v: View) {
                // The callback runs before dismiss, so the caller acts while the dialog is still
                // on screen.
                callback.run(true)
                dismiss()
            }

        })
        RxUtils.onMultiClick(binding!!.ivClose, object : View.OnClickListener {
            override fun onClick(v: View) {
                // Closing reports nothing; callback is never run with false here.
                dismiss()
            }

        })
        // The same Runnable instance must be given to removeCallbacks, which is why it is created
        // once and stored.
        dismissTask = Runnable {
            dismiss()
        }
        // Kept in a field so that onDismiss() can remove it and no delayed dismiss runs after the dialog
        // has already gone.
        Utils.getHandler().postDelayed(dismissTask!!, 3000)
    }

    override fun onDismiss() {
        // Removes the pending auto-dismiss before calling super.onDismiss().
        dismissTask?.let {
            Utils.getHandler().removeCallbacks(it)
        }
        super.onDismiss()
    }

}
