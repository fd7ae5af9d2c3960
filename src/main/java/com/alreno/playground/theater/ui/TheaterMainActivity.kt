/*
 * Hosts the app's three-tab main screen (collect, theater, mine) as a ViewPager driven by a bottom
 * CommonNavigator, and routes launch extras into a tab choice or a jump to an episode or web
 * screen. initData fixes the setup order: the sign-in view margin, push, user info, the fragment
 * list, the navigator built from that list, the tab selection, then push or channel handling.
 * RxBus events and a LiveData then drive the sign-in icon wobble and a once-a-day notification
 * permission prompt. onResume checks whether the user came back from system notification settings
 * with notifications enabled, and allowBackPress needs a second back press to exit.
 */
package com.alreno.playground.theater.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.norlavio.reader.baselib.utils.NotificationUtils
import com.brimeto.base.base.BaseActivity
import com.brimeto.base.utils.ConfigManager
import com.brimeto.base.utils.helper.SensorManagerHelper
import com.lxj.xpopup.core.BasePopupView
import com.tencent.android.tpush.XGPushManager
import com.alreno.game.common.theater.ITheaterService
import com.alreno.game.common.ui.BtWebViewActivity
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.adapter.MainNavigatorPageAdapter
import com.alreno.playground.theater.bean.IsFirstOpenNotifyDataBean
import com.alreno.playground.theater.bean.bus.ChangeTheaterCategoryBus
import com.alreno.playground.theater.bean.bus.UpdateUserInfoBus
import com.alreno.playground.theater.bean.bus.WhichMainPageShow
import com.alreno.playground.theater.databinding.TheaterMainActivityBinding
import com.alreno.playground.theater.network.TheaterUserManager
import com.alreno.playground.theater.push.PushManagerCenter
import com.alreno.playground.theater.ui.dialog.OpenNotificationDialog
import com.alreno.playground.theater.ui.dialog.OpenNotifySuccessDialog
import com.alreno.playground.theater.viewmodel.MainVM
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.utils.DateUtil
import me.goldze.mvvmhabit.utils.DensityUtils
import me.goldze.mvvmhabit.utils.MMKVUtils
import me.goldze.mvvmhabit.utils.ToastUtils
import me.goldze.mvvmhabit.utils.systembar.StatusBarUtil
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

@Route(path = "/theater/main")
class TheaterMainActivity : BaseActivity<TheaterMainActivityBinding, MainVM>() {
    companion object {
        /**
         * Held in the companion, so the double-press timing outlives a recreated activity within
         * the same process.
         */
        private var lastBackPressTime = 0L
        private const val backExitInterval = 1000L


        /**
         * Opens the main screen from whatever activity AppManager reports as current, and does
         * nothing if there is none. The tab index is stored as a String extra and read back later
         * with toInt.
         */
        fun startActivity(mainTabIndex: Int, uri: Uri?, categoryId: String? = null) {
            AppManager.getAppManager().currentActivity?.let {
                val intent = Intent(it, TheaterMainActivity::class.java)
                if (uri != null) {
                    intent.data = uri
                }
                intent.putExtra("tabIndex", mainTabIndex.toString())
                if (categoryId != null) {
                    intent.putExtra("bundleId", categoryId)
                }
                it.startActivity(intent)
            }
        }
    }


    private var sensorHelper: SensorManagerHelper? = null


    var tabIndex: Int = 0
    var commonNavigator: CommonNavigator? = null
    private var pagerAdapter: MainNavigatorPageAdapter? = null
    private var fragmentTags: ArrayList<FragmentTag>? = null
    private var currentPos = 0
    private var pushVideoPlayed = false
    private var signAnimator: ObjectAnimator? = null


    //保存用户前往设置界面关闭通知 返回到APP的时间，用于刷新是否允许通知
    private var gotoSettingNotificationTime = 0L

    //通知继续设置dialog
    private var dialog: BasePopupView? = null


    //用于保存通知权限是否检查过了
    private val notificationCheckKey = "checkNotificationKey"

    /**
     * tabType is a page index into fragmentTags. Index 1 is the theater tab, so only that tab gets
     * the bundleId category re-posted over RxBus, which reaches an already-created fragment, for
     * example after onNewIntent.
     */
    private fun changeIndex(tabType: Int) {
        binding.viewPager.currentItem = tabType
        if (tabType == 1) {
            val categoryId = intent.getStringExtra("bundleId")
            if (categoryId != null) {
                RxBus.getDefault().post(ChangeTheaterCategoryBus(categoryId))
            }
        }
    }

