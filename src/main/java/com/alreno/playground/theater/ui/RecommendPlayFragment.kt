/*
 * Plays a vertically paged feed of recommended episodes, using one MyPlayerView and one play icon
 * that are moved into whichever page is selected. Page selections from ViewPagerLayoutManager go
 * to changePage, which binds that page's seek bar, re-parents the shared views and calls
 * playVideo. playVideo either starts playback or asks RecommendPlayVM for a URL, and the
 * lvEpisodePlayUrl observer picks the flow back up when a URL arrives. Player callbacks move the
 * seek bar, retry failed URLs and hand completion to EpisodePlayListActivity, while visibility
 * callbacks pause and resume playback using needNext and manualPause.
 */
package com.alreno.playground.theater.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import androidx.lifecycle.Observer
import com.google.android.exoplayer2.PlaybackException
import com.brimeto.base.base.RefreshFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.EpisodeDataBean
import com.alreno.playground.theater.bean.bus.AddPursueWatchBus
import com.alreno.playground.theater.databinding.TheaterRecommendPlayFragmentBinding
import com.alreno.playground.theater.utils.LoveHelper
import com.alreno.playground.theater.viewmodel.PlayListVM
import com.alreno.playground.theater.viewmodel.RecommendPlayVM
import com.alreno.playground.theater.viewmodel.item.PlayControlItemVM
import com.alreno.playground.theater.widget.MyPlayerView
import com.alreno.playground.theater.widget.viewpagerlayoutmanager.OnViewPagerListener
import com.alreno.playground.theater.widget.viewpagerlayoutmanager.ViewPagerLayoutManager
import io.reactivex.rxjava3.functions.Consumer
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.utils.KLog
import me.goldze.mvvmhabit.utils.ToastUtils
import me.goldze.mvvmhabit.utils.Utils

class RecommendPlayFragment : RefreshFragment<TheaterRecommendPlayFragmentBinding, RecommendPlayVM>() {

    private var viewPagerLayoutManager: ViewPagerLayoutManager? = null
    /**
     * Single player instance shared by all pages; it is created once in initData and moved between
     * page containers.
     */
    private var playerView: MyPlayerView? = null

    /**
     * Set when playback completes and another episode follows; the next user-visible callback
     * consumes it to scroll one page down.
     */
    private var needNext = false
    /**
     * Index of the page the player is attached to; -1 means no page has been bound yet.
     */
    private var currentPosition = -1
    private var seekBar: SeekBar? = null
    private var controlImage: ImageView? = null
    /**
     * True only when the user paused by tapping; this stops onUserVisible from resuming a video
     * the user chose to pause.
     */
    private var manualPause = false
    /**
     * Counts delayed attempts to find a page view that is not laid out yet; it is reset to 0 on
     * success or when changePage gives up.
     */
    private var retryCount = 0
    /**
     * Non-null only until the first onUserVisible after a restore, which then skips the automatic
     * data request.
     */
    private var savedState: Bundle? = null

