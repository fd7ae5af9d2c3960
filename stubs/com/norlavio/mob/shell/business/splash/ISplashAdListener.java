/* Stand-in for the ad SDK's splash-ad callbacks (the SDK talks to outside servers and is not used). */
package com.norlavio.mob.shell.business.splash;

public interface ISplashAdListener {
    void onSplashAdClicked();

    void onSplashAdDismissed();

    void onSplashAdFail(String reason);

    void onSplashAdPresent();

    void onSplashAdExposure();

    void onSplashAdTick(long millisUntilFinished);
}
