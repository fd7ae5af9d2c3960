/* Stand-in for the ad SDK's reward-video callbacks (the SDK talks to outside servers and is not used). */
package com.norlavio.mob.shell.business.rewardvideo;

public interface IRewardAdListener {
    void onRewardAdLoaded();

    void onRewardAdFail();

    /** The reward is verified: the user watched the video. */
    void onRewardAdSuccess();

    void onRewardAdShow();

    void onRewardAdClick();

    void onRewardAdClose();

    void onRewardVideoAdFinish();

    void onRewardSkipAd();
}
