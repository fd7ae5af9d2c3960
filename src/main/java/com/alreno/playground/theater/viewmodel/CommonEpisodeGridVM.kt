/*
 * Open base view model for a grid of episodes, holding CommonGridItemVM entries in obItems. Every
 * item is bound to the same layout through itemBinding. The adapter loads each cell's cover and
 * name and makes the cell open the episode play list. It does not override loadData, so filling
 * obItems is left to subclasses or callers.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import com.brimeto.base.adapter.CommonBindingRecyclerAdapter
import com.brimeto.base.utils.ImageLoader
import com.brimeto.base.viewmodel.LoadMoreViewModel
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterCommonEpisodeGridItemLayoutBinding
import com.alreno.playground.theater.ui.EpisodePlayListActivity
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

open class CommonEpisodeGridVM : LoadMoreViewModel {
    //数据源
    val obItems: ObservableArrayList<CommonGridItemVM> =
        ObservableArrayList<CommonGridItemVM>()


    /**
     * Position and item are ignored, so every cell uses the same variable and layout.
     */
    val itemBinding = ItemBinding.of<CommonGridItemVM>(
        OnItemBind { itemBinding, position, item ->
            itemBinding.set(BR.itemViewModel, R.layout.theater_common_episode_grid_item_layout)
        })
    var adapter: CommonBindingRecyclerAdapter<CommonGridItemVM> =
        object : CommonBindingRecyclerAdapter<CommonGridItemVM>() {
            override fun onBindBinding(
                binding: ViewDataBinding,
                variableId: Int,
                layoutRes: Int,
                position: Int,
                item: CommonGridItemVM
            ) {
                // Skips the whole bind, including the base call, while the adapter has no item
                // list.
                if (items == null) return
                super.onBindBinding(binding, variableId, layoutRes, position, item)
                val bingding: TheaterCommonEpisodeGridItemLayoutBinding =
                    binding as TheaterCommonEpisodeGridItemLayoutBinding
                //播放封面
                ImageLoader.with(bingding.ivPlayCover)
                    .setPlaceHolder(R.mipmap.theater_placeholder)
                    .setUrl(item.theaterInfo?.thumb)
                    .start()
                //播放名
                bingding.tvPlayName.text = item.theaterInfo?.name
                // The tag holds the item bound now, so the single listener below opens the current
                // episode of a recycled cell rather than the first one it was bound to.
                bingding.root.setTag(R.id.item_value, item)
                // Attaches the listener only once per view; later binds reuse it and rely on the
                // tag.
                if (!bingding.root.hasOnClickListeners())
                    bingding.root.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            val itemVM: CommonGridItemVM =
                                bingding.root.getTag(R.id.item_value) as CommonGridItemVM
                            // A missing episode number is passed as -1, and a null vid is passed
                            // unchanged.
                            EpisodePlayListActivity.launch(
                                itemVM.theaterInfo?.vid,
                                itemVM.theaterInfo?.dramaNum ?: -1
                            )
                        }
                    })
            }
        }

    constructor(application: Application) : super(application) {

    }

}