    override fun getRefreshView(): SmartRefreshLayout = binding.srl

    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.theater_recommend_play_fragment
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        savedState = savedInstanceState
        controlImage = ImageView(requireContext())
        controlImage!!.setImageResource(R.mipmap.theater_play)
        playerView = MyPlayerView(requireContext())
        playerView!!.setPlayEventListener(createVideoPlayback())
    }

    override fun initVariableId(): Int = BR.viewModel

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.lvAllEpisode.observe(this, object : Observer<EpisodeDataBean> {
            override fun onChanged(t: EpisodeDataBean) {
                // Posting lets the RecyclerView lay out the new items first, so changePage(0) can
                // find page 0's view.
                binding.recyclerView.post(object : Runnable {
                    override fun run() {
                        changePage(0)
                    }
                })
            }
        })
        viewModel.lvEpisodePlayUrl.observe(this, object : Observer<PlayListVM.EpisodePlayUrl> {
            override fun onChanged(t: PlayListVM.EpisodePlayUrl) {
                // If the URL belongs to a different page, the list is scrolled there first so
                // changePage can find that page's view; for the current page, playVideo can now
                // start because the URL is present.
                if (t.position != currentPosition) {
                    binding.recyclerView.scrollToPosition(t.position)
                    changePage(t.position)
                } else {
                    playVideo(t.position, false)
                }
            }
        })
        // Hides the add-to-pursue control on every loaded item whose vid matches the event, so
        // more than one item can be updated.
        viewModel.addRxBus(RxBus.getDefault().toObservable(AddPursueWatchBus::class.java)
            .subscribe(object : Consumer<AddPursueWatchBus> {
                override fun accept(t: AddPursueWatchBus) {
                    for (vm in viewModel.obItems) {
                        if (TextUtils.equals(vm.itemValue?.vid, t.vid)) {
                            vm.obPursueWatchVisible.set(View.GONE)
                        }
                    }
                }
            })
        )
    }

    override fun onDestroy() {
        if (playerView != null) {
            playerView!!.destroy()
        }
        super.onDestroy()
    }

    override fun onFirstUserInvisible() {
        super.onFirstUserInvisible()
        pauseVideo()
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        // The layout manager is installed lazily on the first visibility, before the first data
        // request.
        setViewPagerLayoutManager()
        viewModel.requestData()
    }

    override fun onUserInvisible() {
        super.onUserInvisible()
        pauseVideo()
    }

    override fun onUserVisible() {
        super.onUserVisible()
        // With an empty list the request is made unless the fragment was restored; savedState is
        // cleared below, so only the first visible pass after a restore skips it.
        if (viewModel.obItems.size == 0) {
            if (savedState == null) {
                viewModel.requestData()
            }
        } else {
            // A finished episode moves the feed to the next page instead of resuming. With
            // currentPosition 2 and 5 items it scrolls to 3, and at the last index nothing
            // happens.
            if (needNext) {
                if (currentPosition + 1 < viewModel.obItems.size) {
                    binding.recyclerView.smoothScrollToPosition(currentPosition + 1)
                }
            } else if (playerView != null && !playerView!!.isPlaying && !manualPause) {
                playerView!!.resume()
                controlImage!!.visibility = View.GONE
            }
            // Both flags are cleared after every visible pass on a non-empty list, so they affect
            // only one return.
            manualPause = false
            needNext = false
        }
        savedState = null
    }

    /**
     * Records the watch with the item's vid and publish time, then starts the player; playUrl must
     * already be set, which playVideo checks.
     */
    private fun autoPlayVideo(itemVm: PlayControlItemVM) {
        itemVm.itemValue?.vid?.let {
            viewModel.addWatchRecord(it, 1, itemVm.itemValue.publishTime)
        }
        playerView?.start(itemVm.playUrl!!)
    }

    private fun changePage(position: Int) {
        if (position == currentPosition) {
            //已是当前页面
            if (playerView?.player?.isPlaying == true) {

            }
            return
        }
        // The shared player is stopped before it is moved to the new page so the old video does
        // not keep playing.
        if (playerView?.player?.isPlaying == true) {
            playerView?.stop()
        }
        val itemView = viewPagerLayoutManager?.findViewByPosition(position)
        if (itemView == null) {
            //刚请求回来的数据，adapter刚刷新，itemView没准备好，需要延时再获取一次
            if (retryCount > 5) {
                retryCount = 0
                return
            }
            Utils.getHandler().postDelayed(object : Runnable {
                override fun run() {
                    changePage(position)
                    retryCount++
                }
            }, 200)
            return
        }
        retryCount = 0
        val flVideoContainer = itemView.findViewById<ViewGroup>(R.id.fl_video_container)
        seekBar = itemView.findViewById(R.id.sb)
        seekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Seek bar values are player positions divided by 10, so they are multiplied back: a
            // progress of 1234 seeks to 12340.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                playerView?.seek(seekBar.progress * 10L)
            }
        })

        // currentPosition is updated only once a page view exists, so a failed lookup leaves the
        // previous page current.
        currentPosition = position

        detachParentView(flVideoContainer)

        playVideo(currentPosition, false)
    }

    private fun createVideoPlayback(): MyPlayerView.PlayerEventListener {
        return object : MyPlayerView.PlayerEventListener {
            override fun buffing() {

            }

            override fun playProgress(current: Long, duration: Long) {
                if (seekBar != null) {
                    // A current position of 12345 becomes a progress of 1234, the same
                    // divide-by-10 scale used for max in readyToPlay.
                    seekBar!!.progress = (current / 10).toInt()
                }
            }

            override fun playComplete() {
                //自动播放下一首
                if (currentPosition + 1 < viewModel.obItems.size) {
                    needNext = true
                    // Passes the finished item's vid and the value 2 to EpisodePlayListActivity;
                    // needNext then scrolls to the next page when this fragment is visible again.
                    val episodeVid = viewModel.obItems[currentPosition].obItem.get()?.vid ?: ""
                    EpisodePlayListActivity.launch(episodeVid, 2)
                }
            }

            override fun playError(error: PlaybackException) {
                // Clearing the URL makes playVideo fetch a new one; retries stop once the item's
                // getPlayUrlTimes reaches 3.
                viewModel.obItems[currentPosition].playUrl = null
                if (viewModel.obItems[currentPosition].getPlayUrlTimes < 3) {
                    playVideo(currentPosition, false)
                } else {
                    ToastUtils.showShort("播放出现异常！")
                }
            }

            override fun readyToPlay(): Boolean {
                // Playback can become ready after the user has left, so it is paused at once in
                // that case.
                if (!isUserVisible) {
                    pauseVideo()
                }
                controlImage!!.visibility = View.GONE
                dismissDialog()

                if (seekBar != null) {
                    // The max uses the same divide-by-10 scale: a duration of 95000 gives a max of
                    // 9500, and a missing player gives 0.
                    seekBar!!.max = if (playerView!!.player?.duration != null) (playerView!!.player!!.duration / 10).toInt() else 0
                }

                return false
            }

            override fun doubleClickVideo(event: MotionEvent) {
                LoveHelper.showLove(binding.container, event.x, event.y)
                // The heart animation always plays, but a praise is sent only when currentPosition
                // points at a loaded item, so nothing is sent before the first page is bound.
                if (currentPosition < 0 || currentPosition >= viewModel.obItems.size) {
                    return
                }

                viewModel.obItems[currentPosition]?.let {
                    viewModel.userVideoPraise(it)
                }
            }

            override fun clickVideo() {
                // A tap toggles between pausing, which shows the play icon and marks the pause as
                // manual, and resuming, which hides the icon.
                if (controlImage!!.visibility == View.GONE) {
                    controlImage!!.visibility = View.VISIBLE
                    playerView?.pause()
                    manualPause = true
                } else {
                    controlImage!!.visibility = View.GONE
                    if (playerView != null && !playerView!!.isPlaying) {
                        playerView!!.resume()
                    }
                }
            }
        }
    }

    /**
     * A View can have only one parent, so both shared views are removed from their old page before
     * being added here. The player goes in at index 0, under the container's other children, and
     * the icon is centred on top of it and hidden.
     */
    private fun detachParentView(rootView: ViewGroup) {
        if (playerView != null) {
            val parent = playerView!!.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(playerView)
            }
        }

        if (controlImage != null) {
            val parent = controlImage!!.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(controlImage)
            }
        }

        val playerP = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        playerView!!.layoutParams = playerP
        rootView.addView(playerView, 0, playerP)

        val controlP =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        controlP.gravity = Gravity.CENTER
        controlImage!!.visibility = View.GONE
        rootView.addView(controlImage, controlP)
    }

    /**
     * Pauses because of a visibility change, not a tap, so manualPause is cleared to let
     * onUserVisible resume later.
     */
    private fun pauseVideo() {
        if (playerView != null && playerView!!.isPlaying) {
            playerView!!.pause()
            controlImage!!.visibility = View.VISIBLE
            manualPause = false
        }
    }

    /**
     * Without a cached URL, it asks the view model for one using the item's vid and dramaNum,
     * defaulting to 1. With a URL, it plays only when isPreLoad is false, so preloading neighbours
     * never starts playback.
     */
    private fun playVideo(position: Int, isPreLoad: Boolean) {
        val itemVm = viewModel.obItems[position]
        val playUrl = itemVm?.playUrl
        if (TextUtils.isEmpty(playUrl)) {
            //获取播放链接
            viewModel.getPlayUrl(
                itemVm?.obItem?.get()?.vid ?: "",
                position, itemVm.itemValue?.dramaNum ?: 1, isPreLoad
            )
        } else {
            if (!isPreLoad) {
                autoPlayVideo(itemVm)
            }
        }
    }

    private fun setViewPagerLayoutManager() {
        viewPagerLayoutManager = ViewPagerLayoutManager(activity)
        binding.recyclerView.layoutManager = viewPagerLayoutManager
        viewPagerLayoutManager!!.setOnViewPagerListener(object : OnViewPagerListener {
            override fun onInitComplete() {
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
                KLog.e("mira====> onPageRelease isNext=$isNext,position=$position")
            }

            // After pausing any other page, it binds the selected page and preloads URLs for the
            // pages before and after it. For example, on page 0 of 3 only page 1 is preloaded.
            override fun onPageSelected(position: Int, isBottom: Boolean) {
                if (position != currentPosition && playerView != null && playerView!!.player != null) {
                    //暂停当前页面的播放器
                    if (playerView!!.player!!.isPlaying) {
                        playerView!!.pause()
                    }
                }
                //播放当前页的视频
                changePage(position)
                //预加载前后的播放地址
                if (position > 0) {
                    playVideo(position - 1, true)
                }
                if (position < viewModel.obItems.size - 1) {
                    playVideo(position + 1, true)
                }
            }
        })
    }
}
