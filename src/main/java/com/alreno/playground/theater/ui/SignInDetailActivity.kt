/*
 * Shows the result of a daily sign-in: on start it asks the view model to sign in, then fills the
 * screen from lvDailySignIn with today's coins, the running count, tomorrow's reward and a
 * seven-day reward strip. A bottom button and the SignInSuccessDialog confirm path both call
 * requestRewardVideo, which plays a reward video. If the video reports success before it closes,
 * viewModel.videoDoubleGold() is called. Values arriving on lvDoubleGold are then added to the
 * shown total, and the button is locked. The rewardVideoLoading flag is shared by the click
 * handler and the video callbacks, so a second video is not requested while one is loading. A
 * banner ad loads on its own into the bottom container.
 */
package com.alreno.playground.theater.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import com.norlavio.mob.shell.business.express.ExpressRequestParams
import com.norlavio.mob.shell.business.express.INativeExpressAdData
import com.norlavio.mob.shell.business.express.INativeExpressListener
import com.norlavio.mob.shell.business.express.NativeExpressAd
import com.norlavio.mob.shell.business.rewardvideo.IRewardAdListener
import com.norlavio.mob.shell.business.rewardvideo.RewardRequestParams
import com.norlavio.mob.shell.business.rewardvideo.RewardVideoAd
import com.norlavio.reader.baselib.utils.ScreenUtils
import com.brimeto.base.base.BaseActivity
import com.brimeto.base.function.Func1
import com.brimeto.base.utils.SpannableUtils
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.bean.SignInDailyBean
import com.alreno.playground.theater.bean.SignInVideoDoubleGoldDataBean
import com.alreno.playground.theater.databinding.TheaterSignInDetailActivityBinding
import com.alreno.playground.theater.ui.dialog.SignInSuccessDialog
import com.alreno.playground.theater.viewmodel.SignInDetailVM
import me.goldze.mvvmhabit.utils.DensityUtils
import me.goldze.mvvmhabit.utils.KLog
import me.goldze.mvvmhabit.utils.RxUtils
import me.goldze.mvvmhabit.utils.ToastUtils

class SignInDetailActivity : BaseActivity<TheaterSignInDetailActivityBinding, SignInDetailVM>() {

    // K币翻倍按钮播放激励视频状态
    private var rewardVideoLoading = false

    private val adSpaceId = "YOUR_AD_CODE_ID_1"

    private val adSpaceIdAlt = "YOUR_AD_CODE_ID_2"

