/* Stand-in for the ad SDK's interstitial-ad callbacks (the SDK talks to outside servers and is not used). */
package com.norlavio.mob.shell.business.interstitial;

import android.view.View;

public interface InterstitialAdListener {
    void onInterstitialAdLoaded();

    /** Called with the ad's view when the request asked for it (setIsCallBackView). */
    void onInterstitialAdLoaded(View view);

    void onInterstitialAdFailed(String message);

    void onInterstitialAdShow();

    void onInterstitialAdClick();

    void onInterstitialAdClose();
}
