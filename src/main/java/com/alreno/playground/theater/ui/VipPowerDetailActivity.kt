/*
 * Shows a horizontally paged list of VIP benefit images, with a tab strip of benefit names that is
 * kept in step with the pages. The allPower list feeds both the RecyclerView adapter and the
 * navigator adapter, so page i and tab i always come from the same entry. initData reads the start
 * page from the intent, installs the pager layout manager, builds the tabs and sets the adapter,
 * in that order. It then scrolls to the start page and later moves the indicator to match. Page
 * swipes reach the indicator through the pager listener, and tab taps scroll the RecyclerView.
 */
package com.alreno.playground.theater.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimeto.base.adapter.AbstractBindingAdapter
import com.brimeto.base.base.BaseActivity
import com.brimeto.base.utils.ImageLoader
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterVipPowerDetailActivityBinding
import com.alreno.playground.theater.databinding.TheaterVipPowerTipItemLayout2Binding
import com.alreno.playground.theater.ui.dialog.CancelRechargeVipWarnDialog
import com.alreno.playground.theater.viewmodel.VipPowerDetailVM
import com.alreno.playground.theater.widget.viewpagerlayoutmanager.OnViewPagerListener
import com.alreno.playground.theater.widget.viewpagerlayoutmanager.ViewPagerLayoutManager
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.utils.DensityUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class VipPowerDetailActivity : BaseActivity<TheaterVipPowerDetailActivityBinding, VipPowerDetailVM>() {
    //MagicIndicator对象
    var commonNavigator: CommonNavigator? = null
    /**
     * Assigned in setViewPagerLayoutManager, which initData calls before anything reads it; it is
     * null until then.
     */
    var viewPagerLayoutManager: ViewPagerLayoutManager? = null
    /**
     * Start page, taken from the bundleId extra that launch writes; it is 0 when the extra is
     * missing.
     */
    var index = 0

    /**
     * Single source for pages and tabs: its size sets the tab count and the number of indicator
     * colors. Each entry's name is a tab title, and its url is the image on the page at the same
     * position.
     */
    val allPower = arrayListOf(
        VipPowerDetailBean(
            "会员免费", "https://cdn.example/videoapp/img/vip-free.jpg"
        ), VipPowerDetailBean(
            "会员限免", "https://cdn.example/videoapp/img/vip-xm.jpg"
        ), VipPowerDetailBean(
            "专享折扣", "https://cdn.example/videoapp/img/vip-discount.jpg"
        ), VipPowerDetailBean(
            "尊贵标识", "https://cdn.example/videoapp/img/vip-sign.jpg"
        )
    )

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.theater_vip_power_detail_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }


    override fun initViewObservable() {
        super.initViewObservable()
        // Each value the view model emits opens the cancel-recharge warning dialog for this
        // activity; the emitted value itself is not used.
        viewModel.lvShowRechargeVipWarn.observe(this, Observer {
            CancelRechargeVipWarnDialog.show(this, viewModel, null, -1)
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The key must match the one launch puts into the intent, or every start falls back to
        // page 0.
        index = intent.getIntExtra("bundleId", 0)

        //初始化ViewPagerLayoutManager
        setViewPagerLayoutManager()
        //初始化底部Tab
        initBottomTab()

        // The adapter is set after the layout manager, so the pages are laid out by
        // ViewPagerLayoutManager. Each item only loads the image of the entry at its position.
        binding.recyclerView.adapter = object :
            AbstractBindingAdapter<TheaterVipPowerTipItemLayout2Binding, VipPowerDetailBean>(this, allPower) {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.theater_vip_power_tip_item_layout2
            }

            override fun onBindingView(
                binding: TheaterVipPowerTipItemLayout2Binding, item: VipPowerDetailBean, position: Int
            ) {
                ImageLoader.with(binding.iv).setUrl(item.powerDetailUrl).start()
            }
        }

        // Jumps straight to the requested page; with index 2, the third benefit image is shown
        // first.
        viewPagerLayoutManager?.scrollToPosition(index)

        // The indicator is moved to index 500 ms later rather than at once, so this runs after
        // initData and the tab setup have returned. Offset 0 places the line fully under that tab,
        // and any exception is only printed.
        binding.mi.postDelayed(object : Runnable {
            override fun run() {
                try {
                    binding.mi.onPageSelected(index)
                    binding.mi.onPageScrolled(index, 0.0f, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, 500L)


    }

    /**
     * Makes the RecyclerView page horizontally and forwards each page change to the indicator,
     * which is how a swipe updates the selected tab.
     */
    private fun setViewPagerLayoutManager() {
        viewPagerLayoutManager = ViewPagerLayoutManager(this)
        // 设置默认布局方向和翻页监听
        viewPagerLayoutManager!!.setOrientation(LinearLayoutManager.HORIZONTAL)
        binding.recyclerView.layoutManager = viewPagerLayoutManager
        viewPagerLayoutManager!!.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onInitComplete() {
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {

            }

            // Selecting the tab and then reporting zero scroll offset snaps the indicator line
            // onto the new page's title; isBottom is not used.
            override fun onPageSelected(position: Int, isBottom: Boolean) {
                binding.mi.onPageSelected(position)
                binding.mi.onPageScrolled(position, 0f, 0)
            }
        })
    }

    private fun initBottomTab() {
        // Holds one entry per page, each set to the main theme color, so the line has the same
        // color on every tab. The entries are spread into setColors as varargs.
        val indicatorColorsArray = arrayOfNulls<Int>(allPower.size)
        for (i in indicatorColorsArray.indices) {
            indicatorColorsArray[i] = ContextCompat.getColor(this@VipPowerDetailActivity, R.color.theater_main_color)
        }
        commonNavigator = CommonNavigator(this@VipPowerDetailActivity)
        commonNavigator!!.setFollowTouch(true)
        commonNavigator!!.isAdjustMode = true
        commonNavigator!!.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return allPower.size
            }

            // Builds a new line indicator whose width wraps the title text, with ends rounded by
            // 2dp converted to pixels.
            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(this@VipPowerDetailActivity)
                indicator.setColors(*indicatorColorsArray)
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.roundRadius = DensityUtils.dp2px(2f).toFloat()
                return indicator
            }

            // position indexes allPower, so titles appear in list order. Selected titles use the
            // main color, and the others use a fixed color, at 14sp.
            override fun getTitleView(context: Context?, position: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = allPower[position].powerName
                simplePagerTitleView.selectedColor =
                    ContextCompat.getColor(this@VipPowerDetailActivity, R.color.theater_main_color)
                simplePagerTitleView.normalColor = Color.parseColor("#c4c4c4")
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                // A tap jumps the RecyclerView straight to that page and moves the indicator line
                // there at once.
                simplePagerTitleView.setOnClickListener {
                    binding.recyclerView.scrollToPosition(position)
                    binding.mi.onPageScrolled(position, 0f, 0)
                }
                return simplePagerTitleView
            }
        }
        binding.mi.setNavigator(commonNavigator)
    }

    companion object {
        /**
         * Starts the screen from the activity AppManager reports as current, passing index as the
         * start page. If there is no current activity, nothing is launched.
         */
        fun launch(index: Int = 0) {
            AppManager.getAppManager().currentActivity?.also {
                Intent(
                    it, VipPowerDetailActivity::class.java
                ).also { intent ->
                    intent.putExtra("bundleId", index)
                    it.startActivity(intent)
                }
            }
        }
    }

    /**
     * Fixed data for one benefit: powerName is the tab title, and powerDetailUrl is the image
     * loaded on its page.
     */
    data class VipPowerDetailBean(
        val powerName: String,
        val powerDetailUrl: String
    )
}
