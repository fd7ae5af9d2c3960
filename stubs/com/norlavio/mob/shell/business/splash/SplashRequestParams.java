/* Stand-in for the ad SDK's splash request (the SDK talks to outside servers and is not used): holds what the app sets. */
package com.norlavio.mob.shell.business.splash;

import android.app.Activity;
import android.view.ViewGroup;

public class SplashRequestParams {
    final Activity activity;
    final ViewGroup adContainer;
    final String adSenseId;
    final String gdtCodeId;
    final String toutiaoCodeId;
    final int timeoutMillis;
    final boolean supportHotStart;

    SplashRequestParams(Builder b) {
        activity = b.activity;
        adContainer = b.adContainer;
        adSenseId = b.adSenseId;
        gdtCodeId = b.gdtCodeId;
        toutiaoCodeId = b.toutiaoCodeId;
        timeoutMillis = b.timeoutMillis;
        supportHotStart = b.supportHotStart;
    }

    public static class Builder {
        private Activity activity;
        private ViewGroup adContainer;
        private String adSenseId;
        private String gdtCodeId;
        private String toutiaoCodeId;
        private int timeoutMillis;
        private boolean supportHotStart;

        public Builder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder adContainer(ViewGroup adContainer) {
            this.adContainer = adContainer;
            return this;
        }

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

        public Builder timeoutMillis(int timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        public Builder setSupportHotStart(boolean supportHotStart) {
            this.supportHotStart = supportHotStart;
            return this;
        }

        public SplashRequestParams build() {
            return new SplashRequestParams(this);
        }
    }
}
