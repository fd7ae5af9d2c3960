/*
 * Stand-in for the ad SDK's template (express) ad loader (the SDK talks to outside servers and is not
 * used): there is no ad, so every request reports a failure (no fill) through the listener.
 */
package com.norlavio.mob.shell.business.express;

import android.content.Context;

import sdk.shell.core.app.SdkRuntime;

public class NativeExpressAd {

    public NativeExpressAd(Context context) {
    }

    public void loadNativeExpressAd(ExpressRequestParams params, INativeExpressListener<INativeExpressAdData> listener) {
        if (listener == null) {
            return;
        }
        String error = "no ad for slot " + params.adSenseId;
        SdkRuntime.post(() -> listener.onExpressAdFailed(error));
    }
}
