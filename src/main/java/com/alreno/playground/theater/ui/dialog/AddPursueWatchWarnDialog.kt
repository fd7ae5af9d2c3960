/*
 * Shows a centered confirmation popup for one vid and reports the user's choice through callback.
 * A click on a closes it and reports false. A click on b sends a TheaterModel.addPursueWatch
 * request, then reports true and closes at once. Only if the server later answers with status "1"
 * does it show a toast and post AddPursueWatchBus(vid) on RxBus.
 */
package com.alreno.playground.theater.ui.dialog

import android.content.Context

import androidx.databinding.DataBindingUtil

import com.brimeto.base.function.Func1
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.bus.AddPursueWatchBus
import com.alreno.playground.theater.databinding.TheaterAddPursueWatchWarnDialogBinding
import com.alreno.playground.theater.model.TheaterModel

import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.RxUtils
import me.goldze.mvvmhabit.utils.ToastUtils

class AddPursueWatchWarnDialog(context: Context, val vid: String, val callback: Func1<Boolean>)
    : CenterPopupView(context) {
    var binding: TheaterAddPursueWatchWarnDialogBinding? = null
    override fun getImplLayoutId(): Int {
        return R.layout.theater_add_pursue_watch_warn_dialog
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView exists once onCreate runs, so binding stays null before this point; the
        // null-safe calls below do nothing if binding is null.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.a?.setOnClickListener{
            this@AddPursueWatchWarnDialog.dismiss()
            callback.run(false)
        }
        // The request is fire-and-forget: callback.run(true) and dismiss run right after
        // subscribing, so the callback never learns whether the server accepted the request.
        RxUtils.onMultiClick(binding?.b){
            TheaterModel.addPursueWatch(null, vid)
                .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<Map<String, String>>>(null) {
                    override fun onBusinessSuccess(response: BaseResponse<Map<String, String>>) {
                        // The cast allows a null result and null values, so a missing status
                        // compares unequal to "1" and nothing is toasted or posted.
                        val result = response.result as Map<String, String?>?
                        val status = "1" == result?.get("status")
                        if (status) {
                            ToastUtils.showShort("追剧成功")
                            // 关注成功后 通知一下其他地方
                            RxBus.getDefault().post(AddPursueWatchBus(vid))
                        }
                    }
                })
            callback.run(true)
            dismiss()
        }
    }

    companion object {
        /**
         * Builds the popup through XPopup, shows it and returns the shown instance cast back to
         * this type.
         */
        fun show(context: Context, vid: String, callback: Func1<Boolean>): AddPursueWatchWarnDialog{
            return XPopup.Builder(context)
                .asCustom(AddPursueWatchWarnDialog(context, vid, callback)).show() as AddPursueWatchWarnDialog
        }
    }
}
