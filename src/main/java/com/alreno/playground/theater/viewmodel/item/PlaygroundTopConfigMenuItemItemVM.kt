/*
 * Wraps one top-config entry as a cell of the top menu and publishes it for binding. The cell
 * attaches to the config row's parent view model, while its tap command is built from both the
 * config row and the entry.
 */
package com.alreno.playground.theater.viewmodel.item

import androidx.databinding.ObservableField

import com.alreno.playground.theater.bean.TopConfigBean

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.ItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingCommand

class PlaygroundTopConfigMenuItemItemVM(viewModel: PlaygroundTopConfigItemVM, topConfig: TopConfigBean): ItemViewModel<BaseViewModel>(viewModel.parentViewModel) {

    val obTopConfig = ObservableField<TopConfigBean>()

    val onItemCommand = BindingCommand<Any>(OnItemCommand(viewModel, topConfig))

    init {
        obTopConfig.set(topConfig)
    }

}
