package com.alreno.playground.theater.viewmodel.item

import com.alreno.playground.theater.bean.TopConfigBean

import me.goldze.mvvmhabit.binding.command.BindingAction

/**
 * A click on a shortcut of the 推荐 icon menu: opens what the shortcut's config points at.
 */
class OnItemCommand(private val viewModel: PlaygroundTopConfigItemVM, private val topConfig: TopConfigBean) : BindingAction {
    override fun call() {
        viewModel.processItemClick(topConfig)
    }
}
