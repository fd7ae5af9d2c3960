/*
 * Stand-in for the ad SDK's interstitial ad (the SDK talks to outside servers and is not used): every
 * request is filled with a plain placeholder ad, a grey block labelled with its ad slot, handed to the
 * listener as loaded and then shown; a tap on it closes it, as the SDK's close button does.
 */
package com.norlavio.mob.shell.business.interstitial;

import android.app.Activity;
import android.widget.TextView;

import sdk.shell.core.app.SdkRuntime;

public class InterstitialAd {

    public void loadInterstitialAd(Activity activity, InterstitialAdRequestParams params, InterstitialAdListener listener) {
        if (listener == null) {
            return;
        }
        TextView view = SdkRuntime.placeholder(activity, "广告 " + params.adSenseId + "  关闭");
        view.setOnClickListener(v -> listener.onInterstitialAdClose());
        SdkRuntime.post(() -> {
            listener.onInterstitialAdLoaded();
            listener.onInterstitialAdLoaded(view);
            listener.onInterstitialAdShow();
        });
    }
}
