/*
 * Stand-in for the Pangle ad loader (the SDK talks to outside servers; not used): every load is filled
 * with a plain placeholder ad, on the main thread. A draw (express) ad is a grey block of the slot's
 * size labelled with its code id; a full-screen video plays nothing: shown, then closed when its
 * VIDEO_MILLIS have passed.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    /** How long the stand-in's full-screen video runs between shown and closed. */
    static final long VIDEO_MILLIS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener listener) {
        if (listener == null) {
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText("广告 " + adSlot.codeId);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        view.setLayoutParams(new ViewGroup.LayoutParams((int) (adSlot.expressViewWidth * density),
                (int) (adSlot.expressViewHeight * density)));
        TTNativeExpressAd ad = new TTNativeExpressAd() {
            @Override
            public View getExpressAdView() {
                return view;
            }

            @Override
            public void render() {
            }

            @Override
            public void destroy() {
            }
        };
        handler.post(() -> listener.onNativeExpressAdLoad(Collections.singletonList(ad)));
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        if (listener == null) {
            return;
        }
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd() {
            private FullScreenVideoAdInteractionListener interaction;

            @Override
            public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
                interaction = listener;
            }

            @Override
            public void showFullScreenVideoAd(Activity activity) {
                FullScreenVideoAdInteractionListener shown = interaction;
                if (shown == null) {
                    return;
                }
                handler.post(shown::onAdShow);
                handler.postDelayed(shown::onAdClose, VIDEO_MILLIS);
            }
        };
        handler.post(() -> {
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached(ad);
        });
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
