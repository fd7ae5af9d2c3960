/* Stand-in for the ad SDK's template (express) ad callbacks (the SDK talks to outside servers and is not used). */
package com.norlavio.mob.shell.business.express;

public interface INativeExpressListener<T> {
    void onExpressAdLoaded(T adData);

    void onExpressAdShow();

    void onExpressAdFailed(String error);

    void onExpressAdClick();

    void onExpressAdClose();
}
