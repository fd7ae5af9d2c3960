/*
 * Shows a list of EpisodeInfoBean as a three-column grid section inside a vlayout page. The list
 * itself is held by the base adapter, and the item count follows its size. Each cell gets an
 * AuthorEpisodeItemVM built from the shared view model, the bean, organizeId and its position.
 * addData appends later pages to the same list and notifies only the inserted range.
 */
package com.alreno.playground.theater.adapter

import android.content.Context
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.brimeto.base.adapter.BindingViewHolder
import com.brimeto.base.function.Func1
import com.alreno.game.common.adapter.AbstractVLayoutBaseAdapter
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.databinding.TheaterItemAuthorEpisodeLayoutBinding
import com.alreno.playground.theater.viewmodel.AuthorEpisodeItemVM
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.utils.DensityUtils

/**
 * 根据作者获取作品详情
 */
class AuthorEpisodeAdapter(context: Context, data: ArrayList<EpisodeInfoBean>?, val viewModel: BaseViewModel, organizeId: String) : AbstractVLayoutBaseAdapter<TheaterItemAuthorEpisodeLayoutBinding, ArrayList<EpisodeInfoBean>>(context, data,2) {

    /**
     * Passed unchanged into every item view model.
     */
    val organizeId: String //来源id

    var callBack: Func1<String>? = null

    override fun getLayoutRes(viewType: Int): Int{
        return R.layout.theater_item_author_episode_layout
    }

    override fun getItemCount(): Int {
        // A null list gives 0 items, so onBindViewHolder is never reached without data.
        return data?.size ?: 0
    }

    init {
        this.organizeId = organizeId
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        val layoutHelper = GridLayoutHelper(3)
        // The 15dp left margin is reused for the bottom and right margins, and the 10dp horizontal
        // gap is reused as the vertical gap, so all spacing stays consistent when one value
        // changes.
        layoutHelper.setMarginLeft(DensityUtils.dp2px(15f))
        //最后一个布局下方间距
        layoutHelper.setMarginBottom(layoutHelper.marginLeft)
        //第一个布局上方间距
        layoutHelper.setMarginTop(DensityUtils.dp2px(30f))
        layoutHelper.setHGap(DensityUtils.dp2px(10f))
        layoutHelper.setVGap(layoutHelper.hGap)
        // With auto expand off, a last row that is not full keeps the normal column width rather
        // than stretching to fill the row.
        layoutHelper.setAutoExpand(false)
        layoutHelper.setMarginRight(layoutHelper.marginLeft)
        return layoutHelper
    }

    override fun onBindViewHolder(holder: BindingViewHolder<TheaterItemAuthorEpisodeLayoutBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        val binding = holder.binding
        // The non-null assertion holds because getItemCount returns 0 when data is null.
        val bean: EpisodeInfoBean = data!![position]
        binding.viewModel = AuthorEpisodeItemVM(viewModel, bean, organizeId, position, -1)
    }

    /**
     * 添加数据
     *
     * @param data 数据源
     */
    fun addData(data: List<EpisodeInfoBean>?) {
        // A null argument is ignored and nothing is notified.
        if (data != null) {
            // New items are appended after the old size. For example, 6 existing plus 3 new
            // inserts positions 6 to 8.
            val startIndex = getData()?.size ?: 0
            getData()?.addAll(data)
            notifyItemRangeInserted(startIndex, data.size)
        }
    }
}
