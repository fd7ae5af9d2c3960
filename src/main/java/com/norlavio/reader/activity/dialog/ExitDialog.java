/*
 * A Dialog for leaving the app, with a title, two buttons and a container that gets a native ad
 * for users who are not VIP. The setters store values that onCreate reads, so they must be called
 * before the dialog is first shown. Each button dismisses the dialog and then calls the
 * BTDialog.OnBTDialogClick listener. getAdView reports the request and then loads the ad; its
 * listener reports click, close, show, failure and load under "app_quit" and adds the loaded view
 * to the container.
 */
package com.norlavio.reader.activity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norlavio.mob.shell.business.novel.INovelAdListener;
import com.norlavio.mob.shell.business.novel.INovelNativeAdData;
import com.norlavio.mob.shell.business.novel.NovelNativeAd;
import com.norlavio.mob.shell.business.novel.NovelNativeAdRequestParams;
import com.norlavio.reader.R;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.widget.BTDialog;

public class ExitDialog extends Dialog {

    TextView titleView;
    TextView leftButton;
    TextView rightButton;
    FrameLayout adContainer;

    /**
     * Must be an Activity: getAdView casts it, and any other context throws ClassCastException
     * there when the user is not VIP.
     */
    Context context;
    View adView;
    private String title;
    private String subTitle;
    private String leftText;
    private String rightText;
    private BTDialog.OnBTDialogClick buttonClickListener;

    public ExitDialog(@NonNull Context context) {
        super(context,R.style.warning_dialog);
        this.context = context;
    }


    public BTDialog.OnBTDialogClick getButtonClickListener() {
        return buttonClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fragment_exit);
        titleView = findViewById(R.id.tv_title);
        leftButton = findViewById(R.id.left_button);
        rightButton = findViewById(R.id.right_button);
        adContainer = findViewById(R.id.ad_container_ll);
        // A null or empty title leaves the text from the layout.
        if (!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first, so the listener runs with the dialog already closing; a null
                // listener means the click only dismisses.
                dismiss();
                if (buttonClickListener != null){
                    buttonClickListener.leftClick();
                }
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (buttonClickListener != null){
                    buttonClickListener.rightClick();
                }
            }
        });
        // Checked once per onCreate; VIP users get no ad request and no statistic report.
        if (!LoginManager.isUserVip()) {
            getAdView();
        }
    }

    @Override
    public void show() {
        super.show();
    }

    public interface OnBTDialogClick{
        void leftClick();
        void rightClick();
    }


    private void getAdView(){
        NovelNativeAdRequestParams adRequestParams = new NovelNativeAdRequestParams.Builder()
                /** Gdt广告ID */
                .setAdGdtCodeId("YOUR_GDT_CODE_ID")
                /** 头条广告ID */
                .setAdToutiaoCodeId("YOUR_TOUTIAO_CODE_ID")
                .setAdSenseId("10013")
                /** 广告所属appId */
                .setAppId("YOUR_AD_APP_ID")
                /** 广告样式ID */
                .setAdStyleCodeId(10003)
                .build();


        /**
         * 数据打点上报
         */
        NovelStatisticBuilder.upLoadAdRequest("app_quit");

        // A new loader is made on each call, and the result arrives through the listener below.
        NovelNativeAd novelNativeAd = new NovelNativeAd();
        novelNativeAd.loadNovelNativeAd((Activity) context, adRequestParams, new INovelAdListener<INovelNativeAdData>() {
            @Override
            public void onNovelAdClick() {
                Log.e("showExitInterstitialAd", "onNovelAdClick");
                NovelStatisticBuilder.upLoadAdClick("app_quit");
            }

            @Override
            public void onNovelAdClose() {
                Log.e("showExitInterstitialAd", "onNovelAdClose");
                NovelStatisticBuilder.upLoadAdClose("app_quit");
            }

            @Override
            public void onNovelAdFailed(String msg) {
                // Failures are reported with the SDK's message; success below reports an empty
                // message.
                NovelStatisticBuilder.upLoadAdResult("app_quit","fail",msg);
                Log.e("showExitInterstitialAd", "onNovelAdFailed");
            }

            @Override
            public void onNovelAdShow() {
                Log.e("showExitInterstitialAd", "onNovelAdShow");
                NovelStatisticBuilder.upLoadAdShow("app_quit");
            }

            @Override
            public void onNovelAdLoaded(INovelNativeAdData nativeAdDataMap) {
                NovelStatisticBuilder.upLoadAdResult("app_quit","success","");
                View adItemView = nativeAdDataMap.getAdView();
                // A loaded ad with no view leaves the container empty.
                if (adItemView != null){
                    // The view is added without clearing the container first.
                    adContainer.addView(adItemView);
                }
            }
        });
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    /**
     * May be null; both buttons check it before calling.
     */
    public void setButtonClickListener(BTDialog.OnBTDialogClick buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    /**
     * Read only in onCreate, so a title set after the first show has no effect.
     */
    public void setDialogTitle(String title){
        this.title = title;
    }
    public void setLeftStr(String leftStr){
        this.leftText = leftStr;
    }
    public void setRightStr(String rightStr){
        this.rightText = rightStr;
    }
    public void setSubTitleStr(String subTitleStr){
        this.subTitle = subTitleStr;
    }
}
