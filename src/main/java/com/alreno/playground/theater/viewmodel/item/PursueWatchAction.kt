package com.alreno.playground.theater.viewmodel.item

import com.alreno.playground.theater.model.TheaterModel
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction

/**
 * Adds the drama of a watch-record row to 追剧; [PursueWatchSubscriber] updates the row.
 */
class PursueWatchAction(val owner: WatchRecordItemVM, private val model: BaseViewModel) : BindingAction {
    override fun call() {
        TheaterModel.addPursueWatch(model.lifecycleProvider, owner.itemData.vid ?: "")
            .safeSubscribe(PursueWatchSubscriber(model, this))
    }
}
