/*
 * Wraps a template ad rendered by the ad network. Loaded data hands its view to BaseAdEntity for
 * layout and picturing, a missing view or a load error reports a failure, and a close is passed
 * on. destroy clears the base view first, then releases the ad data.
 */
package com.norlavio.reader.bookreader.bean;

import com.norlavio.mob.shell.business.express.INativeExpressAdData;
import com.norlavio.mob.shell.business.express.INativeExpressListener;

/**
 * A template (express) ad of a reading page: the ad network renders it; the page draws a
 * background behind it.
 */
public class TemplateAdEntity extends BaseAdEntity {

    private INativeExpressAdData adData;

    private final INativeExpressListener<INativeExpressAdData> listener = new INativeExpressListener<INativeExpressAdData>() {
        @Override
        public void onExpressAdLoaded(INativeExpressAdData data) {
            adData = data;
            // A load with no view is treated as failed, but the data stays held so destroy still
            // releases it.
            if (data != null && data.getAdView() != null) {
                onAdView(data.getAdView());
            } else {
                onFailed();
            }
        }

        @Override
        public void onExpressAdShow() {
        }

        @Override
        public void onExpressAdFailed(String error) {
            onFailed();
        }

        @Override
        public void onExpressAdClick() {
        }

        @Override
        public void onExpressAdClose() {
            onClose();
        }
    };

    public INativeExpressListener<INativeExpressAdData> getNativeExpressListener() {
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
