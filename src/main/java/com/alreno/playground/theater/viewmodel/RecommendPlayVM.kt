/*
 * Loads recommended episodes for a play-control list. requestData first runs the parent's
 * requestData, then fetches the recommended video. On success it rebuilds obItems with one
 * PlayControlItemVM per episode and then publishes the whole result to lvAllEpisode. obItemBinding
 * and adapter bind each item to the player control layout under BR.viewModel. obItems and
 * lvAllEpisode are inherited from PlayListVM.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.base.adapter.CommonBindingRecyclerAdapter
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.EpisodeDataBean
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.databinding.TheaterItemPlayerControllLayoutBinding
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.viewmodel.item.PlayControlItemVM
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.KLog
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * 播放推荐视频控制界面
 */
class RecommendPlayVM constructor(application: Application) : PlayListVM(application) {

    val obItemBinding = ItemBinding.of<PlayControlItemVM>(BR.viewModel, R.layout.theater_item_player_controll_layout)

    /**
     * Adds a log line when a row is detached and, on bind, a cast of the row binding.
     */
    val adapter = object: CommonBindingRecyclerAdapter<PlayControlItemVM>() {
        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            super.onViewDetachedFromWindow(holder)
            KLog.a("jeme====> onViewDetachedFromWindow")
        }

        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: PlayControlItemVM?
        ) {
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            // The cast throws ClassCastException if a row's binding is not
            // TheaterItemPlayerControllLayoutBinding.
            binding as TheaterItemPlayerControllLayoutBinding
        }
    }

    override fun requestData() {
        super.requestData()
        TheaterModel.getRecommendVideo(lifecycleProvider)
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<EpisodeDataBean>>(this) {
                override fun onBusinessSuccess(response: BaseResponse<EpisodeDataBean>) {
                    // Clearing first makes a repeated request replace the list rather than append
                    // to it. A null episode list leaves the list empty, but lvAllEpisode is still
                    // set.
                    obItems.clear()
                    response.result?.list.let {
                        // The result's videoInfo is shared by every item, and the loop index is
                        // passed as each item's position.
                        it?.forEachIndexed {  index: Int, episodeInfoBean: EpisodeInfoBean ->
                            obItems.add(PlayControlItemVM(this@RecommendPlayVM, response.result?.videoInfo, episodeInfoBean, index, 0))
                        }
                    }
                    // This is set after obItems is filled, so observers of lvAllEpisode see the
                    // rebuilt list.
                    lvAllEpisode.value = response.result
                }
            })
    }
}
