/*
 * Shows up to four watch records as one grid row, each cell with a cover, a name and a tag for
 * certain vip values. getItemCount and onBindViewHolder share the same four-cell limit, so the
 * fourth cell can become a mask when more records exist. Tapping an unmasked cover opens the play
 * list for that record.
 */
package com.alreno.playground.theater.adapter

import android.content.Context
import android.view.View
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.brimeto.base.adapter.BindingViewHolder
import com.brimeto.base.utils.ImageLoader
import com.alreno.game.common.adapter.AbstractVLayoutBaseAdapter
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.databinding.TheaterCollectItemWatchRecordLayoutBinding
import com.alreno.playground.theater.ui.EpisodePlayListActivity
import me.goldze.mvvmhabit.utils.DensityUtils
import android.widget.ImageView
import kotlin.math.min

class CollectItemWatchRecordAdapter(context: Context,data: List<EpisodeInfoBean>) :
    AbstractVLayoutBaseAdapter<TheaterCollectItemWatchRecordLayoutBinding, List<EpisodeInfoBean>>(
        context,data,1
    ){

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.theater_collect_item_watch_record_layout
    }

    /**
     * With six records this returns 4, with two it returns 2, and an empty list gives no cells.
     */
    override fun getItemCount(): Int {
        return min(4, data.size)
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // With auto-expand off, cells keep a quarter-row width even when fewer than four records
        // exist, so two records fill only the left half of the row.
        return GridLayoutHelper(4).apply {
            setAutoExpand(false)
            setHGap(DensityUtils.dp2px(10f))
            val padding = DensityUtils.dp2px(15f)
            setPadding(padding,0,padding,0)
        }
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<TheaterCollectItemWatchRecordLayoutBinding>,
        position: Int
    ) {
        ImageLoader.with(holder.binding.ivTheaterCover).setUrl(data[position].thumb).setCornerDp(10f)
            .setScaleType(ImageView.ScaleType.FIT_XY)
            .setPlaceHolder(R.mipmap.theater_placeholder).start()
        holder.binding.tvTheaterName.text = data[position].name
        // The tag shows only for vip values 2 and 3, and is set to GONE otherwise, because reused
        // holders keep the last visibility.
        if (data[position].vip == 2 || data[position].vip == 3){
            holder.binding.stvVipTag.visibility = View.VISIBLE
        } else{
            holder.binding.stvVipTag.visibility = View.GONE
        }
        // The last visible cell shows a mask instead of its name when there are more records
        if (position == 3 && data.size > 4){
            holder.binding.gpMask.visibility = View.VISIBLE
            holder.binding.tvTheaterName.visibility = View.GONE
            holder.binding.gpMask.setOnClickListener { }
            return
        }
        // Both views are reset here because a reused holder may still carry the masked state from
        // an earlier fourth cell.
        holder.binding.gpMask.visibility = View.GONE
        holder.binding.tvTheaterName.visibility = View.VISIBLE
        holder.binding.ivTheaterCover.setOnClickListener {
            // A null vid is passed on as an empty string.
            EpisodePlayListActivity.launch(data[position].vid?:"",data[position].dramaNum)
        }
    }
}
