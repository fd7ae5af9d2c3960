/*
 * Wraps a native ad. The ad network delivers data to the listener this entity hands out, and the
 * entity passes the ad's view to BaseAdEntity for layout and picturing, or reports a failure.
 * destroy calls super first, so the view leaves its container before the ad data is released.
 */
package com.norlavio.reader.bookreader.bean;

import com.norlavio.mob.shell.business.novel.INovelAdListener;
import com.norlavio.mob.shell.business.novel.INovelNativeAdData;

/**
 * A self-rendered (native) ad of a reading page.
 */
public class AdEntity extends BaseAdEntity {

    private INovelNativeAdData adData;

    private final INovelAdListener<INovelNativeAdData> listener = new INovelAdListener<INovelNativeAdData>() {
        @Override
        public void onNovelAdLoaded(INovelNativeAdData data) {
            adData = data;
            // Data with no view is reported as a failure, though it is still kept so destroy
            // releases it.
            if (data != null && data.getAdView() != null) {
                onAdView(data.getAdView());
            } else {
                onFailed();
            }
        }

        @Override
        public void onNovelAdFailed(String error) {
            onFailed();
        }

        @Override
        public void onNovelAdShow() {
        }

        @Override
        public void onNovelAdClick() {
        }

        @Override
        public void onNovelAdClose() {
            onClose();
        }
    };

    public INovelAdListener<INovelNativeAdData> getiNativeExpressListener() {
        return listener;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (adData != null) {
            adData.destroy();
            adData = null;
        }
    }
}
