package com.norlavio.reader.baselib.utils;

import android.util.Log;

/**
 * Debug logging of the reader under one tag, or a given one.
 */
public class DebugLog {

    private static final String TAG = "DebugLog";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
