/* Stand-in for the ad SDK's loaded reader-page native ad (the SDK talks to outside servers and is not used). */
package com.norlavio.mob.shell.business.novel;

import android.view.View;

public interface INovelNativeAdData {
    View getAdView();

    void destroy();
}
