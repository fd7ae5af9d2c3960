/*
 * Shows one text label as a single row in a linear vlayout section, binding the constructor's
 * label string into the layout's tvLabel view.
 */
package com.alreno.playground.theater.adapter

import android.content.Context
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.brimeto.base.adapter.BindingViewHolder
import com.alreno.game.common.adapter.AbstractVLayoutBaseAdapter
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterCollectItemLabelLayoutBinding

class CollectItemLabelAdapter(context: Context, label: String) :
    AbstractVLayoutBaseAdapter<TheaterCollectItemLabelLayoutBinding, String>(
        context, label, 0
    ){
    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onBindViewHolder(holder: BindingViewHolder<TheaterCollectItemLabelLayoutBinding>, position: Int) {
        holder.binding.tvLabel.text = data
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.theater_collect_item_label_layout
    }

    /**
     * The row count is fixed at one, so the position argument in onBindViewHolder never selects
     * anything and the same label is always bound.
     */
    override fun getItemCount(): Int {
        return 1
    }

}
