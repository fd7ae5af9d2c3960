/*
 * Builds one cell of the episode picker from an episode and the parent's video info. The lock
 * layer, lock icon, tip text and VIP tag are all decided once in init. A tap is forwarded through
 * FunctionManager.
 */
package com.alreno.playground.theater.viewmodel.item

import android.view.View

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.brimeto.base.function.FunctionManager
import com.alreno.playground.theater._enum.UnLockType
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.viewmodel.ChooseEpisodeVM

import me.goldze.mvvmhabit.base.ItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

class ChooseEpisodeItemVM(viewModel: ChooseEpisodeVM, val itemData: EpisodeInfoBean): ItemViewModel<ChooseEpisodeVM>(viewModel) {

    val obItem = ObservableField<EpisodeInfoBean>()

    val obIsLock = ObservableInt()

    val obLockIconVisible = ObservableInt(View.GONE)

    val obLockTip = ObservableField<String>()

    val obVipTagVisible = ObservableInt(View.GONE)

    val onItemCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            // Invokes the function registered under "chooseEpisode" with this cell's episode.
            FunctionManager.instance.invokeFunc("chooseEpisode", itemData)
        }
    })

    init {
        obItem.set(itemData)

        // obIsLock holds a visibility constant, not a flag: play 1 hides the lock layer and any
        // other value shows it.
        obIsLock.set(if (itemData.play == 1) View.GONE else View.VISIBLE)

        // 锁集图标是否显示
        if (itemData.play == 0) {
            // This branch also covers a null videoInfo and gives just the lock icon with an empty
            // tip. For play values other than 0 and 1, the icon, tag and tip keep their defaults:
            // hidden, hidden, and null.
            if ((viewModel.videoInfo?.vip != 2 && viewModel.videoInfo?.vip != 3)) {
                obLockTip.set("")
                obLockIconVisible.set(View.VISIBLE)
                obVipTagVisible.set(View.GONE)
            } else {
                // An episode waiting to unlock shows the video's unlock text with no icon or tag.
                // Any other state shows both the icon and the tag, with the members-watch-early
                // tip.
                if (itemData.unlock == UnLockType.WAITUNLOCK.type) {
                    obLockTip.set(viewModel.videoInfo?.unlockText)
                    obLockIconVisible.set(View.GONE)
                    obVipTagVisible.set(View.GONE)
                } else {
                    obLockTip.set("会员提前看")
                    obLockIconVisible.set(View.VISIBLE)
                    obVipTagVisible.set(View.VISIBLE)
                }
            }
        }
    }
}
