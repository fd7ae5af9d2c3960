/*
 * Loads the paged video list for one category and fills each row with a cover, a name, an optional
 * rank badge and colored label chips. loadData fetches page by page, appending to obItems or
 * replacing it on refresh, and sets hasMore from whether the page returned anything. The adapter
 * fills each row by hand after the base binding has run. categoryId must be set before loading,
 * and isRank turns the rank badge on for every row.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import com.coorchice.library.SuperTextView
import com.brimeto.base.adapter.CommonBindingRecyclerAdapter
import com.brimeto.base.utils.ImageLoader
import com.brimeto.base.viewmodel.LoadMoreViewModel
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.TheaterListDataBean
import com.alreno.playground.theater.databinding.TheaterCategoryListItemLayoutBinding
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.ui.EpisodePlayListActivity
import com.alreno.playground.theater.viewmodel.item.CategoryListItemVM
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.DensityUtils
import me.goldze.mvvmhabit.utils.Utils
import me.tatarka.bindingcollectionadapter2.ItemBinding

class CategoryListVM(application: Application) : LoadMoreViewModel(application) {

    /**
     * Must be set by the caller before the first load; while it is null, loadData returns without
     * a request.
     */
    var categoryId: String? = null
    /**
     * Read at bind time, so changing it affects only rows bound afterwards.
     */
    var isRank: Boolean = false

    val obItems = ObservableArrayList<CategoryListItemVM>()

    val itemBinding = ItemBinding.of<CategoryListItemVM>(
        BR.itemViewModel, R.layout.theater_category_list_item_layout
    )

    val adapter = object : CommonBindingRecyclerAdapter<CategoryListItemVM>() {
        override fun onBindBinding(
            binding: ViewDataBinding,
            variableId: Int,
            layoutRes: Int,
            position: Int,
            item: CategoryListItemVM
        ) {
            if (itemBinding == null) {
                return
            }
            super.onBindBinding(binding, variableId, layoutRes, position, item)
            // The cast relies on every row using the single layout declared in itemBinding.
            val innerBinding = binding as TheaterCategoryListItemLayoutBinding
            ImageLoader.with(innerBinding.ivPlayCover)
                .setPlaceHolder(R.mipmap.theater_placeholder)
                .setUrl(item.theaterInfo?.thumb)
                .start()

            // Rank comes from the adapter position, so it is the 1-based order within obItems
            // rather than a value from the data.
            if (isRank) {
                innerBinding.stvRankTag.visibility = View.VISIBLE
                val rank = position + 1
                innerBinding.stvRankTag.text = String.format("%d", rank)
                // Ranks 1, 2 and 3 each get their own gradient pair, and all later ranks share one
                // pair.
                when (rank) {
                    1 -> {
                        innerBinding.stvRankTag.shaderStartColor = Color.parseColor("#F9D159")
                        innerBinding.stvRankTag.shaderEndColor = Color.parseColor("#F0A42D")
                    }
                    2 -> {
                        innerBinding.stvRankTag.shaderStartColor = Color.parseColor("#FFC598")
                        innerBinding.stvRankTag.shaderEndColor = Color.parseColor("#FF935F")
                    }
                    3 -> {
                        innerBinding.stvRankTag.shaderStartColor = Color.parseColor("#E3C9BD")
                        innerBinding.stvRankTag.shaderEndColor = Color.parseColor("#C29888")
                    }
                    else -> {
                        innerBinding.stvRankTag.shaderStartColor = Color.parseColor("#DCE3E6")
                        innerBinding.stvRankTag.shaderEndColor = Color.parseColor("#B7C2C8")
                    }
                }
            } else {
                innerBinding.stvRankTag.visibility = View.GONE
            }

            innerBinding.tvPlayName.text = item.theaterInfo?.name

            // Rows are recycled, so chips left from a previous item are removed before this item's
            // labels are added.
            innerBinding.tagContainer.removeAllViews()
            item.theaterInfo?.label?.apply {
                for (tagInfo in this) {
                    val tagView = SuperTextView(Utils.getContext())
                    tagView.text = tagInfo.name
                    tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                    tagView.setTextColor(Color.WHITE)
                    tagView.includeFontPadding = false
                    tagView.setSolid(Color.parseColor(tagInfo.color))
                    tagView.setCorner(DensityUtils.dp2px(2f))
                    tagView.gravity = Gravity.CENTER_VERTICAL
                    tagView.setPadding(
                        DensityUtils.dp2px(4f), DensityUtils.dp2px(2f),
                        DensityUtils.dp2px(4f), DensityUtils.dp2px(2f)
                    )
                    // Each chip has a 7dp start margin, so the first chip is also inset from the
                    // container's edge.
                    val lp = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                            .WRAP_CONTENT
                    )
                    lp.marginStart = DensityUtils.dp2px(7f)
                    innerBinding.tagContainer.addView(tagView, lp)
                }
            }

            // The item is stored on the root view at every bind, so the single click listener
            // reads the item currently bound rather than the one bound when the listener was
            // created.
            innerBinding.root.setTag(R.id.item_value, item)
            // A recycled root keeps its listener, so one is attached only once per view.
            if (!innerBinding.root.hasOnClickListeners()) {
                innerBinding.root.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val itemData =
                            (binding as TheaterCategoryListItemLayoutBinding).root.getTag(
                                R.id
                                    .item_value
                            ) as CategoryListItemVM
                        EpisodePlayListActivity.launch(itemData.theaterInfo?.vid, -1)
                    }
                })
            }

        }
    }

    override fun loadData(refresh: Boolean) {
        if (categoryId == null) {
            return
        }
        TheaterModel.getCategoryVideoList(lifecycleProvider, categoryId!!, page)
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<TheaterListDataBean>>(this) {
                // The empty state depends on the accumulated list, not on the response, so a later
                // empty page does not show the empty view while rows remain.
                override fun isEmpty(body: BaseResponse<TheaterListDataBean>?): Boolean {
                    return obItems.isEmpty()
                }

                override fun onBusinessSuccess(response: BaseResponse<TheaterListDataBean>) {
                    // Clearing happens only after a successful response, so a failed refresh keeps
                    // the old rows.
                    if (refresh) {
                        obItems.clear()
                    }
                    response.result?.list?.apply {
                        for (item in this) {
                            obItems.add(CategoryListItemVM(this@CategoryListVM, item))
                        }
                    }
                    // More pages are assumed while the last page returned at least one item. A
                    // page of 0 items stops further loading, and a null result counts as 0.
                    hasMore.value = (response.result?.list?.size ?: 0) > 0
                }
            })
    }

}
