/*
 * Shows a centred prize tip that leads into a rewarded video ad, and reports through callback
 * whether the ad's reward was earned. onCreate fills in the text and starts a 3-second countdown.
 * When the countdown ends, or the user taps ivReward, requestAd runs. requestAd opens the ad on
 * the current activity and wires a listener that closes this dialog once the ad loads or fails.
 * The reward outcome is passed on when the ad closes.
 */
package com.alreno.playground.theater.ui.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import androidx.databinding.DataBindingUtil
import com.norlavio.mob.shell.business.rewardvideo.IRewardAdListener
import com.norlavio.mob.shell.business.rewardvideo.RewardRequestParams
import com.norlavio.mob.shell.business.rewardvideo.RewardVideoAd
import com.brimeto.base.function.Func1
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterPrizewinningTipDialogBinding
import com.alreno.playground.theater.network.TheaterUserManager
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.utils.KLog
import me.goldze.mvvmhabit.utils.MMKVUtils
import me.goldze.mvvmhabit.utils.RxUtils

/**
 * isToday chooses between the two tip texts, and decides whether a show time is recorded.
 */
class PrizewinningTipDialog(context: Context, val isToday: Boolean, val callback: Func1<Boolean>) : CenterPopupView(context) {

    private var binding : TheaterPrizewinningTipDialogBinding? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set only after requestAd has found a live activity; the tap handler checks it so repeated
     * taps start no second request.
     */
    private var adRequested = false
    //广告id
    private val adId = "YOUR_TOUTIAO_AD_CODE_ID"

    companion object {
        //sharepreference的key
        const val SHOW_TIME_KEY = "prizewinningDialogShowTime"

        /**
         * Outside touches and back presses are disabled, so the user cannot close the dialog
         * directly; in this class it is closed from the ad listener.
         */
        fun show(context: Context, isToday: Boolean, callback: Func1<Boolean>) : PrizewinningTipDialog {
            return XPopup.Builder(context)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(PrizewinningTipDialog(context,isToday,callback)).show() as PrizewinningTipDialog
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.theater_prizewinning_tip_dialog
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        // When isToday is false, the time is saved before the prize text is set.
        if (!isToday) {
            MMKVUtils.getInstance()
                    .encode(SHOW_TIME_KEY, System.currentTimeMillis())
            binding!!.tvTip.text = "恭喜你中奖了"
        } else {
            // A missing user info or unlockCnt falls back to 0, e.g. a null userInfoBase gives the
            // text with 0 episodes.
            binding!!.tvTip.text = String.format("免费再看%s集",TheaterUserManager.userInfoBase?.unlockCnt ?: 0)
        }
        binding!!.ivReward.text = String.format("看广告免费再看%d集",TheaterUserManager.userInfoBase?.unlockCnt?:0)

        //3秒后自动跳转
        countDownTimer = object: CountDownTimer(3000,1000){
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                requestAd()
            }

        }.start()
        RxUtils.onMultiClick(binding!!.ivReward,object :View.OnClickListener{
            override fun onClick(v: View) {
                // The timer is cancelled before the adRequested check, so after any tap the
                // countdown can no longer fire its own request.
                countDownTimer?.cancel()
                if (adRequested) return
                requestAd()
            }
        })
    }

    /**
     * 请求广告
     */
    fun requestAd(needShow :Boolean = true) {
        val requestParams: RewardRequestParams = RewardRequestParams.RewardParamsBuilder()
                .setAdSenseId("-1")
                .setToutiaoAdCodeId("YOUR_TOUTIAO_REWARD_AD_CODE_ID")
                .build()
        val rewardManager = RewardVideoAd()
        val activity = AppManager.getAppManager().currentActivity
        // Returning before adRequested is set leaves the tap free to try again once an activity is
        // available.
        if(activity == null || activity.isDestroyed) return
        adRequested = true
        rewardManager.openRewardVideo(activity, requestParams, object : IRewardAdListener {
            // A fresh flag per request; it turns true only in onRewardAdSuccess.
            private var verified = false
            override fun onRewardAdShow() {
                countDownTimer?.cancel()
                KLog.e("rewardAd","onRewardAdShow")
            }

            override fun onRewardAdClick() {
                KLog.e("rewardAd","onRewardAdClick")
            }

            override fun onRewardAdClose() {
                KLog.e(("rewardAd"),"onRewardAdClose verify=$verified")
                // Reports true only if onRewardAdSuccess fired before the close, otherwise false.
                callback.run(verified)
            }

            override fun onRewardSkipAd() {
                KLog.e("rewardAd","onRewardSkipAd")
            }

            override fun onRewardVideoAdFinish() {
                KLog.e(("rewardAd"),"onRewardVideoAdFinish")
            }

            override fun onRewardAdSuccess() {
                verified = true
                KLog.e("rewardAd","onRewardAdSuccess")
            }

            override fun onRewardAdFail() {
                callback.run(false)
                dismiss()
                KLog.e("rewardAd","onRewardAdFail")
            }

            override fun onRewardAdLoaded() {
                KLog.e("rewardAd","onRewardAdLoaded")
                // The dialog goes away once the ad is loaded, but this listener keeps its own
                // state and the callback, so the later close still reports.
                dismiss()
            }
        })
    }
}
