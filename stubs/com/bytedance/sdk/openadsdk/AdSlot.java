/* Stand-in for the Pangle ad slot (the SDK talks to outside servers; not used): holds what the app sets. */
package com.bytedance.sdk.openadsdk;

/**
 * Exposes no getters: the values sit in package-private fields that only this package can read,
 * whereas the SDK's AdSlot offers public getters such as getCodeId().
 */
public class AdSlot {
    final String codeId;
    final float expressViewWidth;
    final float expressViewHeight;
    final boolean supportDeepLink;
    final int adCount;
    final int orientation;

    AdSlot(Builder b) {
        codeId = b.codeId;
        expressViewWidth = b.expressViewWidth;
        expressViewHeight = b.expressViewHeight;
        supportDeepLink = b.supportDeepLink;
        adCount = b.adCount;
        orientation = b.orientation;
    }

    public static class Builder {
        private String codeId;
        private float expressViewWidth;
        private float expressViewHeight;
        private boolean supportDeepLink;
        private int adCount = 1;
        private int orientation;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.expressViewWidth = width;
            this.expressViewHeight = height;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            this.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
