/*
 * Holds the two view models that the recharge dialog binds and calls. vipPayVm is built on the
 * application context and supplies the selected plan. rechargeVM wraps the caller's view model and
 * performs the payment.
 */
package com.alreno.playground.theater.ui.dialog

import com.alreno.playground.theater.viewmodel.RechargeVM
import com.alreno.playground.theater.viewmodel.item.VipPayBaseViewModel
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.utils.Utils

class ChooseRechargeVipDialogVM(viewModel: BaseViewModel){
     val vipPayVm: VipPayBaseViewModel
    val rechargeVM: RechargeVM
    val onMoreVipPowerCommand: BindingCommand<Any> = BindingCommand<Any>(BindingAction { })



    init {
        vipPayVm = VipPayBaseViewModel(Utils.getApplication())
        rechargeVM = RechargeVM(viewModel)
    }

}
