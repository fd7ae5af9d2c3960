/*
 * Bottom popup on EpisodePlayListActivity that fetches a recommended vid as soon as it is created.
 * Once a vid arrives, it counts down three seconds, then opens that vid's play list and closes.
 * Clicking b opens the recommendation early; with no vid yet, it either waits for the request in
 * flight or fetches again. The click path and the request callbacks share isRefreshing,
 * recommendVid and retryGetRecommendVidCount, and a business or network failure finishes the host
 * activity. Dismissing cancels the timer so it cannot launch after the popup closes.
 */
package com.alreno.playground.theater.ui.dialog

import android.os.CountDownTimer
import android.text.TextUtils

import androidx.databinding.DataBindingUtil

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterAfterLastEpisodeRecommendDialogBinding
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.ui.EpisodePlayListActivity

import io.reactivex.rxjava3.disposables.Disposable

import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.http.ResponseThrowable
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.RxUtils
import me.goldze.mvvmhabit.utils.Utils

class AfterLastEpisodeRecommendDialog(val activity: EpisodePlayListActivity): BottomPopupView(activity) {
    var binding: TheaterAfterLastEpisodeRecommendDialogBinding? = null
    private var recommendVid: String? = null
    /**
     * True from the request's subscription until onComplete or onFailed; clickWatchRightNow checks
     * it to avoid starting a second fetch.
     */
    var isRefreshing: Boolean = false
    /**
     * Counts fetches started by clicks while no vid is known; every successful response resets it
     * to 0.
     */
    private var retryGetRecommendVidCount: Int = 0
    private var countDownTimer: CountDownTimer? = null

    override fun getImplLayoutId(): Int {
        return R.layout.theater_after_last_episode_recommend_dialog
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        RxUtils.onMultiClick(binding!!.b) { clickWatchRightNow() }
        getVideoEndRecommend()
    }

    override fun onDismiss() {
        super.onDismiss()
        countDownTimer?.cancel()
    }

    private fun clickWatchRightNow() {
        if (!TextUtils.isEmpty(recommendVid)) {
            // The timer is stopped first so its onFinish cannot launch the same vid a second time.
            countDownTimer?.cancel()
            EpisodePlayListActivity.launch(recommendVid, -1)
            dismiss()
        } else {
            if (isRefreshing) {
                // A request is in flight, so the click is re-checked every 500 ms until it settles
                // instead of starting a parallel fetch.
                Utils.getHandler().postDelayed({ clickWatchRightNow() }, 500)
            } else {
                // Example: starting at 0, four clicks with no vid and no request in flight raise
                // the count to 4 and fetch each time; the fifth such click sees 4 > 3 and finishes
                // the activity.
                if (retryGetRecommendVidCount > 3) {
                    activity.finish()
                    return
                }
                retryGetRecommendVidCount++
                getVideoEndRecommend()
            }
        }
    }

    fun getVideoEndRecommend() {
        TheaterModel
            .getVideoEndRecommend(null)
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<Map<String, String>>>(activity.getViewModel()) {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    isRefreshing = true
                }

                override fun onBusinessSuccess(response: BaseResponse<Map<String, String>>) {
                    val result = response.result as Map<String, String?>?
                    recommendVid = result?.get("vid")
                    // A success resets the retry count even with no vid; an empty vid leaves the
                    // countdown unstarted, so only a click can trigger another fetch.
                    retryGetRecommendVidCount = 0
                    if (!TextUtils.isEmpty(recommendVid)) {
                        startCountDown()
                    }
                }

                override fun onBusinessFail(response: BaseResponse<Map<String, String>>?) {
                    super.onBusinessFail(response)
                    // Any business failure closes the whole host activity, not just the popup.
                    activity.finish()
                }

                override fun onFailed(throwable: ResponseThrowable?) {
                    super.onFailed(throwable)
                    activity.finish()
                    isRefreshing = false
                }

                override fun onComplete() {
                    super.onComplete()
                    isRefreshing = false
                }
            })
    }

    fun startCountDown() {
        // 3000 ms total with 1000 ms ticks. Ticks report just under each whole second, e.g. 2999 /
        // 1000 + 1 = 3, so the label shows 3, 2, 1.
        countDownTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.b?.text = String.format("立即观看 | %d", (millisUntilFinished / 1000 + 1).toInt())
            }

            override fun onFinish() {
                // Uses the same launch arguments as the early click, with -1 as the second value,
                // then closes the popup.
                EpisodePlayListActivity.launch(recommendVid, -1)
                dismiss()
            }
        }.apply {
            start()
        }
    }

    companion object {
        fun show(activity: EpisodePlayListActivity): AfterLastEpisodeRecommendDialog {
            return XPopup.Builder(activity)
                .asCustom(AfterLastEpisodeRecommendDialog(activity)).show() as AfterLastEpisodeRecommendDialog
        }
    }
}
