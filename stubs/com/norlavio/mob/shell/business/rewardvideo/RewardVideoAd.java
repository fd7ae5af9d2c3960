/*
 * Stand-in for the ad SDK's reward video (the SDK talks to outside servers and is not used): no video is
 * played; the listener hears the run of a video watched to the end: loaded, shown, finished, reward
 * verified, closed, one after another on the main thread.
 */
package com.norlavio.mob.shell.business.rewardvideo;

import android.app.Activity;

import sdk.shell.core.app.SdkRuntime;

public class RewardVideoAd {

    public void openRewardVideo(Activity activity, RewardRequestParams params, IRewardAdListener listener) {
        if (listener == null) {
            return;
        }
        SdkRuntime.post(listener::onRewardAdLoaded);
        SdkRuntime.post(listener::onRewardAdShow);
        SdkRuntime.post(listener::onRewardVideoAdFinish);
        SdkRuntime.post(listener::onRewardAdSuccess);
        SdkRuntime.post(listener::onRewardAdClose);
    }
}
