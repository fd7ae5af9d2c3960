/* Stand-in for a loaded Pangle template (express) ad (the SDK talks to outside servers; not used; TTAdNative's loads deliver a placeholder). */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    void render();

    void destroy();
}
