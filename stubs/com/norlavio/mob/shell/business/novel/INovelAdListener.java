/* Stand-in for the ad SDK's reader-page native ad callbacks (the SDK talks to outside servers and is not used). */
package com.norlavio.mob.shell.business.novel;

public interface INovelAdListener<T> {
    void onNovelAdLoaded(T adData);

    void onNovelAdFailed(String error);

    void onNovelAdShow();

    void onNovelAdClick();

    void onNovelAdClose();
}
