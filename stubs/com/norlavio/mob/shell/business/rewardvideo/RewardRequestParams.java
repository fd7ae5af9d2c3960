/* Stand-in for the ad SDK's reward-video request (the SDK talks to outside servers and is not used): holds what the app sets. */
package com.norlavio.mob.shell.business.rewardvideo;

public class RewardRequestParams {
    final String adSenseId;
    final String toutiaoAdCodeId;
    final String gdtAdCodeId;
    final String sigMobCodeId;

    RewardRequestParams(RewardParamsBuilder b) {
        adSenseId = b.adSenseId;
        toutiaoAdCodeId = b.toutiaoAdCodeId;
        gdtAdCodeId = b.gdtAdCodeId;
        sigMobCodeId = b.sigMobCodeId;
    }

    public static class RewardParamsBuilder {
        private String adSenseId;
        private String toutiaoAdCodeId;
        private String gdtAdCodeId;
        private String sigMobCodeId;

        public RewardParamsBuilder setAdSenseId(String adSenseId) {
            this.adSenseId = adSenseId;
            return this;
        }

        public RewardParamsBuilder setToutiaoAdCodeId(String toutiaoAdCodeId) {
            this.toutiaoAdCodeId = toutiaoAdCodeId;
            return this;
        }

        public RewardParamsBuilder setGdtAdCodeId(String gdtAdCodeId) {
            this.gdtAdCodeId = gdtAdCodeId;
            return this;
        }

        public RewardParamsBuilder setSigMobCodeId(String sigMobCodeId) {
            this.sigMobCodeId = sigMobCodeId;
            return this;
        }

        public RewardRequestParams build() {
            return new RewardRequestParams(this);
        }
    }
}
