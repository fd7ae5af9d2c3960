/*
 * Daily sign-in screen. initView fills the user header from LoginManager, asks the presenter for
 * the sign-in list, loads a banner ad and wires the clicks. getSignInListSuccess draws one cell
 * per list entry, counts signed entries into consecutiveDays and sets the button text, which
 * onSignClick later compares to choose between leaving and signing in. A successful sign-in
 * reaches signSuccess, which reloads the list and opens SignSuccessDialog. From that dialog the
 * user either watches a reward video that, once rewarded and closed, requests the double sign-in,
 * or gives up and is shown an interstitial. The sign, record and close actions also upload
 * statistic events carrying consecutiveDays.
 */
package com.norlavio.reader.bookshelf.ui;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavio.mob.shell.business.interstitial.InterstitialAd;
import com.norlavio.mob.shell.business.interstitial.InterstitialAdListener;
import com.norlavio.mob.shell.business.interstitial.InterstitialAdRequestParams;
import com.norlavio.mob.shell.business.novel.INovelAdListener;
import com.norlavio.mob.shell.business.novel.INovelNativeAdData;
import com.norlavio.mob.shell.business.novel.NovelNativeAd;
import com.norlavio.mob.shell.business.novel.NovelNativeAdRequestParams;
import com.norlavio.mob.shell.business.rewardvideo.IRewardAdListener;
import com.norlavio.mob.shell.business.rewardvideo.RewardRequestParams;
import com.norlavio.mob.shell.business.rewardvideo.RewardVideoAd;
import com.norlavio.reader.baselib.BindingAppCompatActivity;
import com.norlavio.reader.baselib.InterstitialAdDialog;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.utils.GlideUtils;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.utils.ToastUtils;
import com.norlavio.reader.bookshelf.R;
import com.norlavio.reader.bookshelf.bean.SignInBean;
import com.norlavio.reader.bookshelf.bean.SignResultBean;
import com.norlavio.reader.bookshelf.contract.ISignContract;
import com.norlavio.reader.bookshelf.databinding.BookshelfSignBinding;
import com.norlavio.reader.bookshelf.presenter.SignPresenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.goldze.mvvmhabit.utils.RxUtils;

