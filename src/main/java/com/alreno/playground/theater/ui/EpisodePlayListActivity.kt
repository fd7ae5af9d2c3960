/*
 * Plays a short-drama series as a vertically paged list: a RecyclerView driven by
 * ViewPagerLayoutManager shows one episode or draw-ad item per page, and a single MyPlayerView
 * with its play/pause ImageView is moved into whichever episode page is selected. Data comes from
 * EpisodePlayListVM. When lvAllEpisode arrives, the list jumps to the requested episode.
 * changePage binds the player and lock overlay for that page, and playVideo then shows the lock,
 * buys the episode, fetches a URL or starts playback. lvEpisodePlayUrl feeds each fetched URL back
 * into that same path. curPlayPos is the shared index every handler reads, and lockView and the
 * seek and time views are rebound on each page change. Full-screen ads are shown between plays
 * based on a persisted count, pausing and resuming the player around them.
 */
package com.alreno.playground.theater.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.google.android.exoplayer2.PlaybackException
import com.brimeto.base.base.RefreshActivity
import com.brimeto.base.function.FunctionManager
import com.brimeto.base.function.FunctionNoParamNoResult
import com.brimeto.base.function.FunctionWithParamOnly
import com.brimeto.base.ui.widget.ViewStatusLayout
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater._enum.UnLockType
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.databinding.TheaterEpisodePlayListActivityBinding
import com.alreno.playground.theater.network.TheaterUserManager
import com.alreno.playground.theater.ui.dialog.AddPursueWatchWarnDialog
import com.alreno.playground.theater.ui.dialog.AfterLastEpisodeRecommendDialog
import com.alreno.playground.theater.ui.dialog.CancelRechargeVipWarnDialog
import com.alreno.playground.theater.ui.dialog.ChooseEpisodeDialog
import com.alreno.playground.theater.ui.dialog.ChooseRechargeVipDialog
import com.alreno.playground.theater.ui.dialog.PrizewinningTipDialog
import com.alreno.playground.theater.utils.LoveHelper
import com.alreno.playground.theater.utils.TDUIUtils
import com.alreno.playground.theater.viewmodel.EpisodePlayListVM
import com.alreno.playground.theater.viewmodel.RechargeVM
import com.alreno.playground.theater.viewmodel.item.PlayControlItemVM
import com.alreno.playground.theater.widget.MyPlayerView
import com.alreno.playground.theater.widget.viewpagerlayoutmanager.OnViewPagerListener
import com.alreno.playground.theater.widget.viewpagerlayoutmanager.ViewPagerLayoutManager
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.utils.CommonDialogUtils
import me.goldze.mvvmhabit.utils.DateUtil
import me.goldze.mvvmhabit.utils.DensityUtils
import me.goldze.mvvmhabit.utils.KLog
import me.goldze.mvvmhabit.utils.MMKVUtils
import me.goldze.mvvmhabit.utils.RxUtils
import me.goldze.mvvmhabit.utils.ToastUtils
import me.goldze.mvvmhabit.utils.Utils
import me.goldze.mvvmhabit.utils.systembar.StatusBarUtil

class EpisodePlayListActivity : RefreshActivity<TheaterEpisodePlayListActivityBinding, EpisodePlayListVM>() {

    override fun getCustomStatusView(): View? {
        return null
    }

    companion object {
        const val BUNDLE_NEED_CHOOSE_EPISODE = "needChooseEpisode"
        const val EPISODE_GUIDE = "episodeGuide"
        const val FUNC_CHOOSE_EPISODE = "chooseEpisode"
        const val FUNC_BACK_CLICK = "backClick"
        const val TOTAL_AD_PLAY_COUNT = "totalAdPlayCount"
        const val AD_PLAY_COUNT_DATE = "adPlayCountDate"
        /**
         * 启动短剧集列表
         *
         * @param vid 短剧id
         * @param cnt 剧集id，start from 1
         * @param needChooseEpisode 是否需要弹出选集列表
         */
        fun launch(vid: String?, cnt: Int = -1, needChooseEpisode: Boolean = false, requestCode: Int = -1) {
            // The intent is started from whatever activity AppManager reports as current; when
            // there is none, nothing is launched.
            val currentActivity = AppManager.getAppManager().currentActivity
            if (currentActivity != null) {
                val intent = Intent(currentActivity, EpisodePlayListActivity::class.java)
                intent.putExtra("bundleId", vid)
                // An episode number of 0 is stored as -1, the same as the default, so no dramaNum
                // matches in the lvAllEpisode observer and the list stays at position 0.
                intent.putExtra("bundleData", if (cnt == 0) -1 else cnt)
                intent.putExtra(BUNDLE_NEED_CHOOSE_EPISODE, needChooseEpisode)
                // A negative requestCode means no result is expected, so a plain startActivity is
                // used.
                if (requestCode >= 0) {
                    currentActivity.startActivityForResult(intent, requestCode)
                } else {
                    currentActivity.startActivity(intent)
                }
            }
        }
    }

