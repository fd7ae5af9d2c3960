/*
 * Opens a reward video as soon as the activity is created and turns the ad's callbacks into an
 * activity result. The result starts as cancelled and is replaced only when the video closes after
 * a success or finish callback. If the video fails to load, a toast is shown and the screen ends
 * with the cancelled result. The activity sets no layout of its own.
 */
package com.norlavio.reader.bookreader.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.norlavio.mob.shell.business.rewardvideo.IRewardAdListener;
import com.norlavio.mob.shell.business.rewardvideo.RewardRequestParams;
import com.norlavio.mob.shell.business.rewardvideo.RewardVideoAd;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.utils.ToastUtils;

/**
 * A second try at a reward video after the first failed to load: the result is {@link #RESULT_WATCHED}
 * once the video was watched to its close, else cancelled.
 */
public class AdActivity extends AppCompatActivity {

    public static final int RESULT_WATCHED = 10000;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that every exit other than a watched close returns cancelled.
        setResult(Activity.RESULT_CANCELED);
        // Records an ad request under the retry-unlock key before the ad is requested.
        NovelStatisticBuilder.upLoadAdRequest("read_motivate_unlock_retry");
        RewardRequestParams params = new RewardRequestParams.RewardParamsBuilder()
                .setAdSenseId("10008")
                .setToutiaoAdCodeId("YOUR_TOUTIAO_UNLOCK_AD_CODE_ID")
                .setGdtAdCodeId("YOUR_GDT_UNLOCK_AD_CODE_ID")
                .build();
        new RewardVideoAd().openRewardVideo(this, params, new IRewardAdListener() {
            // Set by either the reward-success or the video-finish callback, and read only when
            // the ad closes.
            private boolean watched;

            @Override
            public void onRewardAdLoaded() {
            }

            @Override
            public void onRewardAdFail() {
                ToastUtils.showToastShort("视频加载失败，请稍后重试");
                finish();
            }

            @Override
            public void onRewardAdSuccess() {
                watched = true;
            }

            @Override
            public void onRewardAdShow() {
            }

            @Override
            public void onRewardAdClick() {
            }

            @Override
            public void onRewardAdClose() {
                // A close with no success or finish callback before it keeps the cancelled result.
                if (watched) {
                    setResult(RESULT_WATCHED);
                }
                finish();
            }

            @Override
            public void onRewardVideoAdFinish() {
                watched = true;
            }

            @Override
            public void onRewardSkipAd() {
            }
        });
    }
}
