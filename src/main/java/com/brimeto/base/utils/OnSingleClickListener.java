package com.brimeto.base.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a click coming sooner than half a second after the last one.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL_MS = 500;
    private long lastClick = -MIN_CLICK_INTERVAL_MS;

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick < MIN_CLICK_INTERVAL_MS) {
            return;
        }
        lastClick = now;
        onSingleClick(v);
    }
}
