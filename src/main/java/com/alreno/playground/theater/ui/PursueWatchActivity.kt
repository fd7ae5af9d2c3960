/*
 * Shows a refreshable, load-more list screen backed by PursueWatchVM, and asks the view model for
 * its first load right after the base class finishes initData. The base LoadMoreActivity is given
 * the layout, the binding variable id and the SmartRefreshLayout to drive. The status builder adds
 * an empty-state image and a retry button that sends the user to the theater main screen through
 * ITheaterService.
 */
package com.alreno.playground.theater.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.brimeto.base.base.LoadMoreActivity
import com.brimeto.base.ui.widget.ViewStatusLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alreno.game.common.theater.ITheaterService
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterPursueWatchActivityBinding
import com.alreno.playground.theater.viewmodel.PursueWatchVM
import me.goldze.mvvmhabit.base.AppManager

class PursueWatchActivity : LoadMoreActivity<TheaterPursueWatchActivityBinding, PursueWatchVM>() {

    companion object {
        /**
         * Does nothing when AppManager reports no current activity, because the intent needs a
         * context to start from.
         */
        fun launch() {
            val curActivity: Activity? = AppManager.getAppManager().currentActivity
            curActivity?.let {
                val intent = Intent(it, PursueWatchActivity::class.java)
                it.startActivity(intent)
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.theater_pursue_watch_activity

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        viewModel.requestData()
    }

    override fun initVariableId(): Int = BR.viewModel

    override fun getRefreshView(): SmartRefreshLayout = binding.srl

    override fun createStatusBuilder(): ViewStatusLayout.Builder {
        return super.createStatusBuilder().setContainer(binding.container).setNoDataTip("").setRetryTip("去追剧")
            .setRetryClickListener(object : ViewStatusLayout.IRetryClickListener {
                override fun click(which: Int) {
                    ITheaterService.getInstance().navToMain(this@PursueWatchActivity, 1)
                }
            }).setNoDataResId(R.mipmap.theater_empty_pursue_watch)
    }

}