public class SignActivity extends
        BindingAppCompatActivity<BookshelfSignBinding, ISignContract.ISignActivityView, SignPresenter> implements
        ISignContract.ISignActivityView {


    /**
     * Limits the page-view event (eid 773) in getSignInListSuccess to the first list load, so the
     * reloads that signSuccess triggers do not upload it again.
     */
    boolean firstLoad = true;

    /**
     * Number of entries with status 1 in the latest sign-in list. It is 0 until that list arrives,
     * is sent as the "day" parameter of each click event, and is handed to SignSuccessDialog.
     */
    int consecutiveDays;
    /**
     * Kept so the interstitial close callback can dismiss the dialog hosting the ad; stays null if
     * no ad view was ever delivered.
     */
    InterstitialAdDialog interstitialDialog;

    /**
     * Formats today's date in the device's default time zone. The result is compared as text with
     * each entry's getDate(), so an entry counts as today only when its date uses the same
     * yyyy-MM-dd form.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 打开签到记录
     */
    private void openSignRecord(View view) {
        // Opens the record screen first, then uploads the click event with item sign_record; this
        // activity stays on the back stack.
        this.startActivity(new Intent(this, SignRecordActivity.class));
        new NovelStatisticBuilder()
                .setEid("774")
                .setSrcEid("772")
                .addExtendParams("vip_status", LoginManager.getUserVipType())
                .addExtendParams("item", "sign_record")
                .addExtendParams("day", consecutiveDays)
                .upload();
    }



    /**
     * Requests a native banner for the top of the page. When it loads, its view, if any, is
     * appended to adContainerLl, and the other callbacks only report statistics under the
     * sign_first_banner position.
     */
    private void getAdView() {
        NovelNativeAdRequestParams adRequestParams = new NovelNativeAdRequestParams.Builder()
                .setAdGdtCodeId("YOUR_GDT_BANNER_CODE_ID")
                .setAdToutiaoCodeId("YOUR_TOUTIAO_BANNER_CODE_ID")
                .setAdSenseId("10013")
                .setAppId("YOUR_APP_ID")
                .setAdStyleCodeId(10003)
                .build();
        // The request event is uploaded before the load call, ahead of any success or fail result
        // reported by the callbacks below.
        NovelStatisticBuilder.upLoadAdRequest("sign_first_banner");
        new NovelNativeAd().loadNovelNativeAd(this, adRequestParams, new INovelAdListener<INovelNativeAdData>() {
            @Override
            public void onNovelAdClick() {
                Log.e("showExitInterstitialAd", "onNovelAdClick");
                NovelStatisticBuilder.upLoadAdClick("sign_first_banner");
            }

            @Override
            public void onNovelAdClose() {
                Log.e("showExitInterstitialAd", "onNovelAdClose");
                NovelStatisticBuilder.upLoadAdClose("sign_first_banner");
            }

            @Override
            public void onNovelAdFailed(String message) {
                NovelStatisticBuilder.upLoadAdResult("sign_first_banner", "fail", message);
                Log.e("showExitInterstitialAd", "onNovelAdFailed");
            }

            @Override
            public void onNovelAdShow() {
                Log.e("showExitInterstitialAd", "onNovelAdShow");
                NovelStatisticBuilder.upLoadAdShow("sign_first_banner");
            }

            @Override
            public void onNovelAdLoaded(INovelNativeAdData novelNativeAdData) {
                NovelStatisticBuilder.upLoadAdResult("sign_first_banner", "success", "");
                // A loaded ad can still return no view, and the container is then left empty.
                View view = novelNativeAdData.getAdView();
                if (view != null) {
                    binding.adContainerLl.addView(view);
                }
            }
        });

    }


    /**
     * 签到
     */
    private void onSignClick(View view) {
        // The button text doubles as state. getSignInListSuccess and signSuccess set it to this
        // exact string once today is signed, so a match means leave the screen and any other text
        // means request a sign-in. The string must stay identical in all three places.
        if (TextUtils.equals("已签到，点击前往看书", binding.signBtn.getText().toString())) {
            new NovelStatisticBuilder()
                    .setEid("774")
                    .setSrcEid("772")
                    .addExtendParams("vip_status", LoginManager.getUserVipType())
                    .addExtendParams("item", "post_sign")
                    .addExtendParams("day", consecutiveDays)
                    .upload();
            finish();
        } else {
            new NovelStatisticBuilder()
                    .setEid("774")
                    .setSrcEid("772")
                    .addExtendParams("vip_status", LoginManager.getUserVipType())
                    .addExtendParams("item", "sign")
                    .addExtendParams("day", consecutiveDays)
                    .upload();
            // The result comes back through signSuccess, which refreshes the list and shows the
            // reward dialog.
            mPresenter.startSignIn();
        }

    }


    private void initListener() {

        RxUtils.onMultiClick(binding.recordTv, this::openSignRecord);
        RxUtils.onMultiClick(binding.signBtn, this::onSignClick);
        RxUtils.onMultiClick(binding.closeIv, this::onBackClick);
    }

    /**
     * 点击关闭
     */
    private void onBackClick(View view) {
        // The close click reports item back with the current day count before finishing.
        new NovelStatisticBuilder()
                .setEid("774")
                .setSrcEid("772")
                .addExtendParams("vip_status", LoginManager.getUserVipType())
                .addExtendParams("item", "back")
                .addExtendParams("day", consecutiveDays)
                .upload();
        finish();
    }


    /**
     * 放弃领取后展示插屏广告
     */
    private void showInterstitialAd() {
        // Interstitial shown after the user declines the double reward. The view-taking
        // onInterstitialAdLoaded below hosts any returned view in an InterstitialAdDialog; the
        // no-argument overload only logs.
        InterstitialAdRequestParams adRequestParams = new InterstitialAdRequestParams.Builder()
                .setAdSenseId("10012")
                .setAdGdtCodeId("YOUR_GDT_INTERSTITIAL_CODE_ID")
                .setAdToutiaoCodeId("YOUR_TOUTIAO_INTERSTITIAL_CODE_ID")
                .setExpressAdTTCodeID("YOUR_TOUTIAO_EXPRESS_CODE_ID")
                .setIsDelayClose(false)
                .setIsCallBackView(true)
                .build();
        NovelStatisticBuilder.upLoadAdRequest("give_up_insert");
        new InterstitialAd().loadInterstitialAd(this, adRequestParams, new InterstitialAdListener() {
            @Override
            public void onInterstitialAdClick() {
                Log.e("interstitial", "onInterstitialAdClick");
                NovelStatisticBuilder.upLoadAdClick("give_up_insert");
            }

            @Override
            public void onInterstitialAdClose() {
                Log.e("interstitial", "onInterstitialAdClose");
                NovelStatisticBuilder.upLoadAdClose("give_up_insert");
                // The dialog is null until a view has been delivered, so an ad that closes without
                // one has nothing to dismiss.
                if(interstitialDialog!=null){
                    interstitialDialog.dismiss();
                }
            }

            @Override
            public void onInterstitialAdFailed(String message) {
                Log.e("interstitial", "onInterstitialAdFailed:" + message);
                NovelStatisticBuilder.upLoadAdResult("give_up_insert", "fail", message);
            }

            @Override
            public void onInterstitialAdLoaded() {
                Log.e("interstitial", "onInterstitialAdLoaded");
            }

            @Override
            public void onInterstitialAdShow() {
                Log.e("interstitial", "onInterstitialAdShow");
                // The success result is reported when the ad is shown, not when it loads as with
                // the banner.
                NovelStatisticBuilder.upLoadAdResult("give_up_insert", "success", "");
                NovelStatisticBuilder.upLoadAdShow("give_up_insert");
            }

            @Override
            public void onInterstitialAdLoaded(View view) {
                if (view != null) {
                    // Each delivered view creates a new dialog and replaces the field, so the
                    // close callback dismisses only the latest one.
                    interstitialDialog = new InterstitialAdDialog();
                    interstitialDialog.setAdView(view);
                    interstitialDialog.show(getSupportFragmentManager(), "InterstitialAd");
                }

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.bookshelf_sign;
    }

    @Override
    public void getSignInListSuccess(SignInBean signInBean) {
        // Today's date is computed once per list load and captured by every cell's click listener.
        // A screen left open past midnight therefore still compares against the day it was loaded.
        String todayDate = dateFormat.format(new Date());
        if (signInBean != null) {
            //设置小贴士
            binding.tipsTv.setText(signInBean.getText());
            //设置列表控件
            List<SignInBean.SignListBean> list = signInBean.getList();
            // Counts the signed entries, and this count is shown as the consecutive-day figure.
            // Example: statuses 1,1,0,0,0,0,0 give num 2.
            int num = 0;
            for (int i = 0; i < list.size(); i++) {
                SignInBean.SignListBean bean = list.get(i);
                // Cell views are looked up by resource name built from the 1-based index, so index
                // 0 finds signed_iv1. The layout must define one such set per list entry, or
                // findViewById returns null here.
                ImageView yetSignIv = findViewById(getResources().getIdentifier("signed_iv" + (i+1), "id", getPackageName()));
                ImageView notSignIv = findViewById(getResources().getIdentifier("not_sign_iv" + (i+1), "id", getPackageName()));
                boolean isSigned = bean.getStatus()==1;
                if(isSigned){
                    num++;
                }
                // INVISIBLE rather than GONE keeps the space of both icons reserved, so the cell
                // does not change size between states.
                yetSignIv.setVisibility(isSigned?View.VISIBLE:View.INVISIBLE);
                notSignIv.setVisibility(isSigned?View.INVISIBLE:View.VISIBLE);

                TextView coinTv = findViewById(getResources().getIdentifier("coin_tv" + (i+1), "id", getPackageName()));
                coinTv.setText(String.valueOf(bean.getGain()));

                TextView dayTv = findViewById(getResources().getIdentifier("day_tv" + (i+1), "id", getPackageName()));
                // Order matters here. Today's entry first gets 今天; if it is already signed, the
                // check below overwrites that with 已领取 and the button switches to the signed text.
                if(TextUtils.equals(todayDate, bean.getDate())){
                    dayTv.setText("今天");
                    if (isSigned) {
                        binding.signBtn.setText("已签到，点击前往看书");
                    }
                }
                if (isSigned) {
                    dayTv.setText("已领取");
                }
                LinearLayout llRoot = findViewById(getResources().getIdentifier("root_ll" + (i+1), "id", this.getPackageName()));
                // Each cell gets a listener capturing isSigned, bean and todayDate from this load;
                // the next reload replaces it.
                llRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //已签到则提示，当天未签到则签到，其他日期不可签到
                        if(isSigned){
                            ToastUtils.showToastShort("已签到！");
                        }else {
                            // Only today's unsigned cell can sign in, and it sends the same sign
                            // event as the main button.
                            if(TextUtils.equals(todayDate, bean.getDate())){
                                new NovelStatisticBuilder()
                                        .setEid("774")
                                        .setSrcEid("772")
                                        .addExtendParams("vip_status", LoginManager.getUserVipType())
                                        .addExtendParams("item", "sign")
                                        .addExtendParams("day", consecutiveDays)
                                        .upload();
                                mPresenter.startSignIn();
                            }else {
                                ToastUtils.showToastShort("当前日期不可签到，明日再来！");
                            }
                        }

                    }
                });

            }
            // Html.fromHtml renders the count in a second color between two labels. Example: num 3
            // shows 已连续签到 3 天.
            String contentStr="<font color='#B46E03'>已连续签到</font><font color='#C42111'>"+num
                    +"</font><font color='#B46E03'>天</font>";
            binding.signDayTv.setText(Html.fromHtml(contentStr));
            // Set after the loop, so later click events and the success dialog use the count from
            // the latest load.
            consecutiveDays =num;
            if(firstLoad){
                firstLoad =false;
                new NovelStatisticBuilder()
                        .setEid("773")
                        .setSrcEid("772")
                        .addExtendParams("vip_status", LoginManager.getUserVipType())
                        .addExtendParams("day", num)
                        .upload();
            }
        }
    }

    /**
     * Fills the header from LoginManager, then starts the list request and the banner load, and
     * attaches the click listeners last.
     */
    @Override
    public void initView() {
        //个人信息栏
        String nickName = LoginManager.getUserInfo().getNickname();
        GlideUtils.getInstance().displayImageView(binding.userIconIv, LoginManager.getUserInfo().getAvatar(),
                R.mipmap.default_head, R.mipmap.default_head);
        binding.nameTv.setText(nickName);
        //网络请求
        mPresenter.getSignInList();
        //获取广告信息
        getAdView();
        //初始化监听
        initListener();
    }

    /**
     * 点击领取双倍
     */
    public void openRewardVideo(int num) {
        // num comes from SignSuccessDialog's getOtherCoin and is passed unchanged to
        // startDoubleSignIn.
        NovelStatisticBuilder.upLoadAdRequest("sign_motivate_coin");
        RewardRequestParams rewardParams = new RewardRequestParams.RewardParamsBuilder()
                .setAdSenseId("10008")
                .setToutiaoAdCodeId("YOUR_TOUTIAO_REWARD_CODE_ID")
                .setGdtAdCodeId("YOUR_GDT_REWARD_CODE_ID")
                .setSigMobCodeId("YOUR_SIGMOB_CODE_ID")
                .build();
        RewardVideoAd rewardVideoAd = new RewardVideoAd();
        ToastUtils.showToastShort("视频加载中...");
        // A single-element array lets the anonymous listener change the flag. onRewardAdSuccess or
        // onRewardVideoAdFinish sets it to true, and it is read only when the ad closes.
        final boolean[] rewarded = {false};
        rewardVideoAd.openRewardVideo(this, rewardParams, new IRewardAdListener() {
            @Override
            public void onRewardAdClick() {
                Log.e("rewardAd", "onRewardAdClick");
                NovelStatisticBuilder.upLoadAdClick("sign_motivate_coin");

            }

            @Override
            public void onRewardAdClose() {
                Log.e("rewardAd", "onRewardAdClose");
                NovelStatisticBuilder.upLoadAdClose("sign_motivate_coin");
                //广告完整观看并关闭后请求双倍签到
                if (rewarded[0]) {
                    // Closing before either reward callback, for example after a skip, ends
                    // without a request; each close asks for the double sign-in at most once.
                    mPresenter.startDoubleSignIn(num);
                }
            }

            @Override
            public void onRewardAdFail() {
                NovelStatisticBuilder.upLoadAdResult("sign_motivate_coin", "fail", "");
                Log.e("rewardAd", "onRewardAdFail");
            }

            @Override
            public void onRewardAdLoaded() {
                Log.e("rewardAd", "onRewardAdLoaded");
                NovelStatisticBuilder.upLoadAdResult("sign_motivate_coin", "success", "");
            }

            @Override
            public void onRewardAdShow() {
                Log.e("rewardAd", "onRewardAdShow");
                NovelStatisticBuilder.upLoadAdShow("sign_motivate_coin");
                // Clears the loading toast once the video is on screen.
                ToastUtils.cancel();
            }

            @Override
            public void onRewardAdSuccess() {
                Log.e("rewardAd", "onRewardAdSuccess");
                rewarded[0] = true;
            }

            @Override
            public void onRewardSkipAd() {
                Log.e("rewardAd", "onRewardSkipAd");
                // Skip and full-watch outcomes go to a separate event, 237, keyed by ad position.
                new NovelStatisticBuilder()
                        .setEid("237")
                        .addExtendParams("result", "skip")
                        .addExtendParams("ad_position_name", "sign_motivate_coin")
                        .upload();
            }

            @Override
            public void onRewardVideoAdFinish() {
                Log.e("rewardAd", "onRewardVideoAdFinish");
                rewarded[0] = true;
                new NovelStatisticBuilder()
                        .setEid("237")
                        .addExtendParams("result", "full")
                        .addExtendParams("ad_position_name", "sign_motivate_coin")
                        .upload();
            }
        });
    }


    @Override
    public void signSuccess(SignResultBean signResultBean) {
        // Reloads the list so the cells and consecutiveDays reflect the new sign-in. The button
        // text is set right away rather than waiting for that response.
        mPresenter.getSignInList();
        binding.signBtn.setText("已签到，点击前往看书");
        if (signResultBean != null) {
            SignResultBean.ResultBean resultBean = signResultBean.getRet_msg();
            if (resultBean != null) {
                SignSuccessDialog signSuccessDialog = new SignSuccessDialog();
                signSuccessDialog.setResultBean(resultBean);
                // Passes whatever consecutiveDays holds now; the reload requested above updates it
                // only when getSignInListSuccess runs.
                signSuccessDialog.consecutiveDays = consecutiveDays;
                signSuccessDialog.show(getSupportFragmentManager(), SignSuccessDialog.class.getSimpleName());
                // The listener is attached after show(). The dialog's two choices lead either to
                // the reward video with the dialog's num or to the interstitial.
                signSuccessDialog.setOnGiveUpClick(new SignSuccessDialog.OnGiveUpClick() {
                    @Override
                    public void getOtherCoin(int num) {
                        openRewardVideo(num);
                    }

                    @Override
                    public void giveUp() {
                        showInterstitialAd();
                    }
                });
            }
        }
    }

    @Override
    public SignPresenter createPresenter() {
        return new SignPresenter();
    }
}