    /**
     * Switches the doubling button between its active look and its used look. When enable is
     * false, the button is also disabled, so taps stop reaching the click handler. The label then
     * reads that today's reward was already claimed.
     */
    private fun processDoubleGoldStatus(enable: Boolean) {
        binding.inBottom.stvGetGoldDouble.run {
            isEnabled = enable
            if (enable) {
                setShaderStartColor(0xFFFFEFE0.toInt())
                setShaderEndColor(0xFFFEDEBB.toInt())
                setTextColor(ContextCompat.getColor(this@SignInDetailActivity, R.color.theater_color_b46e03))
                text = HtmlCompat.fromHtml(
                    getString(R.string.theater_sign_in_reward_video_double_gold),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            } else {
                setShaderStartColor(0xFFF6A089.toInt())
                setShaderEndColor(0xFFF6987B.toInt())
                setTextColor(0xFFD26220.toInt())
                text = "今日已领取"
            }
        }
    }

    /**
     * Expects at least seven entries, one per day in order. Entries past index 6 are ignored.
     */
    private fun processSignInDailyInfo(signInDaily: List<SignInDailyBean>) {
        // A shorter list leaves every day view as it was, instead of throwing on the fixed indexes
        // below.
        if (signInDaily.size < 7) return

        val bean1 = signInDaily[0]
        binding.inBottom.tvDay1Gold.text = bean1.gold.toString()
        processSignInGoldStatus(binding.inBottom.ivDay1Gold, bean1.status == "1")

        val bean2 = signInDaily[1]
        binding.inBottom.tvDay2Gold.text = bean2.gold.toString()
        processSignInGoldStatus(binding.inBottom.ivDay2Gold, bean2.status == "1")

        val bean3 = signInDaily[2]
        binding.inBottom.tvDay3Gold.text = bean3.gold.toString()
        processSignInGoldStatus(binding.inBottom.ivDay3Gold, bean3.status == "1")

        val bean4 = signInDaily[3]
        binding.inBottom.tvDay4Gold.text = bean4.gold.toString()
        processSignInGoldStatus(binding.inBottom.ivDay4Gold, bean4.status == "1")

        val bean5 = signInDaily[4]
        binding.inBottom.tvDay5Gold.text = bean5.gold.toString()
        processSignInGoldStatus(binding.inBottom.ivDay5Gold, bean5.status == "1")

        val bean6 = signInDaily[5]
        binding.inBottom.tvDay6Gold.text = bean6.gold.toString()
        processSignInGoldStatus(binding.inBottom.ivDay6Gold, bean6.status == "1")

        val bean7 = signInDaily[6]
        // Day 7 shows its base gold plus the extra "give" amount as one styled text. For example,
        // gold 20 and give 50 render as "20K币 + 50K币", with the numbers larger than the units.
        binding.inBottom.tvDay7GoldTip.text = String.format("累计签到7天可得%dK币奖励", bean7.give)
        binding.inBottom.tvDay7Gold.text = SpannableUtils.getSpanTxt(
            arrayOf(
                bean7.gold.toString(),
                "K币 + ",
                bean7.give.toString(),
                "K币"
            ), intArrayOf(
                DensityUtils.sp2px(20f),
                DensityUtils.sp2px(12f),
                DensityUtils.sp2px(20f),
                DensityUtils.sp2px(12f)
            ), intArrayOf(
                0xFFC42111.toInt(),
                0xFFB46E03.toInt(),
                0xFFC42111.toInt(),
                0xFFB46E03.toInt()
            )
        )
        processSignInGoldStatus(binding.inBottom.ivDay7Gold, bean7.status == "1")
        // The tip about the seven-day bonus is hidden once day 7 is received and shown again
        // otherwise. This is because the same activity can rebind when lvDailySignIn emits again.
        if (bean7.status == "1") {
            binding.inBottom.tvDay7GoldTip.visibility = View.GONE
        } else {
            binding.inBottom.tvDay7GoldTip.run {
                text = String.format("累计签到7天可得%sK币奖励", bean7.give)
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Swaps the icon and resizes the view. Received days use a 38dp square and pending days a 27dp
     * square, so a claimed day stands out. If layoutParams is null, the size is left alone and
     * only the image changes.
     */
    private fun processSignInGoldStatus(goldImg: ImageView, hasReceived: Boolean) {
        if (hasReceived) {
            goldImg.setImageResource(R.mipmap.theater_ic_gold_received)
            val layoutParams = goldImg.layoutParams
            layoutParams?.also {
                val size = DensityUtils.dp2px(38f)
                it.height = size
                it.width = size
            }
            // Assigning layoutParams back is what makes the view apply the new width and height.
            goldImg.layoutParams = layoutParams
        } else {
            goldImg.setImageResource(R.mipmap.theater_ic_gold)
            val layoutParams = goldImg.layoutParams
            layoutParams?.also {
                val size = DensityUtils.dp2px(27f)
                it.height = size
                it.width = size
            }
            goldImg.layoutParams = layoutParams
        }
    }

    /**
     * The accepted height is 0 and the width is the full screen width in pixels. The ad therefore
     * chooses its own height to fit that width.
     */
    private fun requestBanner() {
        val screenWidth = ScreenUtils.getScreenWidth(this)
        val expressRequestParams: ExpressRequestParams =
            ExpressRequestParams.Builder().setAdToutiaoCodeId("YOUR_BANNER_CODE_ID").setAdSenseId("-1")
                .setExpressViewAcceptedHeight(0f).setExpressViewAcceptedWidth(screenWidth.toFloat())
                .build()
        NativeExpressAd(this).loadNativeExpressAd(
            expressRequestParams,
            object : INativeExpressListener<INativeExpressAdData?> {
                override fun onExpressAdLoaded(data: INativeExpressAdData?) {
                    // Only a loaded ad with a non-null view replaces the container contents. A
                    // null ad leaves any earlier banner in place.
                    val adView = data?.adView
                    adView?.let {
                        binding.inBottom.adContainer.removeAllViews()
                        binding.inBottom.adContainer.addView(it)
                    }
                }

                override fun onExpressAdShow() {

                }

                override fun onExpressAdFailed(error: String?) {

                }

                override fun onExpressAdClick() {

                }

                override fun onExpressAdClose() {

                }
            }
        )
    }

    /**
     * The loading dialog and rewardVideoLoading stay set until onRewardAdShow or onRewardAdFail
     * runs. Until then, button taps are ignored.
     */
    private fun requestRewardVideo() {
        showDialog("获取翻倍K币中")
        rewardVideoLoading = true
        val params = RewardRequestParams.RewardParamsBuilder()
            .setAdSenseId("10008")
            .setToutiaoAdCodeId("YOUR_REWARD_VIDEO_CODE_ID")
            .build()

        val rewardVideoAd = RewardVideoAd()
        rewardVideoAd.openRewardVideo(this, params, object : IRewardAdListener {

            // Each call creates a new listener, so verified starts false for every video. It
            // becomes true only when onRewardAdSuccess fires.
            private var verified = false

            override fun onRewardAdLoaded() {
                KLog.e("rewardAd", "onRewardAdLoaded")
            }

            override fun onRewardAdShow() {
                dismissDialog()
                rewardVideoLoading = false
                KLog.e("rewardAd", "onRewardAdShow")
            }

            override fun onRewardAdClick() {
                KLog.e("rewardAd", "onRewardAdClick")
            }

            override fun onRewardAdSuccess() {
                verified = true
                KLog.e("rewardAd", "onRewardAdSuccess")
            }

            override fun onRewardSkipAd() {
                KLog.e("rewardAd", "onRewardSkipAd")
            }

            override fun onRewardVideoAdFinish() {
                KLog.e("rewardAd", "onRewardVideoAdFinish")
            }

            override fun onRewardAdFail() {
                dismissDialog()
                rewardVideoLoading = false
                // After a failure, the button is re-enabled so the user can try again.
                processDoubleGoldStatus(true)
                KLog.e("rewardAd", "onRewardAdFail")
            }

            // If the video succeeded, the button is disabled right away, before the doubling
            // result arrives. If it was skipped or left unverified, the button stays usable. Only
            // a verified close asks the view model to double the coins.
            override fun onRewardAdClose() {
                KLog.e("rewardAd", "onRewardAdClose verify=$verified")
                processDoubleGoldStatus(!verified)
                if (verified) {
                    viewModel.videoDoubleGold()
                }
            }
        })
    }

    /**
     * Builds a two-part text: the fixed sign-in message at 32sp, then the coin amount at 40sp. For
     * example, gold 15 renders as "15K币".
     */
    private fun setSuccessTip(gold: Int) {
        val successTip = SpannableUtils.getSpanTxt(
            arrayOf("本次签到成功\n获得", String.format("%dK币", gold)),
            intArrayOf(DensityUtils.sp2px(32f), DensityUtils.sp2px(40f)),
            intArrayOf(0xFFFFFFFF.toInt(), 0xFFFFEBD0.toInt())
        )

        binding.tvSignSuccessTip.text = successTip
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.theater_sign_in_detail_activity
    }

    /**
     * The sign-in request and the banner request start together, each on every call of initData.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        viewModel.signIn()
        requestBanner()

        RxUtils.onMultiClick(binding.inBottom.stvGetGoldDouble, object : View.OnClickListener {
            override fun onClick(v: View?) {
                // This guard works together with the debounced click from RxUtils.onMultiClick,
                // which blocks taps while a video is loading.
                if (rewardVideoLoading) {
                    return
                }

                requestRewardVideo()
            }
        })
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.lvDailySignIn.observe(this, Observer { signInInfoBean ->
            // 签到成功信息
            setSuccessTip(signInInfoBean.nowGold)
            // K币翻倍信息
            processDoubleGoldStatus(signInInfoBean.double == 1)

            // The success dialog appears only when status is "1". A true result from the dialog
            // starts the same reward video flow as the button.
            if (signInInfoBean.status == "1") {
                SignInSuccessDialog.show(
                    this@SignInDetailActivity,
                    signInInfoBean,
                    object : Func1<Boolean> {
                        override fun run(param: Boolean?) {
                            if (param == true) {
                                requestRewardVideo()
                            }
                        }
                    })
            }

            binding.tvNickName.run {
                text = SpannableUtils.highLightText(
                    String.format("您已累计签到%s天", signInInfoBean.signCnt),
                    signInInfoBean.signCnt.toString(),
                    0xFFC42111.toInt()
                )
            }
            binding.tvTomorrowSignInGold.run {
                text = SpannableUtils.highLightText(
                    String.format("明日可获得%sK币", signInInfoBean.nextGold),
                    signInInfoBean.nextGold.toString(), 0xFFC42111.toInt()
                )
            }

            // A null list skips the seven-day strip entirely.
            signInInfoBean.list?.also {
                processSignInDailyInfo(it)
            }
        })
        viewModel.lvDoubleGold.observe(
            this@SignInDetailActivity,
            Observer<SignInVideoDoubleGoldDataBean>() {
                // The total adds the doubled amount to today's sign-in coins. Without a sign-in
                // value, it falls back to 0. For example, nowGold 15 and gold 15 show and toast
                // 30.
                val totalGold = (viewModel.lvDailySignIn.value?.nowGold ?: 0) + it.gold
                setSuccessTip(totalGold)
                ToastUtils.showLong(String.format("%dK币已到账", totalGold))

                // The button is locked after the doubling is credited, whatever state the video
                // callbacks left it in.
                processDoubleGoldStatus(false)
            })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
