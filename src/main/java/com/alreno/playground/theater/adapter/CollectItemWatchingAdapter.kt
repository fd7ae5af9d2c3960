/*
 * Lists followed episodes as a vertical run of rows that can grow and shrink. addData appends
 * episodes and redraws all rows. Each bind gives its row a new PursueWatchItemVM, with a callback
 * that removes the episode matching a vid from mData and animates the removal. After a removal,
 * the adapter's own callBack, if set, runs with an empty string.
 */
package com.alreno.playground.theater.adapter

import android.content.Context
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.brimeto.base.adapter.BindingViewHolder
import com.brimeto.base.function.Func1
import com.brimeto.base.utils.ImageLoader
import com.alreno.game.common.adapter.AbstractVLayoutBaseAdapter
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.databinding.TheaterCollectItemWatchingLayoutBinding
import com.alreno.playground.theater.viewmodel.PursueWatchVM
import com.alreno.playground.theater.viewmodel.item.PursueWatchItemVM
import me.goldze.mvvmhabit.utils.Utils

class CollectItemWatchingAdapter(context: Context, data: ArrayList<EpisodeInfoBean>) :
    AbstractVLayoutBaseAdapter<TheaterCollectItemWatchingLayoutBinding, ArrayList<EpisodeInfoBean>>(
        context, data, 2
    ) {

    /**
     * Set by the owner, and run only after a row has actually been removed.
     */
    var callBack: Func1<String>? = null

    fun addData(data: List<EpisodeInfoBean>) {
        mData.addAll(data)
        notifyDataSetChanged()
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.theater_collect_item_watching_layout
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<TheaterCollectItemWatchingLayoutBinding>,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)
        // A new item model and PursueWatchVM are created on every bind, built on the application
        // rather than the adapter's context.
        val itemModel = PursueWatchItemVM(PursueWatchVM(Utils.getApplication()), data[position])
        itemModel.callBack = object : Func1<String> {
            override fun run(parameter: String?) {
                var indexRemove = -1
                // The scan always runs to the end, so if two episodes share the vid, the later
                // index is removed. A null or unmatched vid leaves indexRemove at -1, and nothing
                // changes.
                mData.forEachIndexed { index, episodeInfoBean ->
                    if (parameter == episodeInfoBean.vid) {
                        indexRemove = index
                    }
                }
                if (indexRemove >= 0) {
                    mData.removeAt(indexRemove)
                    notifyItemRemoved(indexRemove)
                    callBack?.run("")
                }
            }
        }
        holder.binding.viewModel = itemModel
        ImageLoader.with(holder.binding.ivTheaterCover)
            .setPlaceHolder(R.mipmap.theater_placeholder)
            .setCornerDp(5f)
            .setUrl(itemModel.obItem.get()?.thumb).start()
    }

}
