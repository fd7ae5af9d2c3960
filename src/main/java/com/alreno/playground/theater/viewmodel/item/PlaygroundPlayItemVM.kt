/*
 * Serves as the base row of the playground's multi-type list. It holds an episode in an observable
 * field and reports viewType as its item type so the adapter can pick a layout. It also offers a
 * command that opens the VIP recharge dialog over the current activity.
 */
package com.alreno.playground.theater.viewmodel.item

import androidx.databinding.ObservableField

import com.alreno.playground.theater._enum.ViewTypeEnum
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.ui.dialog.ChooseRechargeVipDialog
import com.alreno.playground.theater.viewmodel.RechargeVM

import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.MultiItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

open class PlaygroundPlayItemVM(viewModel: BaseViewModel, val theaterInfo: EpisodeInfoBean?): MultiItemViewModel<BaseViewModel>(viewModel) {

    val obInfo = ObservableField<EpisodeInfoBean>()

    /**
     * getItemType returns this value, so any change must happen before the adapter binds the row.
     */
    var viewType = ViewTypeEnum.ITEM_THEATER

    init {
        obInfo.set(theaterInfo)
    }

    /**
     * 充值VIP
     */

    val onRechargeVipCommand = BindingCommand<Any>(OnRechargeVipCommand())

    override fun getItemType(): Any {
        return viewType
    }

    /**
     * Opens the VIP plans over the current screen; a paid plan refreshes the user, which redraws
     * the VIP card.
     */
    inner class OnRechargeVipCommand : BindingAction {
        override fun call() {
            // When no activity is current, the tap does nothing.
            val activity = AppManager.getAppManager().currentActivity ?: return
            // It is declared before show() so the callback can refer to the dialog, and it stays
            // null until show returns.
            var dialog: ChooseRechargeVipDialog? = null
            dialog = ChooseRechargeVipDialog.show(activity, viewModel, null, object : RechargeVM.PayCallback {
                override fun onSuccess() {
                    // Only success closes the dialog; failure, cancellation and pre-pay results
                    // leave it open.
                    dialog?.dismiss()
                }

                override fun prePayResult(orderId: String?) {}

                override fun onFailure(msg: String?) {}

                override fun onCancel() {}
            })
        }
    }
}
