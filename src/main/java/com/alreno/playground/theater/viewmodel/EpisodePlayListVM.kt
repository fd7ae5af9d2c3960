/*
 * Backs a vertical list of episodes for one video. requestData fetches every episode and keeps the
 * raw list in originItems. It then rebuilds obItems as PlayControlItemVM rows, putting an ad row
 * (itemType 1) before each episode that needDrawAd selects. The adapter and obItemBinding pick a
 * layout per itemType and fill the lock panels of episodes whose play flag is 0. Because ad rows
 * shift indices, getTargetRealPos maps an episode number to its index in either list. The unlock
 * and follow calls finish by relaunching EpisodePlayListActivity.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import android.graphics.Color
import android.view.View
import android.view.animation.AnimationUtils
import androidx.databinding.ViewDataBinding
import com.brimeto.base.adapter.CommonBindingRecyclerAdapter
import com.brimeto.base.utils.SpannableUtils
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.EpisodeDataBean
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.bean.bus.AddPursueWatchBus
import com.alreno.playground.theater.databinding.TheaterItemEpisodePlayerAdLayoutBinding
import com.alreno.playground.theater.databinding.TheaterItemEpisodePlayerControllLayoutBinding
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.network.TheaterUserManager
import com.alreno.playground.theater.ui.EpisodePlayListActivity
import com.alreno.playground.theater.utils.DateUtils
import com.alreno.playground.theater.viewmodel.item.PlayControlItemVM
import com.alreno.playground.theater.viewmodel.item.RechargeValueItemVM
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.DensityUtils
import me.goldze.mvvmhabit.utils.RxUtils
import me.goldze.mvvmhabit.utils.Utils
import me.goldze.mvvmhabit.utils.systembar.StatusBarUtil
import me.tatarka.bindingcollectionadapter2.ItemBinding

class EpisodePlayListVM(application: Application) : PlayListVM(application) {

    /**原始数据**/
    var originItems: List<EpisodeInfoBean>? = null
    /**
     * Carries the row whose open-VIP button was tapped; it is set only through rechargeVip.
     */
    val lvRechargeVipDialog = SingleLiveEvent<PlayControlItemVM>()

    /**
     * Falls back to the parent's result and then scans the chosen list, keeping the last index
     * whose dramaNum matches. For example, with episodes 1 to 6 and one ad row placed before the
     * fourth, episode 4 is index 3 in originItems but index 4 in obItems.
     */
    override fun getTargetRealPos(dramaNum: Int, fromOrigin: Boolean): Int {
        var pos = super.getTargetRealPos(dramaNum, fromOrigin)
        if (fromOrigin) {
            // If originItems is still null, the parent's position is returned unchanged.
            originItems?.forEachIndexed { index, item ->
                if (item.dramaNum == dramaNum) {
                    pos = index
                }
            }
        } else {
            // Rows whose itemValue is null never match here.
            obItems.forEachIndexed { index, item ->
                if (item.itemValue?.dramaNum == dramaNum) {
                    pos = index
                }
            }
        }
        return pos
    }

    fun addPursueWatchAfterLock(vid: String, dramaNum: Int) {
        // No lifecycle provider and a null owner are passed, so this request is not tied to this
        // screen's lifecycle.
        TheaterModel.addPursueWatch(null, vid).safeSubscribe(object : HttpSubscribeImpl<BaseResponse<Map<String, String>>>(null) {
            override fun onBusinessSuccess(response: BaseResponse<Map<String, String>>) {
                // Only a status of "1" posts the follow event; any other status still falls
                // through to the relaunch in onComplete.
                if ("1" == (response.result as Map<String, String?>?)?.get("status")) {
                    RxBus.getDefault().post(AddPursueWatchBus(vid))
                }
            }

            // The relaunch happens in both onComplete and onError, so the player opens whichever
            // way the follow request ends.
            override fun onComplete() {
                super.onComplete()
                EpisodePlayListActivity.launch(vid, dramaNum)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                EpisodePlayListActivity.launch(vid, dramaNum)
            }
        })
    }

    //在指定位置插入广告条目
    fun addDrawAd(pos: Int) {
        // Inserting at pos shifts every later row down by one, so indices found earlier through
        // getTargetRealPos go stale.
        obItems.add(pos, PlayControlItemVM(this, null, null, pos, 1).apply { itemType = 1 })
    }

    /**是否需要插入插屏广告**/
    fun needShowInteractionAd(playAdCount: Int, totalPlayCount: Int): Boolean {
        // The zero check on cpAdInterVal keeps the modulo from dividing by zero. Example: with
        // cpCoverCnt=3, cpAdInterVal=2 and cpCount=5, totalPlayCount 3 and 5 return true, 2 and 4
        // return false, and every count returns false once playAdCount reaches 5.
        val userInfoBaseBean = TheaterUserManager.userInfoBase
        if (userInfoBaseBean != null && userInfoBaseBean.cpAdInterVal != 0) {
            //是否播放过的次数
            if (playAdCount >= userInfoBaseBean.cpCount) return false
            //是否达到界面插屏广告的最少有效播放集数（第N集开始才能显示插屏广告）
            if (totalPlayCount < userInfoBaseBean.cpCoverCnt) return false
            //看第N集开始才能显示广告，之后每隔M集显示一次（cp_cover_cnt=N cp_ad_inter_val=M）
            if ((totalPlayCount - userInfoBaseBean.cpCoverCnt) % userInfoBaseBean.cpAdInterVal == 0)
                return true
        } else {
            return false
        }
        return false
    }

    /**是否需要播放间歇广告**/
    fun needDrawAd(pos: Int, episodeInfoBean: EpisodeInfoBean): Boolean {
        // Locked episodes (play 0) never get an ad row in front of them.
        if (episodeInfoBean.play == 0) return false
        val userInfoBaseBean = TheaterUserManager.userInfoBase
        // Uses the same cp fields as needShowInteractionAd, but counts list indices. With
        // cpCoverCnt=3 and cpAdInterVal=4, indices 3, 7 and 11 return true.
        if (userInfoBaseBean != null && userInfoBaseBean.cpAdInterVal != 0) {
            //没有超过最少播放集数的
            if (pos < userInfoBaseBean.cpCoverCnt) return false
            //看N集之后每M集插入一次广告
            if ((pos - userInfoBaseBean.cpCoverCnt) % userInfoBaseBean.cpAdInterVal == 0) return true
        }
        return false
    }

    fun getProgressText(lastPositon: Long): String? {
        // The position is in milliseconds and is reduced to whole seconds before formatting.
        return DateUtils.conversionCountdown(lastPositon / 1000L, 2, 1)
    }

    val adapter: CommonBindingRecyclerAdapter<PlayControlItemVM> =
        object : CommonBindingRecyclerAdapter<PlayControlItemVM>() {
            override fun onBindBinding(
                binding: ViewDataBinding,
                variableId: Int,
                layoutRes: Int,
                position: Int,
                item: PlayControlItemVM?
            ) {
                // The parent binds the view model first; the code below only adds view setup that
                // depends on the row type.
                super.onBindBinding(binding, variableId, layoutRes, position, item)
                if (item?.itemType == 0) {
                    val controllBinding = binding as TheaterItemEpisodePlayerControllLayoutBinding
                    // Both animations are loaded again on every bind of a control row.
                    controllBinding.vs.inAnimation =
                        AnimationUtils.loadAnimation(Utils.getContext(), R.anim.dialog_enter_bottom_2_top)
                    controllBinding.vs.outAnimation =
                        AnimationUtils.loadAnimation(Utils.getContext(), R.anim.dialog_exit_top_2_bottom)

                    // requestData sets this value only after obItems has been rebuilt, so it is
                    // null until the first successful load.
                    val episodeDataBean: EpisodeDataBean? = lvAllEpisode.value

                    controllBinding.tvEpisodeDesc.text = String.format(
                        "《%s》更新到%s集",
                        episodeDataBean?.videoInfo?.name,
                        episodeDataBean?.videoInfo?.publishCount
                    )

                    controllBinding.tvTitle.text = String.format("第%s集", item.itemValue?.dramaNum)

                    // The item_value tag marks a title view as already padded. Recycled views
                    // therefore get the status-bar height and padding only once, not on every
                    // rebind.
                    if (controllBinding.tvTitle.getTag(R.id.item_value) == null) {
                        StatusBarUtil.setHeightAndPadding(Utils.getContext(), controllBinding.tvTitle)
                        controllBinding.tvTitle.setTag(R.id.item_value, true)
                    }

                    // The lock panel depends on the video's vip mode: 2 shows follow and open-VIP
                    // actions, 3 shows a full lock, and any other value shows the paid-unlock
                    // price panel.
                    if (item.obItem?.get()?.let { it.play == 0 } == true) {
                        //锁集
                        if (episodeDataBean?.videoInfo?.vip == 2) {
                            controllBinding.inVipLock2.tvUpdatedDesc.text =
                                String.format(
                                    "每日%s点更新%s集\n点击追剧获取更新通知",
                                    episodeDataBean.videoInfo?.publishHour, episodeDataBean.videoInfo?.publishNum
                                )
                            RxUtils.onMultiClick(controllBinding.inVipLock2.tvPursueWatch) { item.addPursueWatch(true) }
                            // Passes the row found at the bound position to rechargeVip.
                            RxUtils.onMultiClick(controllBinding.inVipLock2.tvOpenVip) { rechargeVip(obItems[position]) }
                        } else if (episodeDataBean?.videoInfo?.vip == 3) {
                            //完全锁集
                            RxUtils.onMultiClick(controllBinding.inVipLock3.tvOpenVip) { }
                        } else {
                            //付费解锁
                            controllBinding.inLock.tvGoldPrice.text = SpannableUtils.getSpanTxt(
                                arrayOf(
                                    "价格：",
                                    String.format("%dK币", item.itemValue?.price)
                                ),
                                intArrayOf(DensityUtils.sp2px(18f), DensityUtils.sp2px(18f)),
                                intArrayOf(Color.parseColor("#1d1d1d"), Color.parseColor("#FF935F"))
                            )
                            controllBinding.inLock.tvOriginalPrice.text =
                                String.format("%dK币", item.itemValue?.originalPrice)
                            controllBinding.inLock.tvDiscount.text =
                                String.format("%d折", item.itemValue?.discount)
                            val userInfoBean = TheaterUserManager.userInfo
                            //是否是vip用户
                            if (userInfoBean?.vipStatus == 1) {
                                controllBinding.inLock.tvBuyBottomTip.text = "您是会员用户，可以观看会员专属剧集 >"
                                controllBinding.inLock.gpVip.visibility = View.VISIBLE
                            } else {
                                controllBinding.inLock.tvBuyBottomTip.text =
                                    String.format("开通会员，享受%d折优惠 >", item.itemValue?.discount)
                                controllBinding.inLock.gpVip.visibility = View.GONE
                            }
                        }
                    }
                } else if (item?.itemType == 1) {
                    val adLayoutBinding = binding as TheaterItemEpisodePlayerAdLayoutBinding
                }
            }
        }

    /**
     * Both layouts bind the row through BR.viewModel. A null row throws at the !!, and an itemType
     * other than 0 or 1 gets no layout set.
     */
    val obItemBinding: ItemBinding<PlayControlItemVM> =
        ItemBinding.of<PlayControlItemVM> { itemBinding, _, vm ->
            if (vm!!.itemType == 0) {
                itemBinding.set(BR.viewModel, R.layout.theater_item_episode_player_controll_layout)
            } else if (vm.itemType == 1) {
                itemBinding.set(BR.viewModel, R.layout.theater_item_episode_player_ad_layout)
            }
        }

    /**
     * Runs only when vid is set, after the parent's own request.
     */
    override fun requestData() {
        super.requestData()
        vid?.also {
            TheaterModel.getEpisodeAllVideo(lifecycleProvider, it)
                .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<EpisodeDataBean>>(this@EpisodePlayListVM) {
                    override fun onBusinessSuccess(response: BaseResponse<EpisodeDataBean>) {
                        // A missing videoInfo leaves both obItems and lvAllEpisode untouched.
                        if (response.result?.videoInfo == null) return
                        // An isRack value of 1 hides the follow button. That visibility later
                        // decides in videoUnlock whether to follow before relaunching.
                        obPursueWatchVisible.set(if (response.result?.videoInfo?.isRack == 1) View.GONE else View.VISIBLE)
                        //构造播放列表list
                        obItems.clear()
                        //记录原先数据顺序
                        originItems = response.result?.list
                        //插播广告分割
                        response.result?.list?.forEachIndexed { index, episodeInfoBean ->
                            if (needDrawAd(index, episodeInfoBean)) obItems.add(
                                PlayControlItemVM(
                                    this@EpisodePlayListVM, null, null,
                                    obItems.size, 1
                                ).apply { itemType = 1 }
                            )
                            // The position argument is obItems.size at creation, so it equals the
                            // row's index including earlier ad rows. Example: with cpCoverCnt=2,
                            // cpAdInterVal=3 and all episodes playable, episode indices 0 and 1
                            // become rows 0 and 1; index 2 gets an ad at row 2 and the episode at
                            // row 3; index 5 gets an ad at row 6 and the episode at row 7.
                            obItems.add(
                                PlayControlItemVM(
                                    this@EpisodePlayListVM, response.result?.videoInfo, episodeInfoBean,
                                    obItems.size, 1
                                )
                            )
                        }
                        // Published last so that observers see a completed obItems.
                        lvAllEpisode.value = response.result
                    }
                })
        }
    }

    fun videoUnlock(vid: String, dramaNum: Int) {
        TheaterModel.adVideoUnlock(lifecycleProvider, vid, dramaNum)
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<Map<String, String>>>(this) {
                override fun onBusinessSuccess(response: BaseResponse<Map<String, String>>) {
                    // With status "1", the video is followed first when the follow button is
                    // showing, then the player is relaunched. Any other status closes the screen.
                    if ("1" == (response.result as Map<String, String?>?)?.get("status")) {
                        if (obPursueWatchVisible.get() == View.VISIBLE) {
                            addPursueWatchAfterLock(vid, dramaNum)
                        } else {
                            EpisodePlayListActivity.launch(vid, dramaNum)
                        }
                    } else {
                        finish()
                    }
                }
            })
    }


    fun rechargeVip(itemV: PlayControlItemVM) {
        // Posting the row lets the observer know which episode the VIP purchase is for.
        lvRechargeVipDialog.value = itemV
    }

    /**
     * Holds a list row together with the chosen recharge option as one value.
     */
    data class RechargeData(
        val playControlItemVM: PlayControlItemVM,
        val rechargeValueItemVM: RechargeValueItemVM
    )
}
