/* Stand-in for the ad SDK's interstitial request (the SDK talks to outside servers and is not used): holds what the app sets. */
package com.norlavio.mob.shell.business.interstitial;

public class InterstitialAdRequestParams {
    final String adSenseId;
    final String gdtCodeId;
    final String toutiaoCodeId;
    final String expressTTCodeId;
    final boolean delayClose;
    final boolean callBackView;

    InterstitialAdRequestParams(Builder b) {
        adSenseId = b.adSenseId;
        gdtCodeId = b.gdtCodeId;
        toutiaoCodeId = b.toutiaoCodeId;
        expressTTCodeId = b.expressTTCodeId;
        delayClose = b.delayClose;
        callBackView = b.callBackView;
    }

    public static class Builder {
        private String adSenseId;
        private String gdtCodeId;
        private String toutiaoCodeId;
        private String expressTTCodeId;
        private boolean delayClose;
        private boolean callBackView;

        public Builder setAdSenseId(String adSenseId) {
            this.adSenseId = adSenseId;
            return this;
        }

        public Builder setAdGdtCodeId(String gdtCodeId) {
            this.gdtCodeId = gdtCodeId;
            return this;
        }

        public Builder setAdToutiaoCodeId(String toutiaoCodeId) {
            this.toutiaoCodeId = toutiaoCodeId;
            return this;
        }

        public Builder setExpressAdTTCodeID(String expressTTCodeId) {
            this.expressTTCodeId = expressTTCodeId;
            return this;
        }

        public Builder setIsDelayClose(boolean delayClose) {
            this.delayClose = delayClose;
            return this;
        }

        public Builder setIsCallBackView(boolean callBackView) {
            this.callBackView = callBackView;
            return this;
        }

        public InterstitialAdRequestParams build() {
            return new InterstitialAdRequestParams(this);
        }
    }
}
