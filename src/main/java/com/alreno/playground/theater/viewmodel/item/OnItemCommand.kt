package com.alreno.playground.theater.viewmodel.item

import com.alreno.playground.theater.bean.TopConfigBean
import me.goldze.mvvmhabit.binding.command.BindingAction

/**
 * A banner or menu shortcut of the playground: the click opens the entry's jumpUrl through the
 * owning item.
 */
class OnItemCommand(private val owner: PlaygroundTopConfigItemVM, private val topConfig: TopConfigBean) : BindingAction {
    override fun call() {
        owner.processItemClick(topConfig)
    }
}
