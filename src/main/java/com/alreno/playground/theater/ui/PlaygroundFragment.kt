/*
 * Lists theaters for one category. newInstance puts the category id and name into the arguments;
 * initData copies the id into the view model's categoryId, and initParam keeps the name in
 * typeName. Loading waits until the page is first visible. On later visits it runs again only if
 * the list is still empty. A span lookup sizes each grid cell by the item's view type.
 */
package com.alreno.playground.theater.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.brimeto.base.base.LoadMoreFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater._enum.ViewTypeEnum
import com.alreno.playground.theater.databinding.TheaterPlaygroundFragmentBinding
import com.alreno.playground.theater.viewmodel.PlaygroundVM
import com.alreno.playground.theater.viewmodel.item.PlaygroundPlayItemVM

/**
 * <pre>
 * desc : 按分类展示的剧场列表页
 * </pre>
 */
class PlaygroundFragment : LoadMoreFragment<TheaterPlaygroundFragmentBinding, PlaygroundVM>() {
    var typeName: String? = null

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.theater_playground_fragment
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        viewModel.categoryId = arguments?.getString("type")
    }

    override fun initParam(savedInstanceState: Bundle?) {
        super.initParam(savedInstanceState)
        typeName = arguments?.getString("type_name")
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        viewModel.requestData()
        val layoutMananger = binding.crv.layoutManager as GridLayoutManager
        // Each position is looked up in obItems. ITEM_THEATER items return span size 1 and every
        // other view type returns 2, so one non-theater item followed by two theater items gives
        // spans 2, 1, 1.
        layoutMananger.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if ((viewModel.obItems[position] as PlaygroundPlayItemVM).viewType == ViewTypeEnum.ITEM_THEATER) 1 else 2
            }
        }
    }

    override fun getRefreshView(): RefreshLayout {
        return binding.srl
    }

    override fun onUserVisible() {
        super.onUserVisible()
        // Reloads only when nothing has been loaded, so returning to a filled page keeps its
        // current items.
        if (viewModel.obItems.isEmpty()) {
            viewModel.requestData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * 获取实例的方法
         */
        fun newInstance(type: String, name: String): PlaygroundFragment {
            // The keys type and type_name must match the ones read in initData and initParam.
            val newFragment = PlaygroundFragment()
            val args = Bundle()
            args.putString("type", type)
            args.putString("type_name", name)
            newFragment.arguments = args
            return newFragment
        }
    }
}
