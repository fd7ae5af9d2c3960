/*
 * Shows every episode of one organizer in a grid with pull-to-refresh paging. launch passes the
 * organizer id, an optional vid and the author name as extras, and initData reads them back into
 * the title and view model before requesting the first page.
 */
package com.alreno.playground.theater.ui

import android.content.Intent
import android.os.Bundle
import com.brimeto.base.base.LoadMoreActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterCommonEpisodeGridActivityBinding
import com.alreno.playground.theater.viewmodel.AuthorAllEpisodeVM
import me.goldze.mvvmhabit.base.AppManager

class AuthorAllEpisodeActivity : LoadMoreActivity<TheaterCommonEpisodeGridActivityBinding, AuthorAllEpisodeVM>() {

    companion object {
        fun launch(organizeId: String, vid: String?, authorName: String) {
            // The new screen is started from whichever activity is current, and if there is none
            // or it is already destroyed, nothing is launched and no error is raised.
            val curActivity = AppManager.getAppManager().currentActivity ?: return
            if (curActivity.isDestroyed) return
            Intent(curActivity, AuthorAllEpisodeActivity::class.java).run {
                putExtra("bundleId", organizeId)
                putExtra("id", vid)
                putExtra("bundleName", authorName)
                curActivity.startActivity(this)
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Extras are read under the same keys launch writes: bundleName becomes the title, while
        // bundleId and id must reach the view model before requestData runs.
        binding.titleBar.setTitle(intent.getStringExtra("bundleName"))
        viewModel.organizeId = intent.getStringExtra("bundleId")
        viewModel.vid = intent.getStringExtra("id")
        viewModel.requestData()
    }


    override fun getRefreshView(): SmartRefreshLayout {
        return binding.srl
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.theater_common_episode_grid_activity

    override fun initVariableId(): Int = BR.viewModel

    override fun initViewObservable() {
        super.initViewObservable()
    }

}