    /**
     * 处理推送点击带入的 uri，跳转到对应的页面
     */
    private fun handlePushJump() {
        // Reads the "uriString" extra, not intent.data; an empty or missing value ends the jump.
        val uriString = intent.getStringExtra("uriString")
        if (TextUtils.isEmpty(uriString)) {
            return
        }
        val uri = Uri.parse(uriString)

        if (uri.queryParameterNames.size == 0) {
            return
        }
        // For example, ?fullpath=theater/play&vid=abc&id=3 launches the episode list with vid
        // "abc" and episode 3, and a missing id becomes -1. A non-numeric id makes parseInt throw.
        // A fullpath of theater/web opens the url parameter instead, and any other value does
        // nothing.
        val fullpath = uri.getQueryParameter("fullpath")
        if ("theater/play" == fullpath) {
            val vid = uri.getQueryParameter("vid")
            val ep = uri.getQueryParameter("id")
            val epInt: Int = if (ep != null) (Integer.parseInt(ep)) else -1
            EpisodePlayListActivity.launch(vid, epInt, false)
        } else if ("theater/web" == fullpath) {
            val url = uri.getQueryParameter("url")
            url?.let {
                BtWebViewActivity.startActivity(it, null)
            }

        }

    }


    private fun initBottomTab() {
        // Adjust mode spreads the titles evenly across the bar rather than letting them scroll.
        commonNavigator = CommonNavigator(this)
        commonNavigator!!.isAdjustMode = true
        commonNavigator!!.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The count reads fragmentTags, so initFragment must run before this navigator is
                // built.
                return fragmentTags!!.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(this@TheaterMainActivity)
                commonPagerTitleView.setContentView(R.layout.theater_navigator_pager_title_layout)
                val titleText =
                    commonPagerTitleView.findViewById<AppCompatTextView>(R.id.tv_title)
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                titleText.setTextColor(Color.parseColor("#c4c4c4"))
                titleText.text = fragmentTags!![index].title

                commonPagerTitleView.onPagerTitleChangeListener =
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(index: Int, totalCount: Int) {
                            // currentPos follows whichever title the navigator last selected;
                            // ViewPagerHelper.bind below feeds page changes into these callbacks.
                            currentPos = index
                            titleText.typeface = Typeface.DEFAULT_BOLD
                            titleText.setTextColor(Color.parseColor("#1d1d1d"))

                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            titleText.setTextColor(Color.parseColor("#c4c4c4"))
                            titleText.typeface = Typeface.DEFAULT
                        }

                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean
                        ) {
                        }

                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean
                        ) {

                        }
                    }

                commonPagerTitleView.setOnClickListener {
                    // Passing false switches tabs without a smooth scroll animation.
                    binding.viewPager.setCurrentItem(index, false)
                }

                return commonPagerTitleView

            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                // Returning null draws no indicator line under the titles.
                return null
            }
        })
        binding.pagerBottomTab.navigator = commonNavigator


        pagerAdapter = MainNavigatorPageAdapter(supportFragmentManager, fragmentTags!!)
        // A limit equal to the tab count keeps all three fragments alive instead of rebuilding
        // them on swipe.
        binding.viewPager.offscreenPageLimit = fragmentTags!!.size
        binding.viewPager.adapter = pagerAdapter

        ViewPagerHelper.bind(binding.pagerBottomTab, binding.viewPager)

    }

    data class FragmentTag(val fragment: Fragment, val title: String)

    /**
     * Insertion order sets the tab indices: 0 is collect, 1 is theater and 2 is mine, which
     * changeIndex and the default tab of 1 rely on.
     */
    private fun initFragment() {
        fragmentTags = ArrayList()

        fragmentTags!!.add(FragmentTag(CollectFragment(), "追剧"))


        fragmentTags!!.add(FragmentTag(PlaygroundHomeFragment().apply {
            val bundle = Bundle()
            // The theater fragment gets the launch category through its arguments at creation;
            // later category changes arrive through ChangeTheaterCategoryBus instead.
            bundle.putString("bundleId", intent.getStringExtra("bundleId"))
            this.arguments = bundle
        }, "剧场"))
        fragmentTags!!.add(FragmentTag(MineFragment(), "我的"))
    }


    //初始化推送
    private fun initPush() {
        // Market packages skip push setup entirely.
        if (ITheaterService.getInstance().isMarketPackage()) {
            return
        }
        PushManagerCenter.init(this)
    }


    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.theater_main_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val linearLayoutYY = binding.llGetGold
        linearLayoutYY.layoutParams = (binding.llGetGold.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Moves the sign-in view below the status bar and centres a 30dp view within the title
            // bar. For example, a 48dp title height adds (48 - 30) / 2 = 9dp beyond the status bar
            // height.
            topMargin = topMargin + StatusBarUtil.getStatusBarHeight(this@TheaterMainActivity) +
                ((resources.getDimension(R.dimen.common_title_height) - DensityUtils.dp2px(30f)) / 2).toInt()
        }
        initPush()
        processEnv()
        viewModel.getUserInfo()
        initFragment()
        initBottomTab()
        // Without a tabIndex extra, the theater tab (1) opens; a non-numeric extra makes toInt
        // throw.
        changeIndex(intent.getStringExtra("tabIndex")?.toInt() ?: 1)



        processPushMessage()
        // When processPushMessage has just launched a channel video, the first-open notify request
        // is skipped for this launch.
        if (!pushVideoPlayed) {
            viewModel.getFirstOpenNotify()
            pushVideoPlayed = false
        }

        // The date defaults to now, so on the first run isToday is true and nothing is removed. On
        // a later day, totalAdPlayCount is cleared before the date is re-stamped, giving a daily
        // reset.
        val lastDate = MMKVUtils.getInstance()
            .decodeLong("adPlayCountDate", System.currentTimeMillis())

        if (!DateUtil.isToday(lastDate)) {
            MMKVUtils.getInstance().removeKey("totalAdPlayCount")
        }
        MMKVUtils.getInstance()
            .encode("adPlayCountDate", System.currentTimeMillis())

    }


    /**
     * 进入MainActivity 之后 处理消息推送相关的问题
     */
    private fun processPushMessage() {
        // hasInVideo makes the channel-driven auto-play happen at most once per install;
        // afterwards only push URIs are handled.
        if (!MMKVUtils.getInstance()
                .decodeBoolean("hasInVideo", false)
        ) {
            //渠道号第三段可能带有要直接播放的剧集 id
            val channelParts = ConfigManager.getDefault().appChannel.split("-")
            // For example, the channel "a-b-123-c-d" splits into five parts, so vid "123" is
            // played. Fewer than five parts, or an empty third part, falls through to
            // handlePushJump.
            if (channelParts.size >= 5 && !TextUtils.isEmpty(channelParts[2])) {
                pushVideoPlayed = true
                EpisodePlayListActivity.launch(
                    vid = channelParts[2],
                    cnt = 1
                )
                MMKVUtils.getInstance().encode("hasInVideo", true)

            } else {
                handlePushJump()
            }
        } else {
            handlePushJump()
        }
    }


    fun processEnv() {
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Each page change that reports WhichMainPageShow re-evaluates whether the sign-in icon
        // should show.
        viewModel.addRxBus(
            RxBus.getDefault().toObservable(
                WhichMainPageShow::class.java
            ).subscribe {
                processSignInIcon(it.whichPage)
            }
        )

        viewModel.addRxBus(
            RxBus.getDefault().toObservable(
                UpdateUserInfoBus::class.java
            ).subscribe {
                // After the user info refreshes, signSwitch may have changed, so the icon is
                // checked again.
                processSignInIcon(binding.viewPager.currentItem)
            }
        )

        viewModel.addRxBus(
            RxBus.getDefault().toObservable(
                IsFirstOpenNotifyDataBean::class.java
            ).subscribe {
                // The check runs once the first-open notify data has been posted.
                processNotificationKey()
            }
        )

        // Any emission of this LiveData shows the success dialog.
        viewModel.lvOpenNotifyDialog.observe(this) {
            OpenNotifySuccessDialog.show(this)
        }

    }

    private fun processNotificationKey() {
        // The stamp is saved before the permission check, so the prompt appears at most once per
        // day even if the user declines it.
        val stamp =
            MMKVUtils.getInstance().decodeLong(notificationCheckKey, 0L)
        if (DateUtil.isToday(stamp)) {
            //今天请求过了
            return
        }
        //保存请求时间
        MMKVUtils.getInstance().encode(notificationCheckKey, System.currentTimeMillis())

        if (!XGPushManager.isNotificationOpened(application)) {
            //未开启通知，提示用户去设置界面
            binding.rootLayout.postDelayed({
                dialog = OpenNotificationDialog.show(this@TheaterMainActivity) {
                    if (it == true) {
                        // Recording this time lets onResume treat the next return within two
                        // minutes as coming back from settings.
                        gotoSettingNotificationTime = System.currentTimeMillis()
                        NotificationUtils.openNotificationSettings(this@TheaterMainActivity)
                    }
                }
            }, 500)
        } else {
            //这里要修改服务器用户的状态
            TheaterUserManager.saveNotifyOpen()
        }
    }

    //判断用户是否需要展示签到
    private fun processSignInIcon(currentPage: Int) {
        val userInfo = TheaterUserManager.userInfoBase

        // The icon shows only when signSwitch is "1". The animation starts only on the change from
        // hidden to visible, so repeated events do not restart it.
        if (userInfo?.signSwitch == "1") {
            if (binding.llGetGold.visibility != View.VISIBLE) {
                binding.llGetGold.visibility = View.VISIBLE
                processSignAnim()
            }
        } else {
            binding.llGetGold.visibility = View.GONE
            signAnimator?.cancel()
        }
    }

    private fun processSignAnim() {
        // The animator is reused after being created once; a cancelled animator is simply started
        // again.
        if (signAnimator != null) {
            if (!signAnimator!!.isRunning) {
                signAnimator?.start()

            }
            return
        }
        // The rotation keyframes 0, 9, 0, 6, 0, 3, 0 degrees give a wobble that shrinks over one
        // second.
        signAnimator = ObjectAnimator.ofFloat(
            binding.llGetGold,
            "rotation",
            0f, 9f, 0f, 6f, 0f, 3f, 0f
        )
        signAnimator!!.duration = 1000
        signAnimator!!.interpolator = AccelerateInterpolator()
        signAnimator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                // Restarting on end makes the wobble loop. The 3000 ms start delay applies to
                // every start, so one cycle takes about 4 seconds.
                animation?.start()
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationRepeat(animation: Animator?) {

            }
        })
        signAnimator!!.startDelay = 3000

        signAnimator?.start()

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code 1000 result triggers a new first-open notify request.
        if (requestCode == 1000) {
            viewModel.getFirstOpenNotify()
        }
    }

    override fun onDestroy() {
        fragmentTags?.clear()
        sensorHelper?.stop()
        // The listeners are removed before cancel because cancel also fires onAnimationEnd, which
        // would otherwise restart the animator.
        signAnimator?.removeAllListeners()
        signAnimator?.cancel()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent replaces the old one so that changeIndex and handlePushJump read its
        // extras.
        setIntent(intent)
        changeIndex(intent.getStringExtra("tabIndex")?.toInt() ?: 1)
        processPushMessage()
    }

    override fun onResume() {
        super.onResume()
        // The 2 * 60 * 1000 = 120000 ms window counts a return as coming from settings. If a
        // dialog is open but no settings trip was recorded, the time is 0, the difference exceeds
        // the window, and the dialog is dismissed.
        if (dialog != null || gotoSettingNotificationTime != 0L) {
            //恢复到前台，判断是否去设置通知
            if (System.currentTimeMillis() - gotoSettingNotificationTime < 2 * 60 * 1000) {
                //去打开通知开关
                //检查开关
                if (XGPushManager.isNotificationOpened(application)) {
                    //获得权限了
                    dialog?.dismiss()
                    dialog = null

                    // The server is told only when the locally cached flag is not yet set.
                    if (!TheaterUserManager.notifyOpen) {
                        viewModel.saveNotifyOpen()
                    }
                }
            } else {
                dialog?.dismiss()
                dialog = null
            }
        }
        // The time is cleared on every resume, so each settings trip is evaluated only once.
        gotoSettingNotificationTime = 0L
    }

    //返回 false 时拦截返回键，先提示再按一次退出
    override fun allowBackPress(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // For example, a first press at t=5000 ms (last 0) stores 5000, shows the toast and blocks
        // the exit. A second press at 5600 ms is within 1000 ms and exits. Market packages always
        // exit at once.
        if (currentTimeMillis - lastBackPressTime >= backExitInterval && !ITheaterService.getInstance().isMarketPackage()) {
            lastBackPressTime = currentTimeMillis
            ToastUtils.showShort("再按一次，退出应用")
            return false
        }
        return true
    }

    override fun getCustomStatusView(): View? {
        return null
    }

    /**
     * initData offsets the sign-in view by the status bar height, matching the immersive layout
     * enabled here.
     */
    override fun isImmersiveEnabled(): Boolean {
        return true
    }

    override fun isCustomTitleEnabled(): Boolean {
        return true
    }
}
