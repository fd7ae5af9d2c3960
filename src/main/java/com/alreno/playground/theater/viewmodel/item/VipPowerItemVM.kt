/*
 * List item view model for one VIP privilege: it publishes the bean to data binding, opens the
 * detail screen for the privilege's index on tap, and resolves the icon drawable from the bean's
 * resource id.
 */
package com.alreno.playground.theater.viewmodel.item

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import com.alreno.playground.theater.ui.VipPowerDetailActivity
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.ItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.utils.Utils

class VipPowerItemVM(viewModel: BaseViewModel, val item: VipPowerBean) :
    ItemViewModel<BaseViewModel>(viewModel) {
    val obVipPowerBean = ObservableField<VipPowerBean>()

    init {
        obVipPowerBean.set(item)
    }

    val onItemCommand: BindingCommand<Any> = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            VipPowerDetailActivity.launch(item.powerIndex)
        }
    })

    /**
     * Computed on each read through the application context, not cached.
     */
    val res: Drawable?
        get() = ContextCompat.getDrawable(Utils.getContext(), item.powerResId)

}
