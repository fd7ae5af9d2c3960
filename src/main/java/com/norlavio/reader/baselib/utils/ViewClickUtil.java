package com.norlavio.reader.baselib.utils;

import android.view.View;

/**
 * Guards against double taps.
 */
public class ViewClickUtil {

    private static final long CLICK_INTERVAL = 1000;

    /**
     * Disables the tapped view for a second, so repeated taps in that time do nothing.
     */
    public static void preventViewMultipleClick(final View view) {
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, CLICK_INTERVAL);
    }
}
