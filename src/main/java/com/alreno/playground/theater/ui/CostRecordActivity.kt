/*
 * Shows a pull-to-refresh, load-more list of cost records bound to CostRecordVM through the
 * viewModel binding variable; binding.srl is handed to the base class as its refresh view.
 */
package com.alreno.playground.theater.ui

import android.os.Bundle
import com.brimeto.base.base.LoadMoreActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterCostRecordActivityBinding
import com.alreno.playground.theater.viewmodel.CostRecordVM

class CostRecordActivity: LoadMoreActivity<TheaterCostRecordActivityBinding, CostRecordVM>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.theater_cost_record_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The first page is requested once the base setup in super.initData has run.
        viewModel.requestData()
    }

    override fun getRefreshView(): SmartRefreshLayout {
        return binding.srl
    }
}
