package com.norlavio.reader.baselib.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * One main-thread handler for delayed work that is cancelled by token.
 */
public class HandlerUtils {

    private static final HandlerUtils INSTANCE = new HandlerUtils();

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static HandlerUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Runs the runnable at the given {@link android.os.SystemClock#uptimeMillis()} time, tagged with the token.
     */
    public boolean postAtTime(Runnable runnable, Object token, long uptimeMillis) {
        return handler.postAtTime(runnable, token, uptimeMillis);
    }

    /**
     * Drops every pending runnable and message tagged with the token.
     */
    public void removeMessageAndCallBack(Object token) {
        handler.removeCallbacksAndMessages(token);
    }
}
