/* Stand-in for a loaded Pangle template (express) ad (the SDK talks to outside servers; not used; no load ever delivers one). */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();

    void render();

    void destroy();
}
