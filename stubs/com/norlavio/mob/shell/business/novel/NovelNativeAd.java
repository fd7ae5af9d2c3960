/*
 * Stand-in for the ad SDK's native ad loader used by the reader pages, dialogs and the audio-book
 * screen (the SDK talks to outside servers and is not used): every request is filled with a plain
 * placeholder ad, a grey block labelled with its ad slot.
 */
package com.norlavio.mob.shell.business.novel;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.norlavio.mob.shell.business.nativead.NativeAdRequestParams;

import sdk.shell.core.app.SdkRuntime;

public class NovelNativeAd {

    public void loadNovelNativeAd(Activity activity, NativeAdRequestParams params, INovelAdListener<INovelNativeAdData> listener) {
        if (listener == null) {
            return;
        }
        TextView view = SdkRuntime.placeholder(activity, "广告 " + params.getAdSenseId());
        view.setMinHeight((int) (120 * activity.getResources().getDisplayMetrics().density));
        SdkRuntime.post(() -> listener.onNovelAdLoaded(new INovelNativeAdData() {
            @Override
            public View getAdView() {
                return view;
            }

            @Override
            public void destroy() {
            }
        }));
    }
}
