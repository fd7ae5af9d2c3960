/* Stand-in for the ad SDK's template (express) ad request (the SDK talks to outside servers and is not used): holds what the app sets. */
package com.norlavio.mob.shell.business.express;

public class ExpressRequestParams {
    final String adSenseId;
    final String toutiaoCodeId;
    final float acceptedWidth;
    final float acceptedHeight;

    ExpressRequestParams(Builder b) {
        adSenseId = b.adSenseId;
        toutiaoCodeId = b.toutiaoCodeId;
        acceptedWidth = b.acceptedWidth;
        acceptedHeight = b.acceptedHeight;
    }

    public static class Builder {
        private String adSenseId;
        private String toutiaoCodeId;
        private float acceptedWidth;
        private float acceptedHeight;

        public Builder setAdSenseId(String adSenseId) {
            this.adSenseId = adSenseId;
            return this;
        }

        public Builder setAdToutiaoCodeId(String toutiaoCodeId) {
            this.toutiaoCodeId = toutiaoCodeId;
            return this;
        }

        public Builder setExpressViewAcceptedWidth(float width) {
            this.acceptedWidth = width;
            return this;
        }

        public Builder setExpressViewAcceptedHeight(float height) {
            this.acceptedHeight = height;
            return this;
        }

        public ExpressRequestParams build() {
            return new ExpressRequestParams(this);
        }
    }
}
