/*
 * List item view model for one show in the VIP center: the episode bean is published to data
 * binding once at construction, and a tap opens the episode playlist for that show's vid.
 */
package com.alreno.playground.theater.viewmodel.item

import androidx.databinding.ObservableField
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.ui.EpisodePlayListActivity
import com.alreno.playground.theater.viewmodel.VipCenterVM
import me.goldze.mvvmhabit.base.ItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

class VipTheaterItemVM(viewModel: VipCenterVM, val item: EpisodeInfoBean) :
    ItemViewModel<VipCenterVM>(viewModel) {
    val obItem = ObservableField<EpisodeInfoBean>()

    init {
        // Set only here, so the field never changes afterwards.
        obItem.set(item)
    }

    val onItemCommand: BindingCommand<Any> = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            EpisodePlayListActivity.launch(item.vid)
        }
    })
}
