/*
 * Stand-in for the ad SDK's reader-page native ad request (the SDK talks to outside servers and is not
 * used): the native request plus what the reader pages set (app id, template code id and size).
 */
package com.norlavio.mob.shell.business.novel;

import com.norlavio.mob.shell.business.nativead.NativeAdRequestParams;

public class NovelNativeAdRequestParams extends NativeAdRequestParams {
    String appId;
    String toutiaoExpressCodeId;
    float expressViewAcceptWidth;
    float expressViewAcceptHeight;

    NovelNativeAdRequestParams() {
    }

    public static class Builder {
        private final NovelNativeAdRequestParams params = new NovelNativeAdRequestParams();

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

        public Builder setAppId(String appId) {
            params.appId = appId;
            return this;
        }

        public Builder setAdToutiaoExpressCodeId(String toutiaoExpressCodeId) {
            params.toutiaoExpressCodeId = toutiaoExpressCodeId;
            return this;
        }

        public Builder setExpressViewAcceptWidth(float width) {
            params.expressViewAcceptWidth = width;
            return this;
        }

        public Builder setExpressViewAcceptHeight(float height) {
            params.expressViewAcceptHeight = height;
            return this;
        }

        public NovelNativeAdRequestParams build() {
            return params;
        }
    }
}
