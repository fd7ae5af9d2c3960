/*
 * Makes a VIP package row selectable: clicking it writes its package into the parent's
 * currentSelected. Because that single field is shared, selecting one row replaces the previous
 * selection.
 */
package com.alreno.playground.theater.viewmodel.item

import com.alreno.playground.theater.bean.VipConfBean
import me.goldze.mvvmhabit.base.ItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

class VipPayItemVM(viewModel: VipPayBaseViewModel, val vipPay: VipConfBean) : ItemViewModel<VipPayBaseViewModel>(viewModel) {
    val onItemCommand = BindingCommand<Any?>(object : BindingAction {
        override fun call() {
            parentViewModel.currentSelected.set(vipPay)
        }
    })
}
