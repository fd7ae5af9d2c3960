/*
 * Turns one EpisodeInfoBean, its index pos and the list size total into visibility flags for the
 * cell's episode label, mask, lock and "more" overlays. The flags are computed once in init. A tap
 * then routes either to AuthorEpisodeActivity for the author's full set or to
 * EpisodePlayListActivity at this episode.
 */
package com.alreno.playground.theater.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.ui.AuthorEpisodeActivity
import com.alreno.playground.theater.ui.EpisodePlayListActivity
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.ItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

class  AuthorEpisodeItemVM(
    viewModel: BaseViewModel, val item: EpisodeInfoBean,
    val organizeId: String,
    val pos: Int,
    val total: Int
) : ItemViewModel<BaseViewModel>(viewModel){
    val obItem = ObservableField<EpisodeInfoBean>()

    val obDramaNumFormat = ObservableField<String>()

    val obDramaVisible = ObservableInt(View.VISIBLE)

    val obMaskVisible = ObservableInt(View.GONE)
    /**
     * 更多提示显示
     */
    val obMoreVisible = ObservableInt(View.GONE)

    val obLockVisible = ObservableInt(View.GONE)
    init {
        obItem.set(item)
        obDramaNumFormat.set(String.format("第%s集", item.dramaNum))
        // With more than six episodes, the cell at index 5 becomes a "more" tile: mask and more
        // are shown, label and lock are hidden. For example, total 10 and pos 5 gives the tile,
        // while total 6 and pos 5 gives a normal cell.
        if (total > 6 && pos == 5) {
            obLockVisible.set(View.GONE)
            obMaskVisible.set(View.VISIBLE)
            obMoreVisible.set(View.VISIBLE)
            obDramaVisible.set(View.GONE)
        } else {
            // Only play == 1 shows an unlocked cell; any other value shows both the lock and the
            // mask.
            if (item.play == 1) {

                obLockVisible.set(View.GONE)
                obMaskVisible.set(View.GONE)

            } else {

                obLockVisible.set(View.VISIBLE)
                obMaskVisible.set(View.VISIBLE)
            }

            obMoreVisible.set(View.GONE)
            obDramaVisible.set(View.VISIBLE)
        }
    }

    val onItemCommand: BindingCommand<Any> = BindingCommand<Any>(BindingAction {
        item.vid?.let {
            // The route depends on the flag set in init; when vid is null the tap does nothing.
            if (obMoreVisible.get() == View.VISIBLE) {
                AuthorEpisodeActivity.launch(organizeId, it)
            } else {
                EpisodePlayListActivity.launch(it, item.dramaNum)
            }
        }
    })
}
