package com.alreno.playground.theater.ui

import android.os.Bundle
import com.brimeto.base.base.LoadMoreActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterCategoryListActivityBinding
import com.alreno.playground.theater.viewmodel.CategoryListVM

/**
 * The dramas of one category as a paged list, optionally numbered as a ranking. Started with the
 * extras bundleId (category id), bundleName (title) and isRank.
 */
class CategoryListActivity : LoadMoreActivity<TheaterCategoryListActivityBinding, CategoryListVM>() {

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.theater_category_list_activity

    override fun initVariableId(): Int = BR.viewModel

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        binding.titleBar.setTitle(intent.getStringExtra("bundleName"))
        viewModel.categoryId = intent.getStringExtra("bundleId")
        viewModel.isRank = intent.getBooleanExtra("isRank", false)
        viewModel.requestData()
    }

    override fun getRefreshView(): SmartRefreshLayout = binding.srl
}
