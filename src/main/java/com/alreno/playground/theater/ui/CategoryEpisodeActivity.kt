/*
 * Shows the episode list for one category, opened through launch with the category id and name as
 * intent extras. initData sets the title bar, hands the id to CategoryEpisodeVM and loads data,
 * then builds a two-entry sort bar on the MagicIndicator. Tapping a sort tab highlights it, stores
 * its sort code on the view model and loads again, so categoryId stays fixed while sort changes.
 * Pull-to-refresh and load-more come from LoadMoreActivity through the SmartRefreshLayout returned
 * by getRefreshView.
 */
package com.alreno.playground.theater.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.brimeto.base.base.LoadMoreActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterCategoryEpisodeActivityBinding
import com.alreno.playground.theater.viewmodel.CategoryEpisodeVM

import me.goldze.mvvmhabit.base.AppManager

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class CategoryEpisodeActivity: LoadMoreActivity<TheaterCategoryEpisodeActivityBinding, CategoryEpisodeVM>() {

    override fun initContentView(savedInstanceState: Bundle?): Int =
        R.layout.theater_category_episode_activity

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        binding.titleBar.setTitle(intent.getStringExtra("bundleName"))

        // The id must be on the view model before requestData on the next line; sort is not set
        // here, so the first load uses the view model's own initial sort until a tab is tapped.
        viewModel.categoryId = intent.getStringExtra("bundleId")
        viewModel.requestData()

        // Index 0 gets sort code "1" and index 1 gets "2"; the tab order in the bar follows this
        // list order.
        val list = ArrayList<SortData>(2)
        for (i in 0 until 2) {
            if (i == 0) {
                list.add(SortData(sort = "1", name = "最热"))
            } else {
                list.add(SortData(sort = "2", name = "最新"))
            }
        }
        initTab(list)
    }

    private fun initTab(sortList: List<SortData>) {
        val navigator = CommonNavigator(this)
        // With adjust mode off, tabs keep their own width instead of sharing the bar equally.
        navigator.isAdjustMode = false
        navigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return sortList.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(this@CategoryEpisodeActivity)
                commonPagerTitleView.setContentView(R.layout.theater_category_home_tab_layout)
                val title = commonPagerTitleView.findViewById<AppCompatTextView>(R.id.tv_title)
                // The selector background follows isSelected, which the listener below toggles, so
                // background and text colour change together.
                title.setBackgroundResource(R.drawable.theater_video_category_sort_bg_selector)
                // 正常颜色
                title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                title.setTextColor(Color.parseColor("#c4c4c4"))

                val titleData = sortList[index]
                title.text = titleData?.name

                commonPagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        title.setTypeface(Typeface.DEFAULT_BOLD)
                        title.isSelected = true
                        title.setTextColor(ContextCompat.getColor(this@CategoryEpisodeActivity, R.color.theater_main_color))
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        title.setTextColor(ContextCompat.getColor(this@CategoryEpisodeActivity, R.color.textColor)) //还原颜色
                        title.setTypeface(Typeface.DEFAULT)
                        title.isSelected = false
                    }

                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {

                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {

                    }
                }

                commonPagerTitleView.setOnClickListener {
                    // The click calls onPageSelected itself, so the navigator runs onSelected for
                    // this title and onDeselected for the one that was highlighted.
                    binding.mi.onPageSelected(index)
                    viewModel.sort = sortList[index]?.sort ?: "1"
                    // Reloads with the new sort and the same categoryId; tapping the tab that is
                    // already highlighted also reloads.
                    viewModel.requestData()
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                // No indicator line is drawn; selection shows only through the title styling.
                return null
            }

        }
        binding.mi.navigator = navigator
    }

    override fun initVariableId(): Int = BR.viewModel

    override fun getRefreshView(): SmartRefreshLayout = binding.srl

    /**
     * One sort tab: sort is the code written to viewModel.sort on tap, and name is the label
     * shown.
     */
    data class SortData(
        val sort: String,
        val name: String,
    )

    companion object {
        /**
         * 打开分类剧集页
         * @param categoryId 分类id
         * @param categoryName 分类名称
         */
        fun launch(categoryId: String, categoryName: String) {
            // Starts from whatever activity AppManager reports as current; with none, or a
            // destroyed one, the call does nothing. The extra keys must match those read in
            // initData.
            val currentActivity = AppManager.getAppManager().currentActivity ?: return
            if (currentActivity.isDestroyed) return
            val intent = Intent(currentActivity, CategoryEpisodeActivity::class.java)
            intent.putExtra("bundleId", categoryId)
            intent.putExtra("bundleName", categoryName)
            currentActivity.startActivity(intent)
        }
    }
}