    private var viewPagerLayoutManager: ViewPagerLayoutManager? = null
    /**
     * One player instance is shared by all episode pages; detachParentView moves it into the
     * selected page's video container.
     */
    private var videoView: MyPlayerView? = null
    /**
     * Play/pause button that travels with videoView; readyToPlay hides it, and clickVideo shows or
     * hides it.
     */
    private var ivControl: ImageView? = null
    /**
     * clickVideo sets this to true when it reveals the control. onResume and onAdClose resume only
     * while it is false, and onPause, onResume and onAdShow reset it to false.
     */
    private var pausedManually = false
    /**
     * Counts the delayed retries changePage makes while waiting for a page view to be laid out.
     */
    private var retryCount = 0
    /**
     * Counts the plays started by this activity instance; autoPlayVideo increments it and
     * needShowInteractionAd receives it.
     */
    private var playCount = 0
    /**
     * True between onAdShow and onAdClose; while it is set, readyToPlay pauses a stream as soon as
     * it becomes ready.
     */
    private var adShowing = false
    private var chooseEpisodeDialog: ChooseEpisodeDialog? = null
    var rechargeVipDialog: ChooseRechargeVipDialog? = null
    private var confirmPopup: BasePopupView? = null //继续支付弹窗
    private var guideAnimator: ObjectAnimator? = null
    /**
     * Holds a cached full-screen ad from onFullScreenVideoCached until onAdShow, so requestAd can
     * show it without loading again.
     */
    private var adLoader: TTFullScreenVideoAd? = null //插屏广告

    /**
     * Adapter index of the page that currently owns the player. It is -1 before the first page
     * change and after onNewIntent.
     */
    private var curPlayPos = -1
    /**
     * This is an episode number (dramaNum), not a list index. It is matched against items once the
     * episode list arrives, and saved state takes priority over the intent.
     */
    private var prePlayCnt = -1 //上一次结束时播放的剧集
    /**
     * Read from the intent in initParam and consumed once by the lvAllEpisode observer, which then
     * opens the episode selector.
     */
    @JvmField
    var needChooseEpisode = false

    /** 付费剧集锁 */
    private var lockView: View? = null
    /**
     * Seek bar of the current page, counted in 10 ms steps: a duration of 95 000 ms gives a max of
     * 9 500.
     */
    private var sbCurrentSeek: SeekBar? = null
    private var tvCurrentPos: TextView? = null
    private var tvCurrentDuration: TextView? = null

    override fun getRefreshView(): SmartRefreshLayout {
        return binding.srl
    }

    override fun createStatusBuilder(): ViewStatusLayout.Builder {
        // The retry button on the status layout simply repeats the data request.
        return super.createStatusBuilder().setRetryClickListener(object : ViewStatusLayout.IRetryClickListener {
            override fun click(type: Int) {
                viewModel.requestData()
            }

        })
    }

    fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.theater_episode_play_list_activity
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        StatusBarUtil.setStatusBarDarkTheme(this, false)
        // Saved state wins over the intent, so after recreation the last played episode is
        // restored instead of the one first requested.
        prePlayCnt = if (savedInstanceState != null) {
            savedInstanceState.getInt("lastPlayCnt", -1)
        } else {
            -1
        }
        if (prePlayCnt == -1) {
            prePlayCnt = intent.getIntExtra("bundleData", -1)
        } else { //屏幕旋转后弹窗直接消失
            chooseEpisodeDialog?.dismiss()
        }
        // vid must be set before requestData, since the requests and watch records use it.
        viewModel.vid = intent.getStringExtra("bundleId")
        // The player and control are created once here and reused for every page, with the event
        // listener attached before any playback.
        ivControl = ImageView(this)
        ivControl!!.setImageResource(R.mipmap.theater_play)
        videoView = MyPlayerView(this)
        videoView!!.setPlayEventListener(createVideoPlayback())
        // The layout manager and its page listener are installed before data is requested, so page
        // callbacks exist when items arrive.
        setViewPagerLayoutManager()
        initClick()
        viewModel.requestData()

