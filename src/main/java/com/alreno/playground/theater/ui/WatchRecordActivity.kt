/*
 * Shows the watch record list in a refreshable, load-more screen built on the LoadMoreActivity
 * base class with WatchRecordVM. The first data request is made in initData, after the base class
 * setup has run.
 */
package com.alreno.playground.theater.ui

import android.content.Intent
import android.os.Bundle
import com.brimeto.base.base.LoadMoreActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterWatchRecordActivityBinding
import com.alreno.playground.theater.viewmodel.WatchRecordVM
import me.goldze.mvvmhabit.base.AppManager

class WatchRecordActivity : LoadMoreActivity<TheaterWatchRecordActivityBinding, WatchRecordVM>() {
    /**
     * Hands the srl SmartRefreshLayout to the base class as the refresh view it works with.
     */
    override fun getRefreshView(): SmartRefreshLayout {
        return binding.srl
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.theater_watch_record_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Called after super.initData, so the base setup is done before the first request.
        viewModel.requestData()
    }

    companion object {
        /**
         * Opens the screen from AppManager's current activity with no extras; if there is none,
         * nothing happens.
         */
        fun launch() {
            AppManager.getAppManager().currentActivity?.also {
                Intent(
                    it, WatchRecordActivity::class.java
                ).also { intent ->
                    it.startActivity(intent)
                }
            }
        }
    }
}
