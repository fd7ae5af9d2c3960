/*
 * Shows one organizer's page in binding.rv: an info header followed by a paged episode list,
 * chained through a vlayout DelegateAdapter. launch passes the organizer id and vid as extras, and
 * initData stores them, builds the adapter chain and requests data. Each lvEpisodeDataBean
 * emission then refreshes the header, replaces or appends episodes and updates hasMore.
 */
package com.alreno.playground.theater.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.brimeto.base.base.LoadMoreActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.adapter.AuthorEpisodeAdapter
import com.alreno.playground.theater.adapter.AuthorEpisodeInfoAdapter
import com.alreno.playground.theater.databinding.TheaterAuthorEpisodeActivityBinding
import com.alreno.playground.theater.viewmodel.AuthorEpisodeVM
import me.goldze.mvvmhabit.base.AppManager

class AuthorEpisodeActivity : LoadMoreActivity<TheaterAuthorEpisodeActivityBinding, AuthorEpisodeVM>() {
    companion object {
        fun launch(organizeId: String, vid: String) {
            val curActivity = AppManager.getAppManager().currentActivity ?: return
            if (curActivity.isDestroyed) return
            Intent(curActivity, AuthorEpisodeActivity::class.java).run {
                putExtra("bundleId", organizeId)
                putExtra("id", vid)
                curActivity.startActivity(this)
            }
        }
    }

    /**
     * lateinit: it must be assigned in initRecycleDelegate before the observer adds any
     * sub-adapter, or the access throws.
     */
    private lateinit var delegateAdapter: DelegateAdapter

    /**
     * Both sub-adapters are created on the first matching emission and reused afterwards through
     * setData or addData.
     */
    private var infoAdapter: AuthorEpisodeInfoAdapter? = null
    private var episodeAdapter: AuthorEpisodeAdapter? = null

    private fun initRecycleDelegate() {
        val layoutManager = VirtualLayoutManager(binding.rv.context)
        binding.rv.layoutManager = layoutManager
        delegateAdapter = DelegateAdapter(layoutManager, false)
        binding.rv.adapter = delegateAdapter
    }

    override fun getRefreshView(): SmartRefreshLayout = binding.srl

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.theater_author_episode_activity

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // A missing bundleId becomes an empty string, while vid stays nullable.
        val bundleId = intent?.getStringExtra("bundleId") ?: ""
        viewModel.organizeId = bundleId
        viewModel.vid = intent?.getStringExtra("id")
        initRecycleDelegate()
        viewModel.requestData()
    }

    override fun initVariableId(): Int = BR.viewModel

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.lvEpisodeDataBean.observe(this, Observer { bean ->
            if (viewModel.isRefresh) {
                binding.titleBar.setTitle(bean?.videoInfo?.organizeName)
                if (infoAdapter == null) {
                    infoAdapter = AuthorEpisodeInfoAdapter(this, bean?.videoInfo, viewModel)
                    delegateAdapter.addAdapter(0, infoAdapter)
                } else {
                    infoAdapter?.setData(bean?.videoInfo)
                }
                episodeAdapter?.setData(null)
            }
            // Null or empty lists skip this block, so hasMore keeps its previous value.
            if ((bean?.list?.size ?: 0) > 0) {
                if (episodeAdapter == null) {
                    episodeAdapter = AuthorEpisodeAdapter(this, ArrayList(bean?.list!!), viewModel, viewModel.organizeId)
                    delegateAdapter.addAdapter(episodeAdapter)
                } else {
                    // A refresh replaces the list with a copy, and any later page is appended.
                    if (viewModel.isRefresh) {
                        episodeAdapter?.setData(ArrayList(bean?.list!!))
                    } else {
                        episodeAdapter?.addData(bean?.list)
                    }
                }
                // more pages remain while the total count exceeds the items already shown
                viewModel.hasMore.value = (bean?.count ?: 0) > (episodeAdapter?.itemCount ?: 0)
            }
        })
    }

}
