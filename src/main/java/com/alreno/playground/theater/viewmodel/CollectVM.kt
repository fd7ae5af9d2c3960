/*
 * Loads a video list (pursueWatch) and a watch-record list (watchRecord), and publishes both
 * together through lvCollectData. Each loadData call creates a fresh CollectData, which both
 * requests fill. Bit 0b01 of hasReceiveAll marks the watch-record request finished and bit 0b10
 * marks the video-list request finished. notifyData posts only when both bits are set, unless
 * justWatch is true. Only a refresh requests watch records, and the video-list cursor refreshVid
 * is read from and written back to a static field on PlaygroundHomeFragment.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.brimeto.base.viewmodel.LoadMoreViewModel
import com.alreno.playground.theater.bean.TheaterListDataBean
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.ui.PlaygroundHomeFragment
import io.reactivex.rxjava3.disposables.Disposable
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl

class CollectVM : LoadMoreViewModel {
    constructor(application: Application) : super(application) {

    }

    /**
     * One load's results, shared by both requests' callbacks; a new instance per loadData keeps an
     * older load's callbacks from filling the newer one.
     */
    class CollectData(val isRefresh: Boolean) {
        //追剧
        var pursueWatch: TheaterListDataBean? = null

        //观看记录
        var watchRecord: TheaterListDataBean? = null

        //是否处理完毕
        var hasReceiveAll = 0

        /**
         * 仅展示观看记录
         */
        var justWatch = false
    }

    /**
     * Receives one CollectData per load, once both requests have finished, or as soon as
     * notifyData is called if justWatch is set.
     */
    val lvCollectData: MutableLiveData<CollectData> = MutableLiveData()

    //精选id
    var refreshVid: String? = null

    /**
     * Reads the page counter after the base call.
     */
    override fun loadData(isRefresh: Boolean) {
        super.loadData(isRefresh)
        val collectData = CollectData(isRefresh)
        if (isRefresh) {
            //处理观看记录
            refreshVid = PlaygroundHomeFragment.choiceRefreshVid
            // refreshVid is only re-read on refresh, so load-more requests reuse the vid captured
            // at the last refresh.
            requestWatchRecode(collectData)
        } else {
            // A load-more request skips watch records, so its bit is preset and notifyData waits
            // only for the video list.
            collectData.hasReceiveAll = collectData.hasReceiveAll or 0b01
        }

        TheaterModel.getVideoList(
            lifecycleProvider,
            "1",
            refreshVid,
            page,
            5
        )
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<TheaterListDataBean>>(this) {
                override fun onBusinessSuccess(response: BaseResponse<TheaterListDataBean>) {
                    response.result?.let { bean ->
                        //获取精选信息赋值
                        collectData.pursueWatch = bean
                        if ((bean.list?.size ?: 0) > 0) {
                            // Saves the vid of the last item, e.g. index 4 of a 5-item list, for
                            // the next refresh to pass in.
                            PlaygroundHomeFragment.choiceRefreshVid =
                                bean.list?.get(bean.list!!.size - 1)?.vid
                        }
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    // Set in both onComplete and onError, so a failed video request still lets
                    // notifyData post, with pursueWatch left null.
                    collectData.hasReceiveAll = collectData.hasReceiveAll or 0b10
                    notifyData(collectData)
                    if (viewModel == null) {
                        this@CollectVM.dismissDialog()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    collectData.hasReceiveAll = collectData.hasReceiveAll or 0b10
                    notifyData(collectData)
                    if (viewModel == null) {
                        this@CollectVM.dismissDialog()
                    }
                }
            })
    }

    fun notifyData(data: CollectData) {
        // justWatch bypasses the bit check and posts whatever has arrived so far.
        if (data.justWatch) {
            lvCollectData.value = data
            return
        }
        // Example refresh: watch records finish first, giving 0b01, so nothing is posted; the
        // video list then ORs 0b10, giving 0b11, and the data is posted once.
        if (data.hasReceiveAll == 0b11) {
            lvCollectData.value = data
        }
    }


    /**
     * Passes null rather than this to the subscriber and handles the loading dialog itself,
     * showing it in onSubscribe and dismissing it in both completion paths.
     */
    fun requestWatchRecode(collectData: CollectData) {
        TheaterModel.getWatchRecordList(
            lifecycleProvider,
            1,
            5
        )
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<TheaterListDataBean>>(null) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // No dialog is shown when only watch records are to be displayed.
                    if (!collectData.justWatch) {
                        this@CollectVM.showDialog()
                    }
                }
                override fun onBusinessSuccess(response: BaseResponse<TheaterListDataBean>) {
                    response.result?.let { bean ->
                        //获取观看记录
                        collectData.watchRecord = bean
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    // Marks watch records as finished on success or failure, leaving watchRecord
                    // null if the request failed.
                    collectData.hasReceiveAll = collectData.hasReceiveAll or 0b01
                    notifyData(collectData)
                    this@CollectVM.dismissDialog()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    collectData.hasReceiveAll = collectData.hasReceiveAll or 0b01
                    notifyData(collectData)
                    this@CollectVM.dismissDialog()
                }
            })
    }


}
