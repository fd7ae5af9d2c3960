/*
 * Holds the episode list for an episode picker and the number of the episode currently playing.
 * setData wraps each bean in a ChooseEpisodeItemVM that gets this view model, and currentPlay
 * stores the playing episode in an observable field.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.viewmodel.item.ChooseEpisodeItemVM
import me.goldze.mvvmhabit.base.BaseViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding

class ChooseEpisodeVM : BaseViewModel {

    //视频信息
    var videoInfo: EpisodeInfoBean? = null

    val obItems = ObservableArrayList<ChooseEpisodeItemVM>()

    val onItemBinding = ItemBinding.of<ChooseEpisodeItemVM>(
        BR.itemViewModel,
        R.layout.theater_item_choose_episode_layout
    )

    /**
     * -1 means no episode has been marked as playing until currentPlay is called.
     */
    val obCurrentPlay = ObservableInt(-1)//当前播放集数

    fun currentPlay(dramaNum: Int) {
        obCurrentPlay.set(dramaNum)
    }
    constructor(application: Application) : super(application) {
    }

    /**
     * Appends without clearing, so a second call duplicates every episode.
     */
    fun setData(allEpisode: Array<EpisodeInfoBean>) {
        allEpisode.forEach { bean ->
            obItems.add(ChooseEpisodeItemVM(this, bean))
        }
    }


}
