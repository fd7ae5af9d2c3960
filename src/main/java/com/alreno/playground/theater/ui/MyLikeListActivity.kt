/*
 * Binds MyLikeListVM to its layout through BR.viewModel and exposes the srl SmartRefreshLayout to
 * the LoadMoreActivity base class through getRefreshView.
 */
package com.alreno.playground.theater.ui

import android.os.Bundle

import com.brimeto.base.base.LoadMoreActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterMyLikeListActivityBinding
import com.alreno.playground.theater.viewmodel.MyLikeListVM

/**
 * <pre>
 * desc : 我喜欢的、点赞列表页面
 * </pre>
 */
class MyLikeListActivity : LoadMoreActivity<TheaterMyLikeListActivityBinding, MyLikeListVM>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.theater_my_like_list_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The first page is requested as soon as the activity's data setup runs, without waiting
        // for a user refresh.
        viewModel.requestData()
    }

    override fun getRefreshView(): SmartRefreshLayout {
        return binding.srl
    }
}
