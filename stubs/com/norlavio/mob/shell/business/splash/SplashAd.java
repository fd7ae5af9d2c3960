/*
 * Stand-in for the ad SDK's splash ad (the SDK talks to outside servers and is not used): there is no
 * ad to show, so every request reports a failure (no fill) and the app goes on.
 */
package com.norlavio.mob.shell.business.splash;

import sdk.shell.core.app.SdkRuntime;

public class SplashAd {

    public void loadAd(SplashRequestParams params, ISplashAdListener listener) {
        if (listener == null) {
            return;
        }
        String reason = "no ad for slot " + params.adSenseId;
        SdkRuntime.post(() -> listener.onSplashAdFail(reason));
    }
}
