/*
 * Backs a VIP detail screen that embeds a recharge view model. Of the payment outcomes, only
 * cancellation does anything here: it fires the warning event so the screen can show the
 * not-yet-VIP prompt.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent

class VipPowerDetailVM(application: Application) : BaseViewModel(application) {
    /**
     * 显示未开通VIP的警告窗口
     */
    val lvShowRechargeVipWarn = SingleLiveEvent<String>()

    /**
     * 点击开通会员后，在当前界面显示的VIP充值的ViewModel
     */
    val bottomVipRechargeVM = InBottomVipRechargeVM(this, object : RechargeVM.PayCallback {
        override fun onSuccess() {

        }

        override fun onFailure(msg: String?) {

        }

        override fun onCancel() {
            // call() emits without a meaningful String, so observers react to the event itself and
            // not to its payload.
            lvShowRechargeVipWarn.call()
        }

        override fun prePayResult(orderId: String?) {

        }

    })
}
