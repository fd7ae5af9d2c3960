/*
 * Stand-in for the Pangle ad loader (the SDK talks to outside servers; not used): there is no ad, so
 * every load reports an error (no fill) on the main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TTAdNative {
    /** The error code the stand-in's loads report: no ad to fill the slot. */
    static final int NO_AD = -1;

    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative() {
    }

    public void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onError(NO_AD, "no ad for code " + adSlot.codeId));
        }
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        if (listener != null) {
            handler.post(() -> listener.onError(NO_AD, "no ad for code " + adSlot.codeId));
        }
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }
}
