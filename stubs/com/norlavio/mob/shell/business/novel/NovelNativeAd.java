/*
 * Stand-in for the ad SDK's native ad loader used by the reader pages, dialogs and the audio-book
 * screen (the SDK talks to outside servers and is not used): there is no ad, so every request reports
 * a failure (no fill) through the listener.
 */
package com.norlavio.mob.shell.business.novel;

import android.app.Activity;

import com.norlavio.mob.shell.business.nativead.NativeAdRequestParams;

import sdk.shell.core.app.SdkRuntime;

public class NovelNativeAd {

    public void loadNovelNativeAd(Activity activity, NativeAdRequestParams params, INovelAdListener<INovelNativeAdData> listener) {
        if (listener == null) {
            return;
        }
        String error = "no ad for slot " + params.getAdSenseId();
        SdkRuntime.post(() -> listener.onNovelAdFailed(error));
    }
}
