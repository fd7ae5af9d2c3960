/*
 * Stand-in for the ad SDK's interstitial ad (the SDK talks to outside servers and is not used): nothing
 * is loaded or shown; every request reports a failure (no fill), so no ad dialog opens and the screen goes on.
 */
package com.norlavio.mob.shell.business.interstitial;

import android.app.Activity;

import sdk.shell.core.app.SdkRuntime;

public class InterstitialAd {

    public void loadInterstitialAd(Activity activity, InterstitialAdRequestParams params, InterstitialAdListener listener) {
        if (listener == null) {
            return;
        }
        String message = "no ad for slot " + params.adSenseId;
        SdkRuntime.post(() -> listener.onInterstitialAdFailed(message));
    }
}