        //引导
        binding.stvGuideTop.apply {
            val myLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
            // Adds the status bar height plus 5 dp to whatever top margin the layout already gives
            // the guide banner, so it clears the status bar.
            myLayoutParams.topMargin += StatusBarUtil.getStatusBarHeight(this@EpisodePlayListActivity) + DensityUtils.dp2px(5f)
            layoutParams = myLayoutParams
        }
    }

    override fun initParam(savedInstanceState: Bundle?) {
        super.initParam(savedInstanceState)
        // Read here and cleared after the first use in the lvAllEpisode observer.
        needChooseEpisode = intent.getBooleanExtra(BUNDLE_NEED_CHOOSE_EPISODE, false)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Offers to resume a cancelled recharge. Confirming calls recharge(false) on the same item
        // and drops the popup reference.
        viewModel.lvCancelRecharge.observe(this, Observer { rechargeData ->
            confirmPopup  = CommonDialogUtils.showMessage(
                this, null,
                String.format(
                    "《%s》后续剧集更加精彩，充值后继续观看",
                    viewModel.lvAllEpisode.value?.videoInfo?.name ?: ""
                ),
                "继续支付", "取消",
                object : OnConfirmListener {
                    override fun onConfirm() {
                        rechargeData.rechargeValueItemVM.recharge(false)
                        confirmPopup?.dismiss()
                        confirmPopup = null
                    }
                }, null, false, false
            )
        })

        viewModel.lvShowRechargeVipWarn.observe(this, Observer { item ->
            CancelRechargeVipWarnDialog.show(this, viewModel, item.itemValue?.vid ?: "", item.itemValue?.dramaNum ?: 1)
        })

        // The loop keeps the last index whose dramaNum equals prePlayCnt, or 0 when none matches.
        // For example, if episode 5 sits at index 4 and prePlayCnt is 5, position becomes 4. Ad
        // items can occupy indexes, so an index need not equal dramaNum minus one.
        viewModel.lvAllEpisode.observe(this, Observer { episodeData ->
            if (episodeData == null || viewModel.obItems.isEmpty()) return@Observer
            //定位到上次播放的剧集
            var position = 0
            viewModel.obItems.forEachIndexed { index, item ->
                if (item.itemValue?.dramaNum == prePlayCnt) {
                    position = index
                }
            }
            binding.recyclerView.scrollToPosition(position)
            // forceRefresh makes changePage rebind the page even when position already equals
            // curPlayPos.
            changePage(position, true)
            if (needChooseEpisode) {
                // Cleared first so the selector opens only once per launch, even if the list is
                // delivered again.
                needChooseEpisode = false
                showChooseEpisodeDialog(viewModel.obItems.getOrNull(position)?.itemValue?.dramaNum ?: 1)
            }
        })
        // Receives the result of getPlayUrl. A URL for another page scrolls there and lets
        // changePage start it, while a URL for the current page plays in place. guideAnim runs
        // here, so the guide waits for the first URL and, through its stored flag, appears only
        // once.
        viewModel.lvEpisodePlayUrl.observe(this, Observer { episodePlayUrl ->
            guideAnim()
            if (episodePlayUrl.position != curPlayPos) {
                binding.recyclerView.scrollToPosition(episodePlayUrl.position)
                changePage(episodePlayUrl.position, false)
            } else {
                playVideo(episodePlayUrl.position, false)
            }
        })

        viewModel.lvClickChooseEpisode.observe(this, Observer { episode ->
            showChooseEpisodeDialog(episode.dramaNum)
        })
        viewModel.lvRechargeVipDialog.observe(this, Observer {
            showChooseRechargeVipDialog(it)
        })
        // Registers named callbacks that other components invoke by name. FUNC_CHOOSE_EPISODE
        // jumps to every page whose dramaNum matches and closes the selector, and FUNC_BACK_CLICK
        // applies the same back handling as the hardware key.
        FunctionManager.instance.run {
            addFunction(object : FunctionWithParamOnly<EpisodeInfoBean>(FUNC_CHOOSE_EPISODE) {
                override fun function(params: EpisodeInfoBean) {
                    viewModel.obItems.forEachIndexed { index, item ->
                        if (item.itemValue?.dramaNum == params.dramaNum) {
                            binding?.recyclerView?.scrollToPosition(index)
                            changePage(index, false)
                        }
                    }
                    chooseEpisodeDialog?.dismiss()
                }
            })
            addFunction(object : FunctionNoParamNoResult(FUNC_BACK_CLICK) {
                override fun function() {
                    if (!processBack()) {
                        finish()
                    }
                }
            })
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved as the current item's dramaNum, which is what initData matches against. When
        // nothing has played yet or the item has no episode, -1 is saved so the intent is used.
        outState.putInt("lastPlayCnt", viewModel.obItems.getOrNull(curPlayPos)?.itemValue?.dramaNum ?: -1)
    }

    /**
     * 列表及弹窗处理返回键事件
     */
    private fun processBack(): Boolean {
        // Back is consumed when the episode selector is open or the reward-unlock prompt was
        // shown. Returning false lets the caller finish or use default back handling.
        if (chooseEpisodeDialog != null && chooseEpisodeDialog!!.isShow) {
            chooseEpisodeDialog!!.dismiss()
            return true
        }
        if (processPrizewinningDialog()) {
            return true
        }
        return false
    }

    private fun processPrizewinningDialog(): Boolean {
        // Applies only while the current page's lock overlay is visible and curPlayPos is a valid
        // index, and only for episodes whose unlock type is VIDEOUNLOCK.
        if (lockView != null &&
            lockView!!.visibility == View.VISIBLE &&
            curPlayPos >= 0 &&
            curPlayPos < viewModel.obItems.size
        ) {
            val item = viewModel.obItems[curPlayPos]
            if (item.itemValue?.unlock == UnLockType.VIDEOUNLOCK.type) {
                // isToday of the stored timestamp is passed to the dialog; this file only reads
                // that key.
                val time =
                    MMKVUtils.getInstance().decodeLong("prizewinningDialogShowTime")
                // The user's choice is handed to processVideoLock: true reports an unlock, and
                // false closes the screen.
                PrizewinningTipDialog.show(this, DateUtil.isToday(time)) { canUnlock ->
                    processVideoLock(canUnlock)
                }
                return true
            }
        }
        return false
    }

    /**
     * 处理看广告或者返回
     *
     * @param canUnlock true 表示看广告，false 表示返回
     */
    private fun processVideoLock(canUnlock: Boolean) {
        if (canUnlock) {
            // The unlock is reported for the current page's episode; with an invalid index nothing
            // is sent and the screen stays open.
            if (curPlayPos >= 0 && curPlayPos < viewModel.obItems.size) {
                val item = viewModel.obItems[curPlayPos]
                //通知后台已解锁
                viewModel.videoUnlock(item.itemValue?.vid ?: "", item.itemValue?.dramaNum ?: 1)
            }
        } else {
            finish()
        }
    }

    private fun setViewPagerLayoutManager() {
        viewPagerLayoutManager = ViewPagerLayoutManager(this)
        binding.recyclerView.layoutManager = viewPagerLayoutManager
        viewPagerLayoutManager!!.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onInitComplete() {}
            override fun onPageRelease(isNext: Boolean, position: Int) {}
            // Stops a player still running for another page, binds the new page, then preloads its
            // neighbours. With 10 items, position 0 preloads only index 1, and position 9 preloads
            // only index 8.
            override fun onPageSelected(position: Int, isBottom: Boolean) {
                //不同item切换时，暂停上一个item视频
                if (position != curPlayPos && videoView != null && (videoView!!.player != null) &&
                    videoView!!.player!!.isPlaying
                ) {
                    videoView!!.stop()
                }
                changePage(position, false)
                if (position > 0) {
                    playVideo(position - 1, true)
                }
                if (position < viewModel.obItems.size - 1) {
                    playVideo(position + 1, true)
                }
            }
        })
    }

    internal fun changePage(pos: Int, forceRefresh: Boolean = false) {
        var position = pos
        // Negative positions are clamped to 0. Unless forceRefresh is set, selecting the page that
        // already owns the player does nothing.
        if (position < 0) position = 0
        if (position == curPlayPos && !forceRefresh) {
            return
        }
        // The player is stopped before it is moved, so the old stream does not keep running inside
        // the new page.
        if (videoView != null && (videoView!!.player != null) && videoView!!.player!!.isPlaying) {
            videoView!!.stop()
        }
        //查找support列表position位置item
        val viewItem = viewPagerLayoutManager?.findViewByPosition(position)
        // The item view may not exist yet when the layout has not finished after a scroll, so the
        // lookup is retried every 200 ms. retryCount grows after each retry and the chain stops
        // once it exceeds 5, resetting it to 0. A successful lookup also resets it to 0.
        if (viewItem == null) {
            val pos = position
            if (retryCount > 5) {
                retryCount = 0
                return
            }
            Utils.getHandler().postDelayed({
                changePage(pos, forceRefresh)
                retryCount++
            }, 200)
            return
        } else {
            retryCount = 0
        }
        // itemType 0 is an episode page that receives the player; itemType 1 is a page that shows
        // a draw ad.
        if (viewModel.obItems[position].itemType == 0) {
            val container = viewItem.findViewById<ViewGroup>(R.id.fl_video_container)
            // The lock overlay variant depends on the series vip value: 2 and 3 use their own
            // layouts, and anything else, including a missing videoInfo, uses in_lock.
            if (viewModel.lvAllEpisode.value != null &&
                viewModel.lvAllEpisode.value?.videoInfo != null &&
                viewModel.lvAllEpisode.value!!.videoInfo!!.vip == 2) {
                lockView = viewItem.findViewById(R.id.in_vip_lock2)
            } else if (viewModel.lvAllEpisode.value != null &&
                viewModel.lvAllEpisode.value?.videoInfo != null &&
                viewModel.lvAllEpisode.value!!.videoInfo!!.vip == 3) {
                lockView = viewItem.findViewById(R.id.in_vip_lock3)
            } else {
                lockView = viewItem.findViewById(R.id.in_lock)
            }
            tvCurrentPos = viewItem.findViewById(R.id.tv_play_time)
            tvCurrentDuration = viewItem.findViewById(R.id.tv_duration)
            sbCurrentSeek = viewItem.findViewById(R.id.sb)
            // The listener is rebound for each page. Progress is in 10 ms steps, so releasing at 1
            // 234 seeks to 12 340 ms.
            sbCurrentSeek?.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    videoView?.seek(seekBar.progress * 10L)
                }
            })
            // curPlayPos is set before playVideo, because playVideo and lockShow compare positions
            // against it.
            curPlayPos = position
            detachParentView(container)
            playVideo(curPlayPos, false)
        } else if (viewModel.obItems[position].itemType == 1) {
            curPlayPos = position
            val item = viewModel.obItems[position]
            if (item.ad != null) {
                val container = viewItem.findViewById<ViewGroup>(R.id.cl_container)
                if (item.ad?.expressAdView != null) {
                    // The tag records which position the container was filled for, so returning to
                    // the same page does not remove and re-add the ad view.
                    if (container.getTag(R.id.item_position) != position) {
                        //先清空,上滑下滑重复添加view
                        container.removeAllViews()
                        item.ad?.expressAdView?.let {
                            // A view can have only one parent, so the ad view is detached from its
                            // previous container before it is added here.
                            if (it.parent != null) {
                                (it.parent as ViewGroup).removeView(item.ad?.expressAdView)
                            }
                        }
                        container.addView(item.ad?.expressAdView)
                    }
                    //避免重复添加View
                    container.setTag(R.id.item_position, position)
                } else {
                    // No ad view yet, so one is loaded; the load callback calls changePage again
                    // if this page is still current.
                    requestDrawAd(pos, true)
                }
            } else {
                requestDrawAd(pos, true)
            }
        }
    }

    private fun requestDrawAd(position: Int, preLoad: Boolean) {
        // 绘制广告使用的是不同的LayoutItem
        var item = viewModel.obItems[position]
        // Episode items never carry a draw ad.
        if (item.itemType == 0) return
        if (item.ad != null) {
            // An already loaded ad is rendered only on a non-preload call; preloading leaves it
            // untouched.
            if (!preLoad) {
                item.ad?.render()
            }
        } else {
            val mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)
            // The window height plus the status bar height, converted to dp, sizes the ad for the
            // full screen.
            val screenHeightPx = DensityUtils.px2dip(
                (DensityUtils.getWindowWidthHeight().y + StatusBarUtil.getStatusBarHeight(this))
                    .toFloat()
            )
            // Requests one vertical express draw ad sized to the screen width in dp and that full
            // height.
            val adSlot = AdSlot.Builder()
                .setCodeId("YOUR_DRAW_AD_CODE_ID") // 广告id
                .setExpressViewAcceptedSize( // 广告width/height
                    TDUIUtils.getScreenWidthDp(this)
                        .toFloat(), screenHeightPx.toFloat()
                )
                .setSupportDeepLink(true).setAdCount(1) // 广告数量
                .setOrientation(1).build()
            //加载广告
            mTTAdNative?.loadExpressDrawFeedAd(adSlot, object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {}

                // The ad is stored on the item captured when the request started, and the page is
                // rebound only if the user is still on it.
                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    if (ads.isNullOrEmpty()) return
                    item.ad = ads[0]
                    item.ad?.render()
                    if (position == curPlayPos) {
                        changePage(position, true)
                    }
                }
            })
        }
    }

    internal fun playVideo(position: Int, isPreLoad: Boolean) {
        var item = viewModel.obItems[position]
        // Ad items go to requestDrawAd with the same preload flag.
        if (item.itemType == 1) {
            requestDrawAd(position, isPreLoad)
            return
        }
        // Lock handling happens only for the visible page; a preload skips it and at most fetches
        // a URL.
        if (!isPreLoad) {
            // play == 0 marks a locked episode. WAITUNLOCK and VIPUNLOCK always show the lock.
            // Other types are bought automatically when the user has buy reminders off and gold
            // covers the price: gold 120 at price 100 buys, while gold 80 shows the lock.
            if (item.obItem?.get()?.play == 0) {
                val unlock = item.obItem?.get()?.unlock
                if (unlock == UnLockType.WAITUNLOCK.type
                    || unlock == UnLockType.VIPUNLOCK.type) {
                    lockShow(lockView, position, true)
                } else {
                    val userInfo = TheaterUserManager.userInfoBase
                    if (userInfo != null && !userInfo.buyRemind) {
                        if ((TheaterUserManager.userInfo?.gold ?: 0)
                            >= (item.obItem?.get()?.price ?: 0)) {
                            item.buyEpisode()
                            return
                        }
                    }
                    lockShow(lockView, position, true)
                }
                return
            } else {
                // Unlocked episode, so any visible lock overlay is hidden.
                lockShow(lockView, position, false)
            }
        }
        // Without a URL, one is requested only when play == 1, and the result returns through
        // lvEpisodePlayUrl. With a URL, only a non-preload call starts playback.
        if (TextUtils.isEmpty(item.playUrl)) {
            if (item.obItem?.get()?.play == 1) {
                viewModel.getPlayUrl(viewModel.vid ?: "", position,
                    item.itemValue?.dramaNum ?: 1, isPreLoad)
            }
        } else {
            if (!isPreLoad) {
                autoPlayVideo(position, item.itemValue?.dramaNum ?: 1, item.playUrl!!)
            }
        }
    }

    /**
     * 显示章节选集
     *
     * @param dramaNum 当前集数
     */
    fun showChooseEpisodeDialog(dramaNum: Int) {
        // The previous selector is closed first so only one is open. lvAllEpisode must already be
        // loaded because of the non-null assertion.
        chooseEpisodeDialog?.dismiss()
        chooseEpisodeDialog = ChooseEpisodeDialog.show(
            this, viewModel.lvAllEpisode.value!!,
            viewModel, dramaNum
        )
    }

    private fun showChooseRechargeVipDialog(item: PlayControlItemVM) {
        rechargeVipDialog?.dismiss()
        // On success this screen is launched again at the same episode. Cancel posts the item to
        // lvShowRechargeVipWarn, whose observer shows the warning dialog.
        rechargeVipDialog = ChooseRechargeVipDialog.show(this, viewModel, item.itemValue?.unlock, object : RechargeVM.PayCallback {
            override fun prePayResult(orderId: String?) { }

            override fun onSuccess() {
                rechargeVipDialog?.dismiss()
                launch(item.itemValue?.vid ?: "", item.itemValue?.dramaNum ?: 1)
                rechargeVipDialog = null
            }

            override fun onCancel() {
                viewModel.lvShowRechargeVipWarn.value = item
            }

            override fun onFailure(msg: String?) { }
        })
    }

    private fun initClick() {
        // Toggles playback: when the player is not playing it resumes and shows the pause icon,
        // otherwise it pauses and shows the play icon.
        RxUtils.onMultiClick(ivControl) {
            if (!(videoView != null && (videoView!!.player != null) && videoView!!.player!!.isPlaying)) {
                videoView?.resume()
                ivControl?.setImageResource(R.mipmap.theater_pause)
                return@onMultiClick
            }
            videoView?.pause()
            ivControl?.setImageResource(R.mipmap.theater_play)
        }
    }

    private fun createVideoPlayback() = object : MyPlayerView.PlayerEventListener{
        // Vertical offset, 44 dp plus the status bar height, added to the tap's y before the heart
        // is drawn in doubleClickVideo.
        private val place = DensityUtils.dp2px(44f) + StatusBarUtil.getStatusBarHeight(this@EpisodePlayListActivity)
        // Only a stream tagged with curPlayPos is accepted, and false is returned for it. A stream
        // that became ready after the user moved on is stopped, and true is returned.
        override fun readyToPlay(): Boolean {
            dismissDialog()
            if (videoView?.getTag(R.id.item_position) == curPlayPos) {
                ivControl?.visibility = View.GONE
                sbCurrentSeek?.let {
                    // The seek max is the duration in 10 ms steps, for example 60 000 ms gives 6
                    // 000, or 0 when there is no player.
                    it.max = videoView!!.player?.let { player -> (player.duration / 10).toInt() } ?: 0
                }
                tvCurrentPos?.text = "00:00"
                tvCurrentDuration?.text = viewModel.getProgressText(
                    videoView!!.player?.duration ?: 0L
                )
                // A stream that becomes ready while a full-screen ad is up is paused at once, with
                // pausedManually false so onAdClose resumes it.
                if (adShowing) {
                    videoView?.pause()
                    pausedManually = false
                }
                return false
            }
            videoView?.stop()
            return true
        }

        override fun playProgress(current: Long, duration: Long) {
            sbCurrentSeek?.let {
                // Same 10 ms scale as the seek max: 30 000 ms sets progress to 3 000.
                it.progress = (current / 10).toInt()
            }
            tvCurrentPos?.text = viewModel.getProgressText(current)
        }

        override fun buffing() {
        }

        override fun clickVideo() {
            if (curPlayPos >= 0 && curPlayPos < viewModel.obItems.size) {
                val item = viewModel.obItems[curPlayPos]

                // A tap toggles the control overlay rather than playback. Showing it sets
                // obWhichBottom to 1 and pausedManually to true, and hiding it sets obWhichBottom
                // back to 0.
                if (ivControl!!.visibility == View.GONE) {
                    item.obWhichBottom.set(1)
                    ivControl!!.visibility = View.VISIBLE
                    if (videoView?.isPlaying == true) {
                        ivControl!!.setImageResource(R.mipmap.theater_pause)
                    } else {
                        ivControl!!.setImageResource(R.mipmap.theater_play)
                    }
                    pausedManually = true
                } else {
                    ivControl!!.visibility = View.GONE
                    item.obWhichBottom.set(0)
                }
            }
        }

        override fun doubleClickVideo(e: MotionEvent) {
            // Draws a heart at the tap point shifted by place, then sends a praise for the current
            // episode when the index is valid.
            LoveHelper.showLove(binding.rlRoot, e.x, e.y + place)
            if (curPlayPos >= 0 && curPlayPos < viewModel.obItems.size) {
                val item = viewModel.obItems[curPlayPos]
                if (item != null) {
                    viewModel.userVideoPraise(item)
                }
            }
        }

        override fun playComplete() {
            playNext()
        }

        override fun playError(error: PlaybackException) {
            // Clearing the URL makes playVideo fetch a fresh one. Retries continue while
            // getPlayUrlTimes is below 3, and after that only a toast is shown.
            viewModel.obItems[curPlayPos].playUrl = null
            if (viewModel.obItems[curPlayPos].getPlayUrlTimes < 3) {
                playVideo(curPlayPos, false)

            } else {
                ToastUtils.showShort("播放出现异常！")
            }
        }
    }

    /**
     * 播放下一集
     */
    internal fun playNext() {
        // The smooth scroll triggers onPageSelected, which binds and plays the next page; on the
        // last page the recommendation dialog opens instead.
        if (curPlayPos + 1 < viewModel.obItems.size) {
            binding.recyclerView.smoothScrollToPosition(curPlayPos + 1)
        } else {
            AfterLastEpisodeRecommendDialog.show(this@EpisodePlayListActivity)
        }
    }



    /**
     * @param position 索引
     * @param dramaNum 集数
     * @param playUrl 播放地址
     */
    private fun autoPlayVideo(position: Int, dramaNum: Int, playUrl: String) {
        // playCount is increased before processInteractionAd, so the first play passes 1. vid must
        // be non-null here because of the assertion.
        playCount++
        processInteractionAd()
        viewModel.addWatchRecord(viewModel.vid!!, dramaNum, viewModel.lvAllEpisode.value?.videoInfo?.publishTime ?: "")
        videoView?.start(playUrl)
        // The tag ties the stream to its page, and readyToPlay compares it with curPlayPos.
        videoView?.setTag(R.id.item_position, position)
    }

    /**
     * @description 添加播放器view到item的容器内
     */
    private fun detachParentView(rootView: ViewGroup) {
        // Removes the shared player and control from their previous page, then adds them to
        // rootView. The player goes in at index 0, below the page's other children, and the
        // control is centred at the bottom 50 dp up and hidden.
        if (videoView != null && videoView?.parent != null) {
            (videoView?.parent as ViewGroup).removeView(videoView)
        }
        if (ivControl != null && ivControl?.parent != null) {
            (ivControl?.parent as ViewGroup).removeView(ivControl)
        }
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        videoView!!.layoutParams = params
        videoView!!.alpha = 0f  //播放前隐藏播放器
        rootView.addView(videoView, 0, params)
        val controlParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        controlParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        controlParams.bottomMargin = DensityUtils.dp2px(50f)
        ivControl!!.visibility = View.GONE
        rootView.addView(ivControl, controlParams)
    }


    private fun guideAnim() {
        //本地无缓存才弹引导
        val guided = MMKVUtils.getInstance().decodeBoolean(EPISODE_GUIDE, false)
        if (guided) return
        // The flag is stored before animating, so even if the screen closes mid-animation the
        // guide is not shown again.
        MMKVUtils.getInstance().encode(EPISODE_GUIDE, true)

        binding.stvGuideTop.visibility = View.VISIBLE
        // Bounces the banner down by the status bar height and back over 1 s. repeatCount 4 gives
        // 5 passes, about 5 s, followed by a 200 ms fade. A cancel, as in onDestroy, hides it
        // instead.
        guideAnimator = ObjectAnimator.ofFloat(binding.stvGuideTop,
            "translationY",
            0f,
            StatusBarUtil.getStatusBarHeight(this@EpisodePlayListActivity).toFloat(),
            0f
        ).setDuration(1000)
        guideAnimator!!.repeatCount = 4
        guideAnimator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator?) { }

            override fun onAnimationEnd(p0: Animator?) {
                // The fade touches views, so it is skipped once the activity is destroyed.
                if (!this@EpisodePlayListActivity.isDestroyed) {
                    val animation = AlphaAnimation(1f, 0f)
                    animation.duration = 200
                    animation.fillAfter = true
                    binding.stvGuideTop.startAnimation(animation)
                }
            }

            override fun onAnimationCancel(p0: Animator?) {
                binding.stvGuideTop.visibility = View.GONE
            }

            override fun onAnimationRepeat(p0: Animator?) { }

        })
        guideAnimator!!.start()
    }

    private fun lockShow(target: View?, pos: Int, show: Boolean) {
        // Showing acts only on a GONE overlay, so repeated calls do not restart the slide-in
        // animation.
        if (show) { //不需要重复显示
            if (target != null && target.visibility == View.GONE) {
                target.visibility = View.VISIBLE
                target.findViewById<TextView>(R.id.tv_account_balance)?.apply {
                    text = HtmlCompat.fromHtml(
                        Utils.getContext().getString(R.string.theater_account_balance_format,
                        TheaterUserManager.userInfo?.gold?.toString() ?: "0"),
                        HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
                target.findViewById<TextView>(R.id.stv_buy)?.apply {
                    // The button label compares gold with this episode's price: gold 50 at price
                    // 60 shows the recharge text. The item at pos is cast to PlayControlItemVM.
                    text = if ((TheaterUserManager.userInfo?.gold ?: 0)
                        >= ((viewModel.obItems[pos] as PlayControlItemVM).itemValue?.price ?: 0))
                        "购买本集" else "余额不足，去充值"
                }
                target.clearAnimation()
                // Slides the overlay up from one full height below its place over 500 ms.
                val animation = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF,
                    0f, Animation.RELATIVE_TO_SELF,
                    0f, Animation.RELATIVE_TO_SELF,
                    1f, Animation.RELATIVE_TO_SELF,
                    0f
                )
                animation.duration = 500
                animation.fillAfter = true
                target.startAnimation(animation)
            }
        } else {
            // Hiding acts only on a VISIBLE overlay. For the current page it disappears at once;
            // for another page it slides down over 500 ms and then becomes GONE.
            if (target != null && target.visibility == View.VISIBLE) {
                target.clearAnimation()
                if (pos == curPlayPos) {
                    target.visibility = View.GONE
                } else {
                    val animation = TranslateAnimation(
                        Animation.RELATIVE_TO_SELF,
                        0f, Animation.RELATIVE_TO_SELF,
                        0f, Animation.RELATIVE_TO_SELF,
                        0f, Animation.RELATIVE_TO_SELF,
                        1f
                    )
                    animation.duration = 500
                    animation.fillAfter = true
                    animation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}

                        override fun onAnimationEnd(animation: Animation?) {
                            target.visibility = View.GONE
                        }

                        override fun onAnimationRepeat(animation: Animation?) {}
                    })
                    target.startAnimation(animation)
                }
            }
        }
    }

    /**
     * 按需展示插屏广告
     */
    private fun processInteractionAd() {
        // needShowInteractionAd makes the decision from the stored count of ads ever shown and
        // this session's playCount.
        val totalCount =
            MMKVUtils.getInstance().decodeInt(TOTAL_AD_PLAY_COUNT, 0)
        val needShow = viewModel.needShowInteractionAd(totalCount, playCount)
        if (needShow) {
            requestAd(true)
        }
    }

    /**
     * 请求广告
     *
     * @param show 是否直接显示
     */
    private fun requestAd(show: Boolean) {
        // With show false, a cached ad means nothing more is done. With show true, a cached ad is
        // shown immediately. Otherwise a new ad is loaded and shown on caching only when show was
        // true.
        if (adLoader != null && !show) {
            return
        }
        if (show && adLoader != null) {
            adLoader!!.showFullScreenVideoAd(this@EpisodePlayListActivity)
            return
        }
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(this@EpisodePlayListActivity)
        // The accepted size is a square whose side is the window width minus 40 dp, expressed in
        // dp.
        val screenWidthDp = DensityUtils.px2dip(
            (DensityUtils.getWindowWidthHeight().x - DensityUtils.dp2px(40f)).toFloat()
        )
        val adSlot: AdSlot
        adSlot = AdSlot.Builder()
            .setCodeId("YOUR_FULLSCREEN_AD_CODE_ID")
            .setExpressViewAcceptedSize(screenWidthDp.toFloat(), screenWidthDp.toFloat())
            .setSupportDeepLink(true)
            .setOrientation(1).build()
        mTTAdNative.loadFullScreenVideoAd(
            adSlot,
            object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, reason: String?) {
                    KLog.e("ad====>", "code=$code,reason=$reason")
                }

                override fun onFullScreenVideoAdLoad(ttFullScreenVideoAd: TTFullScreenVideoAd?) {}
                override fun onFullScreenVideoCached() {}
                override fun onFullScreenVideoCached(ttFullScreenVideoAd: TTFullScreenVideoAd?) {
                    // Cached here even when it will not be shown yet, so a later requestAd(true)
                    // can show it directly.
                    adLoader = ttFullScreenVideoAd
                    //测试广告没有创意时，会出现回调ad为null的情况，请测试时申请具有创意的广告代码位id
                    ttFullScreenVideoAd?.setFullScreenVideoAdInteractionListener(
                        object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                            override fun onAdShow() {
                                adLoader = null //插屏广告只消费一次
                                // Each display adds one to TOTAL_AD_PLAY_COUNT. A running video is
                                // paused with pausedManually false, so onAdClose resumes it.
                                adShowing = true
                                if (videoView != null && videoView?.isPlaying == true) {
                                    videoView?.pause()
                                    pausedManually = false
                                }
                                val totalCount = MMKVUtils.getInstance().decodeInt(TOTAL_AD_PLAY_COUNT, 0)
                                MMKVUtils.getInstance().encode(TOTAL_AD_PLAY_COUNT, totalCount + 1)
                            }

                            override fun onAdVideoBarClick() {}
                            // Resumes only when the player is stopped and the user had not paused
                            // it, then prefetches the next ad with show false.
                            override fun onAdClose() {
                                adShowing = false

                                if (videoView != null && !videoView!!.isPlaying) {
                                    if (!this@EpisodePlayListActivity.pausedManually) {
                                        videoView?.resume()
                                        this@EpisodePlayListActivity.pausedManually = false
                                    }
                                }
                                //到后台缓存下一个插屏广告
                                requestAd(false)
                            }
                            override fun onVideoComplete() {

                            }
                            override fun onSkippedVideo() {

                            }
                        })

                    // This load was started by a show request, so the ad is displayed as soon as
                    // it is cached.
                    if (show && ttFullScreenVideoAd != null) {
                        ttFullScreenVideoAd.showFullScreenVideoAd(this@EpisodePlayListActivity)
                    }
                }
            })
    }

    /**
     * 添加追剧
     */
    private fun showAddPursueWatchWarnDialog(): Boolean {
        // Shows the add-to-watchlist prompt only while the pursue button is visible. After the
        // prompt, the reward-unlock prompt gets a chance before the screen finishes.
        if (viewModel.obPursueWatchVisible.get() == View.VISIBLE) {
            AddPursueWatchWarnDialog.show(this, viewModel.lvAllEpisode.value?.videoInfo?.vid ?: ""
            ) {
                if (!processPrizewinningDialog()) finish()
            }
            return true
        }
        return false
    }

    /**
     * Reuses this activity for a new series or episode. curPlayPos becomes -1 so the next
     * changePage is not skipped as the same page, and prePlayCnt comes from the new intent. After
     * the reload, lvAllEpisode positions the list again.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        curPlayPos = -1
        viewModel.vid = intent?.getStringExtra("bundleId")
        prePlayCnt = intent?.getIntExtra("bundleData", -1) ?: -1
        ivControl!!.setImageResource(R.mipmap.theater_play)

        viewModel.requestData()
    }

    override fun onPause() {
        // Pauses the player directly and clears pausedManually, so onResume resumes what this
        // pause stopped.
        if ((videoView != null) && (videoView?.player?.isPlaying == true)) {
            videoView?.player?.pause()
            pausedManually = false
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Resumes unless the user paused by tapping, then clears the flag so only one resume is
        // suppressed.
        if (videoView != null && (videoView?.player?.isPlaying == false) && !pausedManually) {
            videoView?.resume()
        }
        pausedManually = false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back goes through processBack first; if nothing consumes it, the default handling runs.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (processBack()) {
                true
            } else {
                super.onKeyDown(keyCode, event)
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onDestroy() {
        // Releases the player and cancels the guide animator, whose cancel callback hides the
        // banner. Every ad held by an itemType 1 item is destroyed before the base class tears
        // down.
        videoView?.destroy()
        guideAnimator?.cancel()
        binding.stvGuideTop.clearAnimation()
        viewModel.obItems.forEach {
            if (it.itemType == 1) {
                it.ad?.destroy()
            }
        }
        super.onDestroy()
    }
}
