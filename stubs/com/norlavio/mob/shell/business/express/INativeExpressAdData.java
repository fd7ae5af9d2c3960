/* Stand-in for the ad SDK's loaded template (express) ad (the SDK talks to outside servers and is not used). */
package com.norlavio.mob.shell.business.express;

import android.view.View;

public interface INativeExpressAdData {
    View getAdView();

    void destroy();
}
