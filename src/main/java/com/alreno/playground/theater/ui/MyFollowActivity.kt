/*
 * Shows the follow list page. It inflates its layout, binds MyFollowVM to BR.viewModel, starts the
 * first load with requestData in initData, and gives the srl SmartRefreshLayout to the
 * LoadMoreActivity base class through getRefreshView.
 */
package com.alreno.playground.theater.ui

import android.os.Bundle

import com.brimeto.base.base.LoadMoreActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterMyFollowActivityBinding
import com.alreno.playground.theater.viewmodel.MyFollowVM

class MyFollowActivity : LoadMoreActivity<TheaterMyFollowActivityBinding, MyFollowVM>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.theater_my_follow_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        viewModel.requestData()
    }

    override fun getRefreshView(): SmartRefreshLayout {
        return binding.srl
    }
}
