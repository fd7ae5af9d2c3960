package me.goldze.mvvmhabit.utils;

import android.os.SystemClock;
import android.view.View;

import com.trello.rxlifecycle4.LifecycleProvider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;

/**
 * Rx helpers for screens: binding a stream to a lifecycle event, and click throttling.
 */
public class RxUtils {
    /**
     * Clicks closer together than this are dropped.
     */
    private static final long MULTI_CLICK_INTERVAL_MS = 500;

    /**
     * Ends the stream when the provider reaches the event (e.g. ActivityEvent.DESTROY). Without a
     * provider the stream is left as it is.
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<T, T> bindToLifecycle(LifecycleProvider lifecycle, Object event) {
        if (lifecycle == null) {
            return new ObservableTransformer<T, T>() {
                @Override
                public ObservableSource<T> apply(Observable<T> upstream) {
                    return upstream;
                }
            };
        }
        return lifecycle.bindUntilEvent(event);
    }

    /**
     * Sets a click listener that ignores repeated clicks within half a second.
     */
    public static void onMultiClick(View view, final View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick = -MULTI_CLICK_INTERVAL_MS;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (now - lastClick < MULTI_CLICK_INTERVAL_MS) {
                    return;
                }
                lastClick = now;
                listener.onClick(v);
            }
        });
    }
}
