/*
 * Builds the theater category pager: when the view model publishes its category list, a
 * MagicIndicator navigator and a ViewPager adapter are built and bound, then a requested tab is
 * selected and a one-time VIP tab popup may appear. A requested category id comes from the
 * "bundleId" argument or a ChangeTheaterCategoryBus event, waits in preShowId and is applied by
 * changeTab once categories exist. The view model's last-watch record drives a view-stub banner
 * that hides itself after seven seconds. Visibility callbacks post WhichMainPageShow(1), reload
 * categories when none are shown, and dismiss the popup.
 */
package com.alreno.playground.theater.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.brimeto.base.base.BaseFragment
import com.brimeto.base.utils.ImageLoader
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.adapter.TheaterCategoryPageAdapter
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.bean.PlayCategoryBean
import com.alreno.playground.theater.bean.bus.ChangeTheaterCategoryBus
import com.alreno.playground.theater.bean.bus.WhichMainPageShow
import com.alreno.playground.theater.databinding.TheaterInPlaygroundLastWatchLayoutBinding
import com.alreno.playground.theater.databinding.TheaterPlaygroundHomeFragmentBinding
import com.alreno.playground.theater.ui.dialog.TabAttachPopDialog
import com.alreno.playground.theater.viewmodel.PlaygroundHomeVM
import io.reactivex.rxjava3.functions.Consumer
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.utils.DensityUtils
import me.goldze.mvvmhabit.utils.MMKVUtils
import me.goldze.mvvmhabit.utils.RxUtils
import me.goldze.mvvmhabit.utils.Utils
import me.goldze.mvvmhabit.utils.systembar.StatusBarUtil
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class PlaygroundHomeFragment : BaseFragment<TheaterPlaygroundHomeFragmentBinding, PlaygroundHomeVM>() {
    private lateinit var categoryPageAdapter: TheaterCategoryPageAdapter

    var commonNavigator: CommonNavigator? = null
    /**
     * Category id waiting to be selected; changeTab clears it only after a category list has been
     * scanned.
     */
    var preShowId: String? = null
    var tabAttachPopDialog: TabAttachPopDialog? = null

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.theater_playground_home_fragment
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        preShowId = arguments?.getString("bundleId")
        StatusBarUtil.setHeightAndPadding(context, binding.statusBar)
        // The margin is added to rather than set, so each initData run with the icon visible
        // pushes it down by one more status bar height.
        if (viewModel.obBackNovelVisible.get() == View.VISIBLE) {
            binding.ivBackNovel.layoutParams = binding.ivBackNovel.layoutParams.apply {
                (this as ViewGroup.MarginLayoutParams).topMargin += StatusBarUtil.getStatusBarHeight(requireContext())
            }
        }
        // The record comes back through lvLastWatch, which initViewObservable turns into the
        // banner.
        viewModel.requestWatchRecode()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.lvCategory.observe(this) {
            initCategory(it)
        }
        viewModel.lvLastWatch.observe(this) {
            showLastWatch(it)
            // Kept in a field so onFirstUserInvisible can cancel it; each emission replaces the
            // field, so only the latest hide task can be removed.
            hideLastWatchRunnable = Runnable {
                binding.vsLastWatch.root?.visibility = View.GONE
            }
            Utils.getHandler().postDelayed(hideLastWatchRunnable!!, 7000L)
        }
        // If categories are not loaded yet, changeTab leaves preShowId set, and initCategory
        // applies it later through its own changeTab call.
        viewModel.addRxBus(RxBus.getDefault().toObservable(ChangeTheaterCategoryBus::class.java)
            .subscribe(object : Consumer<ChangeTheaterCategoryBus> {
                override fun accept(t: ChangeTheaterCategoryBus) {
                    preShowId = t.categoryId
                    changeTab()
                }
            }))
    }

    private fun initCategory(list: List<PlayCategoryBean>) {
        // One indicator color per tab, all the same theme color.
        val colors = Array(list.size) { ContextCompat.getColor(requireContext(), R.color.theater_main_color) }
        commonNavigator = CommonNavigator(context)
        commonNavigator!!.setLeftPadding(DensityUtils.dp2px(15f))
        commonNavigator!!.setRightPadding(DensityUtils.dp2px(15f))
        commonNavigator!!.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return list.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = list[index].name
                simplePagerTitleView.selectedColor = Color.parseColor("#1d1d1d")
                simplePagerTitleView.normalColor = Color.parseColor("#c4c4c4")
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                // Besides switching the page, the loop dismisses the VIP popup whenever the list
                // holds a category with id "2", whichever tab was clicked.
                simplePagerTitleView.setOnClickListener {
                    binding.vp.currentItem = index
                    list.forEachIndexed { _, bean ->
                        if (bean.id == "2") {
                            tabAttachPopDialog?.dismiss()
                        }
                    }
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(requireContext())
                indicator.setColors(*colors)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.roundRadius = DensityUtils.dp2px(2f).toFloat()
                return indicator
            }

        }

        binding.mi.navigator = commonNavigator
        categoryPageAdapter = TheaterCategoryPageAdapter(childFragmentManager, list)
        // A limit equal to the tab count keeps every category page alive once created.
        binding.vp.offscreenPageLimit = list.size
        binding.vp.adapter = categoryPageAdapter
        ViewPagerHelper.bind(binding.mi, binding.vp)
        // Runs after the pager is bound so setCurrentItem can reach the requested index, and
        // before the popup lookup, which reads title views from the attached navigator.
        changeTab()
        findVipTabAndPop(list)
    }

    /**
     * 找到vip tab并弹出
     */
    private fun findVipTabAndPop(mutableList: List<PlayCategoryBean>) {
        // The flag is written only when the VIP title view is found, so the popup shows at most
        // once while the stored flag stays true.
        val isShowed = MMKVUtils.getInstance().decodeBoolean(VIP_POP_SHOWED, false)
        if (isShowed) {
            return
        }
        mutableList.forEachIndexed { index, playCategoryBean ->
            if (playCategoryBean.id == VIP_CATEGORY_ID) {
                val targetView = commonNavigator?.titleContainer?.getChildAt(index)
                targetView?.let {
                    MMKVUtils.getInstance().encode(VIP_POP_SHOWED, true)
                    // The popup is anchored to the VIP tab's title view at the same index as the
                    // category in the list.
                    tabAttachPopDialog = TabAttachPopDialog.show(requireContext(), it)
                    // close the tab pop again after a while
                    Utils.getHandler().postDelayed({
                        tabAttachPopDialog?.dismiss()
                    }, 5000L)
                }
            }
        }
    }

    private var changeTabRetryCount = 0
    private var hideLastWatchRunnable: Runnable? = null

    /**
     * 切换页面指定的栏目
     * 如果栏目被切换会把 preShowId 设置为 null
     */
    fun changeTab() {
        // Retries every 200 ms; because the count is raised after the nested call has already
        // scheduled the next one, counts 0 to 5 each schedule a retry, giving seven delayed calls
        // (about 1.4 s) before it stops.
        if (viewModel == null) {
            if (changeTabRetryCount <= 5) {
                Utils.getHandler().postDelayed(object : Runnable {
                    override fun run() {
                        changeTab()
                        changeTabRetryCount++
                    }
                }, 200)
            }
            return
        }
        if (!TextUtils.isEmpty(preShowId) && viewModel != null) {
            // Retry count resets only on this path, when a requested id is present.
            changeTabRetryCount = 0
            // Every match moves the pager, so if two categories share the id, the later index
            // wins; no match leaves the current page unchanged.
            viewModel.lvCategory.value?.forEachIndexed { categoryIndex, playCategoryBean ->
                if (playCategoryBean.id == preShowId) {
                    binding.vp.setCurrentItem(categoryIndex, false)
                }
            }
            // With no list yet the id is kept for the next changeTab call; with a list it is
            // dropped even when no category matched.
            if (viewModel.lvCategory.value != null) {
                preShowId = null
            }
        } else {
            // With no requested id, the indicator is told the current page again so its title and
            // line follow the pager.
            binding.mi.onPageSelected(binding.vp.currentItem)
        }
    }

    override fun isLazyLoadEnabled(): Boolean {
        return false
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        RxBus.getDefault().post(WhichMainPageShow(1))

        // loadCategory's result arrives through lvCategory, which rebuilds the tabs in
        // initCategory.
        if (viewModel.lvCategory.value?.size ?: 0 == 0) {
            viewModel.loadCategory()
        }
    }

    override fun onFirstUserInvisible() {
        super.onFirstUserInvisible()
        // Leaving the page cancels the pending banner hide and hides the banner right away.
        tabAttachPopDialog?.dismiss()
        if (hideLastWatchRunnable != null) {
            Utils.getHandler().removeCallbacks(hideLastWatchRunnable!!)
        }
        binding.vsLastWatch.root?.visibility = View.GONE
    }

    override fun onUserInvisible() {
        super.onUserInvisible()
        tabAttachPopDialog?.dismiss()
    }

    override fun onUserVisible() {
        super.onUserVisible()
        RxBus.getDefault().post(WhichMainPageShow(1))

        // Here emptiness is judged by the navigator's tab count rather than by lvCategory.
        if (commonNavigator?.adapter?.count ?: 0 == 0) {
            viewModel.loadCategory()
        }
    }

    fun showLastWatch(lastEpisode: EpisodeInfoBean) {
        // Cover, name and click target are set only on first inflation, so later calls reshow the
        // banner with the first episode's contents.
        if (binding.vsLastWatch.isInflated) {
            binding.vsLastWatch.root.visibility = View.VISIBLE
        } else {
            binding.vsLastWatch.viewStub?.inflate()
            val bindLastWatch = binding.vsLastWatch.binding as TheaterInPlaygroundLastWatchLayoutBinding

            ImageLoader.with(bindLastWatch.ivCover)
                .setUrl(lastEpisode.thumb)
                .start()
            bindLastWatch.tvName.text = lastEpisode.name
            // For example, a dramaNum of 12 gives "上次看到第12集".
            bindLastWatch.tvLastWatch.text = String.format("上次看到第%d集", lastEpisode.dramaNum)
            RxUtils.onMultiClick(bindLastWatch.clContent) {
                // Opens the episode list for the last-watched vid and hides the banner.
                EpisodePlayListActivity.launch(lastEpisode.vid)
                binding.vsLastWatch.root.visibility = View.GONE
            }
            RxUtils.onMultiClick(bindLastWatch.ivClose) {
                binding.vsLastWatch.root.visibility = View.GONE
            }
        }
    }

    companion object {
        var choiceRefreshVid: String? = null

        const val HOME_CATEGORY_ID = "1"
        /**
         * Matched against category ids in findVipTabAndPop to find the tab the popup points at.
         */
        const val VIP_CATEGORY_ID = "2"
        /**
         * MMKV key for the flag that stops the VIP popup from showing again.
         */
        const val VIP_POP_SHOWED = "vipPopShowed"
    }
}
