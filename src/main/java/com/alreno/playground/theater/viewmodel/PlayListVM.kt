/*
 * Keeps the per-episode item view models of a drama playlist and fetches the play link for a given
 * list position. The link is stored on that item and, unless emitUrl is true, published through
 * lvEpisodePlayUrl. Failed link requests count up on the item's getPlayUrlTimes, and a success
 * resets it to zero. Follow events arriving over RxBus toggle the follow button on each item whose
 * organizeId matches. Praise requests refresh the item's praise flag, count and drawable, and
 * getTargetRealPos maps a one-based episode number to a list index, open for subclasses to change.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import android.text.TextUtils
import android.view.View

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData

import com.brimeto.base.viewmodel.RefreshViewModel
import com.alreno.playground.theater.bean.EpisodeDataBean
import com.alreno.playground.theater.bean.EpisodeInfoBean
import com.alreno.playground.theater.bean.PraiseDataBean
import com.alreno.playground.theater.bean.VideoPlayerUrlData
import com.alreno.playground.theater.bean.bus.AddFollowBus
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.viewmodel.item.PlayControlItemVM

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.http.ResponseThrowable
import me.goldze.mvvmhabit.network.HttpSubscribeImpl

/**
 * 描述: 剧集播放列表
 */
open class PlayListVM(application: Application) : RefreshViewModel(application) {
    // 专辑的id
    var vid: String? = null
    /**
     * getPlayUrl indexes this list by position when the response arrives, so that position must
     * still exist in the list at that moment.
     */
    val obItems = ObservableArrayList<PlayControlItemVM>()

    // 整个剧集的请求结果
    val lvAllEpisode = MutableLiveData<EpisodeDataBean>()

    // 当前剧集的播放链接请求结果
    val lvEpisodePlayUrl = MutableLiveData<EpisodePlayUrl>()

    // 选集点击 进行播放
    val lvClickChooseEpisode = SingleLiveEvent<EpisodeInfoBean>()

    // 取消充值
    val lvCancelRecharge = MutableLiveData<EpisodePlayListVM.RechargeData>()

    // vip购买引导
    val lvShowRechargeVipWarn = SingleLiveEvent<PlayControlItemVM>()

    // 追剧状态
    val obPursueWatchVisible = ObservableInt()

    override fun addRxBus(disposable: Disposable?) {
        super.addRxBus(disposable)
    }

    /**
     * The success handler is empty, so recording a watch changes no state in this view model.
     */
    fun addWatchRecord(vid: String, cnt: Int, publishTime: String) {
        TheaterModel.addWatchRecord(lifecycleProvider, vid, cnt, publishTime)
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<Any>>(null) {
                override fun onBusinessSuccess(response: BaseResponse<Any>) {

                }
            })
    }

    /**
     * Carries the vid, the resolved url, the list position and the episode number so the observer
     * can tie the link back to the item it belongs to.
     */
    data class EpisodePlayUrl(val vid: String, val url: String, val position: Int, val dramaNum: Int)

    /**
     * 获取播放url
     * vid: 视频名 dramNum：剧集数
     * emitUrl: 为false时通过lvEpisodePlayUrl通知播放
     */
    fun getPlayUrl(vid: String, position: Int, dramaNum: Int, emitUrl: Boolean = false) {
        /**
         * An empty vid returns before any request is made, leaving the item's url and retry count
         * untouched.
         */
        if (TextUtils.isEmpty(vid)) return
        TheaterModel.getEpisodePlayUrl(lifecycleProvider, vid, dramaNum)
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<VideoPlayerUrlData>>(null) {
                override fun onBusinessSuccess(response: BaseResponse<VideoPlayerUrlData>) {
                    // A null url in the result still overwrites playUrl with null and resets the
                    // counter, but nothing is emitted below.
                    obItems[position].playUrl = response.result?.url
                    obItems[position].getPlayUrlTimes = 0
                    // With emitUrl true the link is only stored on the item; with false it is also
                    // posted to lvEpisodePlayUrl for playback.
                    if (!emitUrl) {
                        response.result?.url?.let {
                            lvEpisodePlayUrl.value = EpisodePlayUrl(vid, it, position, dramaNum)
                        }
                    }
                }

                override fun onFailed(throwable: ResponseThrowable?) {
                    super.onFailed(throwable)
                    // Each failed request adds one, so two failures followed by a success end with
                    // the counter at 0.
                    obItems[position].getPlayUrlTimes++
                }

                override fun onBusinessFail(response: BaseResponse<VideoPlayerUrlData>?) {
                    super.onBusinessFail(response)
                    obItems[position].getPlayUrlTimes++
                }
            })
    }

    override fun registerRxBus() {
        super.registerRxBus()
        addRxBus(
            RxBus.getDefault().toObservable(AddFollowBus::class.java).subscribe(object : Consumer<AddFollowBus> {
                override fun accept(beans: AddFollowBus) {
                    obItems.forEach {
                        // The organizeId comes from videoInfo when it is non-null, otherwise from
                        // itemValue.
                        val innerId = if (it.videoInfo != null) it.videoInfo?.organizeId else it.itemValue?.organizeId
                        if (TextUtils.equals(innerId, beans.organizeId)) {
                            // isAdd true hides the follow button on matching items, and false
                            // shows it again.
                            if (beans.isAdd) {
                                it.obAddFollowVisible.set(View.GONE)
                            } else it.obAddFollowVisible.set(View.VISIBLE)
                        }
                    }
                }
            })
        )
    }

    /**
     * 用户剧集视频点赞
     */
    fun userVideoPraise(itemV: PlayControlItemVM, force: Boolean = false) {
        val item = itemV.itemValue
        // Returns when the item has no itemValue, or when it is already praised and force is
        // false, so a repeat praise on a praised item is ignored unless forced.
        if (item == null || (itemV.obIsPraise.get() && !force)) return
        // A null vid or id is sent as an empty string.
        TheaterModel.userVideoPraise(item.vid ?: "", item.id ?: "", item.dramaNum)
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<PraiseDataBean>>(null) {
                override fun onBusinessSuccess(response: BaseResponse<PraiseDataBean>) {
                    response.result?.let {
                        // Only a praiseStatus of "1" counts as praised; a null status is read as
                        // "0".
                        itemV.obIsPraise.set((it.praiseStatus ?: "0") == "1")
                        itemV.obPraiseCnt.set(it.praiseCnt)
                        itemV.obPraiseDrawable.set(itemV.getLikeRes())
                    }
                }
            })
    }

    /**
     * Episode 1 maps to index 0 and episode 5 to index 4; fromOrigin is ignored here.
     */
    open fun getTargetRealPos(dramaNum: Int, fromOrigin: Boolean = false): Int {
        return dramaNum - 1
    }
}
