/*
 * Shows the category home as a grid RecyclerView of category sections with a MagicIndicator tab
 * bar kept in step with scrolling. When lvCategoryData emits, initTab rebuilds the tabs, one per
 * title item, each carrying the adapter position where its section starts. Scrolling by hand moves
 * the highlight to the section holding the first visible item; tapping a tab scrolls the list to
 * that section, and scrollingFromTab mutes the scroll-to-tab sync until the list comes to rest.
 * tabIndex records the tab last highlighted by either path. Data is requested the first time the
 * fragment becomes visible.
 */
package com.alreno.playground.theater.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brimeto.base.base.RefreshFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.bus.WhichMainPageShow
import com.alreno.playground.theater.databinding.TheaterCategoryHomeFragmentBinding
import com.alreno.playground.theater.viewmodel.CategoryHomeVM
import com.alreno.playground.theater.viewmodel.CategoryNameItemVM
import com.alreno.playground.theater.viewmodel.CategoryTitleItemVM

import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.utils.systembar.StatusBarUtil

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class CategoryHomeFragment : RefreshFragment<TheaterCategoryHomeFragmentBinding, CategoryHomeVM>() {

    /**
     * Set on a tab tap and cleared when the list reaches SCROLL_STATE_IDLE; while true, onScrolled
     * leaves the tabs alone so the tapped tab stays highlighted during the smooth scroll.
     */
    private var scrollingFromTab = false

    /**
     * Index of the highlighted tab, used to skip calling onPageSelected again for the same tab.
     */
    private var tabIndex = 0

    override fun getRefreshView(): RefreshLayout = binding.srl

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.theater_category_home_fragment
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        StatusBarUtil.setHeightAndPadding(context, binding.titleBar)
        val layoutManager = binding.crv.layoutManager as GridLayoutManager
        // Types 0 and -1 take 6 spans, full width per the comments below; type 2 takes 3, two per
        // row; type 3 and any unknown type take 2, three per row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Every entry in obItems is cast to CategoryNameItemVM, so an item of any other
                // class throws here.
                val itemVM = viewModel.obItems[position] as CategoryNameItemVM
                return when (itemVM.itemType) {
                    // 全屏
                    0 -> 6
                    -1 -> 6
                    // 2个为单位
                    2 -> 3
                    // 3个为单位
                    3 -> 2
                    else -> 2
                }
            }
        }
        binding.crv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            var firstPos = 0

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollingFromTab = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 点击的标签，不要再更新标签的显示逻辑了，不然会很奇怪，因为更新就是跟着视频滚动位置的，跳转倒是跳转到指定位置了
                if (scrollingFromTab) return
                // GridLayoutManager extends LinearLayoutManager, so this cast holds for the grid
                // set up above.
                val layoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                firstPos = layoutManager.findFirstVisibleItemPosition()
                // Each title item's pos is where its section starts. Example with pos 0, 8, 20:
                // firstPos 10 falls in [8, 20) and selects tab 1; firstPos 25 passes the last-tab
                // branch and selects tab 2. For the last index with firstPos below its pos, the
                // else-if stops at its first test, so get(index + 1) is not reached.
                viewModel.lvCategoryData.value?.forEachIndexed { index, categoryTitleItemVM ->
                    if (index == viewModel.lvCategoryData.value?.size?.minus(1) &&
                        firstPos >= (categoryTitleItemVM?.pos ?: 0)
                    ) {
                        //最后一个tab
                        if (index != tabIndex) {
                            binding.mi.onPageSelected(index)
                            tabIndex = index
                        }
                    } else if (firstPos >= (categoryTitleItemVM?.pos ?: 0) && firstPos < (viewModel.lvCategoryData.value?.get(
                            index + 1
                        )?.pos ?: 0) && index != tabIndex
                    ) {
                        binding.mi.onPageSelected(index)
                        tabIndex = index
                    }
                }
            }
        })
    }

    override fun initVariableId(): Int = BR.viewModel

    override fun initViewObservable() {
        super.initViewObservable()
        // Each emission rebuilds the whole tab bar; a null emission throws at data!!.
        viewModel.lvCategoryData.observe(this, object : Observer<List<CategoryTitleItemVM?>?> {
            override fun onChanged(data: List<CategoryTitleItemVM?>?) {
                initTab(data!!)
            }
        })
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        // WhichMainPageShow(2) is posted on every show, the first included, while requestData runs
        // only here on the first show.
        RxBus.getDefault().post(WhichMainPageShow(2))
        viewModel.requestData()
    }

    override fun onUserVisible() {
        super.onUserVisible()
        RxBus.getDefault().post(WhichMainPageShow(2))
    }

    private fun initTab(tabList: List<CategoryTitleItemVM?>) {
        val navigator = CommonNavigator(requireContext())
        commonNavigator = navigator
        // Up to five tabs share the bar width equally; six or more keep their natural width.
        navigator.isAdjustMode = tabList.size <= 5
        navigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return tabList.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(requireContext())
                commonPagerTitleView.setContentView(R.layout.theater_category_home_tab_layout)
                val title = commonPagerTitleView.findViewById<AppCompatTextView>(R.id.tv_title)
                // 正常颜色
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                title.setTextColor(Color.parseColor("#c4c4c4"))

                val titleData = tabList[index]
                title.setText(titleData?.obFirstBean?.get()?.name)

                commonPagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        title.setTypeface(Typeface.DEFAULT_BOLD)
                        title.isSelected = true
                        title.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        title.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColor)) //还原颜色
                        title.setTypeface(Typeface.DEFAULT)
                        title.isSelected = false
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

                    }
                }

                commonPagerTitleView.setOnClickListener(View.OnClickListener {
                    // The flag goes up before the scroll starts so onScrolled does not move the
                    // highlight while the list passes through other sections.
                    scrollingFromTab = true
                    // A null title item scrolls to position 0.
                    binding.crv.smoothScrollTopToPosition(tabList[index]?.pos ?: 0)
                    binding.mi.onPageSelected(index)
                    tabIndex = index
                })
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                return null
            }

        }
        binding.mi.navigator = navigator
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Holds the navigator most recently built by initTab; replacing it through setCommonNavigator
     * does not change what binding.mi shows.
     */
    private var commonNavigator: CommonNavigator? = null

    fun getCommonNavigator(): CommonNavigator? {
        return commonNavigator
    }

    fun setCommonNavigator(commonNavigator: CommonNavigator?) {
        this.commonNavigator = commonNavigator
    }
}
