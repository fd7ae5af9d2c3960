/*
 * Shows the user's paid orders as a paged list: the base activity binds the layout to
 * ChargeRecordVM under BR.viewModel and drives pull-to-refresh and loading more through the srl
 * view.
 */
package com.alreno.playground.theater.ui

import android.os.Bundle
import com.brimeto.base.base.LoadMoreActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterChargeRecordActivityBinding
import com.alreno.playground.theater.viewmodel.ChargeRecordVM

/**
 * 充值记录: the user's paid orders, paged, with pull-to-refresh.
 */
class ChargeRecordActivity : LoadMoreActivity<TheaterChargeRecordActivityBinding, ChargeRecordVM>() {
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.theater_charge_record_activity

    override fun initVariableId(): Int = BR.viewModel

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The list is asked for as soon as the screen starts, with no extras to read first.
        viewModel.requestData()
    }

    override fun getRefreshView(): SmartRefreshLayout = binding.srl
}
