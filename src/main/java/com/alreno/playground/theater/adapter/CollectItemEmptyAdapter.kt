/*
 * Fills an empty state with a single linear row that holds no data, since the base adapter
 * receives null. Its button sends the user through ITheaterService to the theater main screen on
 * tab 1.
 */
package com.alreno.playground.theater.adapter

import android.content.Context
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.brimeto.base.adapter.BindingViewHolder
import com.alreno.game.common.adapter.AbstractVLayoutBaseAdapter
import com.alreno.game.common.theater.ITheaterService
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterEmptyPursueWatchLayoutBinding
import me.goldze.mvvmhabit.utils.RxUtils

class CollectItemEmptyAdapter(context: Context) : AbstractVLayoutBaseAdapter<TheaterEmptyPursueWatchLayoutBinding, String>(context, null,3) {

    override fun getLayoutRes(viewType: Int): Int{
        return R.layout.theater_empty_pursue_watch_layout
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onBindViewHolder(holder: BindingViewHolder<TheaterEmptyPursueWatchLayoutBinding>, position: Int) {
        //跳转剧场首页
        RxUtils.onMultiClick(holder.binding.btnGoWatch){
            //去追更
            ITheaterService.getInstance().navToMain(mContext, 1)
        }
    }
}
