package com.alreno.playground.theater.viewmodel.item

import com.alreno.playground.theater.ui.VipCenterActivity
import me.goldze.mvvmhabit.binding.command.BindingAction

/**
 * The "open VIP" tip of a drama list: opens the VIP centre, where the packages are bought.
 */
class OnRechargeVipCommand : BindingAction {
    override fun call() {
        VipCenterActivity.launch()
    }
}
