/* Stand-in for the ad SDK's native (self-rendered) ad request (the SDK talks to outside servers and is not used): holds what the app sets. */
package com.norlavio.mob.shell.business.nativead;

public class NativeAdRequestParams {
    protected String adSenseId;
    protected String gdtCodeId;
    protected String toutiaoCodeId;
    protected int adStyleCodeId;

    protected NativeAdRequestParams() {
    }

    public String getAdSenseId() {
        return adSenseId;
    }

    public static class Builder {
        private final NativeAdRequestParams params = new NativeAdRequestParams();

        public Builder setAdSenseId(String adSenseId) {
            params.adSenseId = adSenseId;
            return this;
        }

        public Builder setAdGdtCodeId(String gdtCodeId) {
            params.gdtCodeId = gdtCodeId;
            return this;
        }

        public Builder setAdToutiaoCodeId(String toutiaoCodeId) {
            params.toutiaoCodeId = toutiaoCodeId;
            return this;
        }

        public Builder setAdStyleCodeId(int adStyleCodeId) {
            params.adStyleCodeId = adStyleCodeId;
            return this;
        }

        public NativeAdRequestParams build() {
            return params;
        }
    }
}
