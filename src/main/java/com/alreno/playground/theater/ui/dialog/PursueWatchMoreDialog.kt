/*
 * Bottom sheet with a confirm and a close button: confirm runs callBack with an empty string and
 * then dismisses, while close only dismisses without calling callBack.
 */
package com.alreno.playground.theater.ui.dialog

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.brimeto.base.function.Func1
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterPursueWatchMoreDialogBinding
import me.goldze.mvvmhabit.utils.RxUtils

class PursueWatchMoreDialog(context: Context, val callBack: Func1<String>) : BottomPopupView(context) {

    var binding : TheaterPursueWatchMoreDialogBinding? = null

    companion object {
        fun show(context: Context, callBack: Func1<String>) : PursueWatchMoreDialog {
            // Uses the builder's default dismiss settings, unlike the dialogs that turn off
            // outside touch and back.
            return XPopup.Builder(context).asCustom(PursueWatchMoreDialog(context,callBack)).show() as PursueWatchMoreDialog
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.theater_pursue_watch_more_dialog
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        RxUtils.onMultiClick(binding!!.btnConfirm, object :View.OnClickListener{
            override fun onClick(v: View) {
                // The empty string is the only value this dialog ever passes.
                callBack.run("")
                dismiss()
            }
        })
        RxUtils.onMultiClick(binding!!.ivClose, object :View.OnClickListener{
            override fun onClick(v: View) {
                dismiss()
            }
        })
    }
}
