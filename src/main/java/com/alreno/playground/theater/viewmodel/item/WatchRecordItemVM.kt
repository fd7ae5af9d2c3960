/*
 * List item view model for a watch-history entry: construction derives the follow button's enabled
 * state, its label and the VIP tag's visibility from the episode bean. A tap opens the playlist,
 * and the follow button delegates to a PursueWatchAction built with this item and the parent view
 * model.
 */
package com.alreno.playground.theater.viewmodel.item

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.ui.EpisodePlayListActivity
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.ItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

class WatchRecordItemVM(
    viewModel: BaseViewModel,
    val itemData: EpisodeInfoBean
) : ItemViewModel<BaseViewModel>(viewModel) {

    val obItem = ObservableField<EpisodeInfoBean>()
    val obPursueWatchBtnEnable = ObservableBoolean(true)
    val obPursueWatchedBtnTxt = ObservableField<String>()
    val obVipTagVisible = ObservableInt(View.GONE)

    init {
        obItem.set(itemData)

        // Only isRack == 0 leaves the button enabled and labelled 追剧; any other value, e.g. 1,
        // disables it and shows 已追剧.
        obPursueWatchBtnEnable.set(itemData.isRack == 0)
        obPursueWatchedBtnTxt.set(if (itemData.isRack == 0) "追剧" else "已追剧")

        // The tag shows only for vip 2 or 3; every other value, including 0 and 1, hides it.
        if (itemData.vip == 2 || itemData.vip == 3) {
            obVipTagVisible.set(View.VISIBLE)
        } else {
            obVipTagVisible.set(View.GONE)
        }
    }

    val onItemCommand: BindingCommand<Any> = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            EpisodePlayListActivity.launch(itemData.vid, -1)
        }
    })

    val onPursueWatchCommand: BindingCommand<Any> = BindingCommand<Any>(PursueWatchAction(this, viewModel))
}
