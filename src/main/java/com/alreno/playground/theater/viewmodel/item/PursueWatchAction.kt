package com.alreno.playground.theater.viewmodel.item

import com.alreno.playground.theater.model.TheaterModel
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction

/**
 * The 追剧 button of a watch record: adds the drama to the pursue list; PursueWatchSubscriber
 * updates the row on success.
 */
class PursueWatchAction(val owner: WatchRecordItemVM, private val viewModel: BaseViewModel) : BindingAction {
    override fun call() {
        TheaterModel.addPursueWatch(viewModel.lifecycleProvider, owner.itemData.vid ?: "")
            .safeSubscribe(PursueWatchSubscriber(viewModel, this))
    }
}
