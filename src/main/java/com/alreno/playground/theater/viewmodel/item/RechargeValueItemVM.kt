/*
 * Represents one selectable recharge amount in the recharge dialog. recharge records this item as
 * the dialog's current choice and clears the old order id. It then asks its own RechargeVM to pay
 * with the item's id, money and the dialog's source. Every payment outcome is passed on to the
 * dialog view model's callBack.
 */
package com.alreno.playground.theater.viewmodel.item

import com.alreno.playground.theater.bean.PayConfBean
import com.alreno.playground.theater.viewmodel.RechargeDialogVM
import com.alreno.playground.theater.viewmodel.RechargeVM
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

class RechargeValueItemVM(val dialogVM: RechargeDialogVM, val item: PayConfBean) {
    val onRechargeCommand = BindingCommand<Any?>(object : BindingAction {
        override fun call() {
            // Clicking always asks for tips. Callers of recharge(false) can suppress them, and the
            // flag is passed through only to onCancel.
            recharge(true)
        }
    })
    val rechargeVM = RechargeVM(null)

    fun recharge(showTips: Boolean) {
        // These two fields are reset before the request starts, so a stale order id from an
        // earlier attempt cannot survive if no new one arrives.
        dialogVM.currentRechargeItem = item
        dialogVM.currentOrderId = null
        rechargeVM.recharge(item.id ?: "", item.money.toString(), dialogVM.source, object : RechargeVM.PayCallback {
            override fun prePayResult(orderId: String?) {
                dialogVM.currentOrderId = orderId
                // rechargeCallback fires only once an order id exists. A null result still
                // overwrites currentOrderId with null.
                if (orderId != null) {
                    dialogVM.rechargeCallback?.run()
                }
            }

            override fun onSuccess() {
                dialogVM.callBack.onSuccess()
            }

            override fun onCancel() {
                dialogVM.callBack.onCancel(this@RechargeValueItemVM, showTips)
            }

            override fun onFailure(msg: String?) {
                dialogVM.callBack.onFailure(msg)
            }
        })
    }
}
