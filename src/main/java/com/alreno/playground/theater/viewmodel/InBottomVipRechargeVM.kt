/*
 * Drives a bottom VIP recharge button from the first entry of TheaterUserManager.vipPayConf: the
 * constructor copies that entry's price and saving into observable fields, and the command hands
 * the entry to a RechargeVM built on the given parent view model, together with the optional
 * callback.
 */
package com.alreno.playground.theater.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.alreno.playground.theater.bean.VipConfBean
import com.alreno.playground.theater.network.TheaterUserManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

/**
 * 底部会员充值按钮
 */
class InBottomVipRechargeVM(
    val parentViewModel: BaseViewModel,
    val callback: RechargeVM.PayCallback? = null
) {

    companion object {
        const val vipPowerDetailKey: String = "vipPowerDetail"
    }


    val rechargeVM = RechargeVM(parentViewModel)
    var vipPay = ObservableField<VipConfBean>()
    var obPrice = ObservableField<String>()
    var obLessMoney = ObservableField<String>()
    var obLessVisivable = ObservableInt(View.GONE)

    init {
        val vipPayConf = TheaterUserManager.vipPayConf
        // With a null or empty config nothing is set, so the price stays empty and the saving
        // label keeps its initial GONE.
        if ((vipPayConf?.size ?: 0) > 0) {
            vipPay.set(vipPayConf!![0])
            obPrice.set(String.format("%d", vipPay.get()?.money?.toInt()))
            // A null or zero less hides the saving label; less 5 shows it with the text 立省5元.
            if ((vipPay.get()?.less ?: 0) == 0) {
                obLessVisivable.set(View.GONE)
            } else {
                obLessVisivable.set(View.VISIBLE)
                obLessMoney.set("立省${vipPay.get()?.less}元")
            }
        }
    }

    val onRechargeCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            // Guards the no-config case, where vipPay was never set and no recharge is started.
            if (vipPay.get() == null) {
                return
            }
            rechargeVM.recharge(
                vipPay.get()?.id ?: "", vipPay.get()?.money.toString(), "1", callback
            )
        }
    })

}
