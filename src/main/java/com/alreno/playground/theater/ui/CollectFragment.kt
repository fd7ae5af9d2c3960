/*
 * Shows a pull-to-refresh, load-more list built from several sub-adapters stacked in one
 * DelegateAdapter: an optional watch-record section with its label, a second label, then either a
 * pursue-watch list or an empty placeholder. Each emission of lvCollectData does one of three
 * things: it rebuilds all sections, swaps only the watch-record data, or appends a page to the
 * pursue list. After a rebuild or an append it recomputes hasMore from the reported total versus
 * the items shown. The first visible time loads everything, and later visits request the watch
 * record again. delegateAdapter is lateinit, so initData must set it before the observer receives
 * data.
 */
package com.alreno.playground.theater.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.brimeto.base.base.LoadMoreFragment
import com.brimeto.base.function.Func1
import com.brimeto.base.ui.widget.ViewStatusLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.adapter.CollectItemEmptyAdapter
import com.alreno.playground.theater.adapter.CollectItemLabelAdapter
import com.alreno.playground.theater.adapter.CollectItemWatchRecordAdapter
import com.alreno.playground.theater.adapter.CollectItemWatchingAdapter
import com.alreno.playground.theater.bean.bus.WhichMainPageShow
import com.alreno.playground.theater.databinding.TheaterCollectFragmentBinding
import com.alreno.playground.theater.viewmodel.CollectVM
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.utils.systembar.StatusBarUtil

class CollectFragment: LoadMoreFragment<TheaterCollectFragmentBinding, CollectVM>() {
    private lateinit var delegateAdapter: DelegateAdapter
    var pursueWatchAdapter: CollectItemWatchingAdapter? = null
    var watchRecordAdapter: CollectItemWatchRecordAdapter? = null
    var emptyPursueWatchAdapter: CollectItemEmptyAdapter? = null

    private fun initRecycleDelegate() {
        // The same VirtualLayoutManager is passed to DelegateAdapter so that each sub-adapter's
        // layout helper is applied to this RecyclerView.
        val layoutManager = VirtualLayoutManager(binding.rv.context)
        binding.rv.layoutManager = layoutManager
        delegateAdapter = DelegateAdapter(layoutManager, false)
        binding.rv.adapter = delegateAdapter
    }

    override fun createStatusBuilder(): ViewStatusLayout.Builder {
        return super.createStatusBuilder().setUseStatusView(false)
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.theater_collect_fragment
    }

    override fun getRefreshView(): RefreshLayout {
        return binding.srl
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Gives the statusBar view the system status bar height so content starts below it.
        StatusBarUtil.setHeightAndPadding(context, binding.statusBar)
        initRecycleDelegate()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.lvCollectData.observe(this, Observer { data ->
            if(data.isRefresh) {
                // Light refresh: only the existing watch-record adapter gets the new list, and if
                // that adapter was never created nothing changes.
                if(data.justWatch) {
                    data.watchRecord?.let { watch ->
                        watchRecordAdapter?.setData(watch.list)
                    }
                }
                else {
                    // A full refresh drops every sub-adapter so sections are rebuilt in order:
                    // record label at index 0, record list at 1, then the appended label and the
                    // pursue or empty section.
                    delegateAdapter.clear()
                    data.watchRecord?.let { watch->
                        watch.list?.let { list ->
                            delegateAdapter.addAdapter(0, CollectItemLabelAdapter(requireContext(), "最近观看"))
                            watchRecordAdapter = CollectItemWatchRecordAdapter(requireContext(), list)
                            delegateAdapter.addAdapter(1, watchRecordAdapter)
                        }
                    }

                    delegateAdapter.addAdapter(CollectItemLabelAdapter(requireContext(), "热门新剧"))

                    // 设置追看 adapter
                    if(data.pursueWatch?.list != null && data.pursueWatch?.list?.isNotEmpty() == true) {
                        // The list is copied into a new ArrayList so the adapter holds its own
                        // mutable list; when its callback runs and it holds no items, the shared
                        // empty placeholder is appended below it.
                        pursueWatchAdapter = CollectItemWatchingAdapter(requireContext(), ArrayList(data.pursueWatch?.list!!)).apply {
                            callBack = object : Func1<String> {
                                override fun run(parameter: String?) {
                                    if(pursueWatchAdapter!!.itemCount == 0) {
                                        if(emptyPursueWatchAdapter == null) {
                                            emptyPursueWatchAdapter = CollectItemEmptyAdapter(requireContext())
                                        }
                                        delegateAdapter.addAdapter(emptyPursueWatchAdapter)
                                        delegateAdapter.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                        delegateAdapter.addAdapter(pursueWatchAdapter)
                    }
                    else {
                        // Clearing the reference makes hasMore and the next onUserVisible treat
                        // the pursue list as having zero items.
                        pursueWatchAdapter = null
                        if(emptyPursueWatchAdapter == null) {
                            emptyPursueWatchAdapter = CollectItemEmptyAdapter(requireContext())
                        }
                        delegateAdapter.addAdapter(emptyPursueWatchAdapter)
                    }

                    // More pages exist while the reported total exceeds the shown items, e.g.
                    // count 25 with 10 items gives true; with no pursue list, 0 > 0 gives false.
                    viewModel.hasMore.value = (data.pursueWatch?.count ?: 0) > (pursueWatchAdapter?.itemCount ?: 0)
                }
            }
            else{
                // Load-more appends the page to the current pursue adapter; if none exists, the
                // page is dropped and hasMore compares the count against 0.
                data.pursueWatch?.list?.let { pursueWatchAdapter?.addData(it) }
                viewModel.hasMore.value = (data.pursueWatch?.count ?: 0) > (pursueWatchAdapter?.itemCount ?: 0)
            }

            // 重新设置adapter，保证数据更新
            if(binding.rv.adapter == null) {
                binding.rv.adapter = delegateAdapter
            }
            else {
                binding.rv.adapter?.notifyDataSetChanged()
            }
        })
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        RxBus.getDefault().post(WhichMainPageShow(0))
        viewModel.requestData()
    }

    override fun onUserVisible() {
        super.onUserVisible()
        RxBus.getDefault().post(WhichMainPageShow(0))
        val req = CollectVM.CollectData(true)
        // With pursue items on screen, justWatch asks for a record-only update; with none, the
        // response takes the full rebuild path.
        req.justWatch = (pursueWatchAdapter?.itemCount ?: 0) != 0
        viewModel.requestWatchRecode(req)
    }
}
