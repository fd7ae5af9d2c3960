/*
 * Shows a centered prompt asking the user to turn on notifications and reports the choice through
 * a Func1<Boolean>. onCreate binds the layout and sets the button text from TheaterUserManager. It
 * wires two clicks: the close icon reports false and the notify button reports true, and each also
 * dismisses the dialog.
 */
package com.alreno.playground.theater.ui.dialog

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.brimeto.base.function.Func1
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterOpenNotificationDialogBinding
import com.alreno.playground.theater.network.TheaterUserManager
import me.goldze.mvvmhabit.utils.RxUtils

class OpenNotificationDialog(
    context: Context,
    val callback: Func1<Boolean>
) : CenterPopupView(context) {

    var binding: TheaterOpenNotificationDialogBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.theater_open_notification_dialog
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        val theaterUserManager = TheaterUserManager
        // When notifyOpen is false, the text includes notifyCoin through %s, so a value of 50
        // yields "打开通知 领50K币"; otherwise the plain text is shown.
        if (!theaterUserManager.notifyOpen){
            binding?.tvOpenNotify?.let {
                it.text =  String.format("打开通知 领%sK币", theaterUserManager.notifyCoin)
            }
        }else{
            binding?.tvOpenNotify?.let {
                it.text =  "打开通知"
            }
        }
        binding?.ivClose?.let {
            // Here dismiss runs before the callback, while the notify button below calls the
            // callback first.
            it.setOnClickListener{
                dismiss()
                callback.run(false)
            }
        }
        RxUtils.onMultiClick(binding?.tvOpenNotify,object : View.OnClickListener{
            override fun onClick(v: View?) {
                callback.run(true)
                dismiss()
            }

        })


    }

    companion object{
        fun show(context: Context, callback: Func1<Boolean>): OpenNotificationDialog = XPopup.Builder(context)
            .autoOpenSoftInput(false)
            .asCustom(OpenNotificationDialog(context, callback))
            .show() as OpenNotificationDialog
    }
}
