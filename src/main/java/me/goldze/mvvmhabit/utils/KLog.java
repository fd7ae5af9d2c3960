/*
 * Thin wrappers over android.util.Log that turn any message into text with String.valueOf, so a
 * null message logs "null". The overloads without a tag derive one from the caller's class through
 * the stack trace.
 */
package me.goldze.mvvmhabit.utils;

import android.util.Log;

/**
 * Log shortcuts: with one argument the tag is the calling class's simple name.
 */
public class KLog {
    private static final String DEFAULT_TAG = "KLog";

    private static String callerTag() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        // 0 is callerTag, 1 the KLog method, 2 its caller
        if (trace.length > 2) {
            String name = trace[2].getClassName();
            int dot = name.lastIndexOf('.');
            // Example: "a.b.MainActivity$1" becomes "MainActivity$1" here and "MainActivity" after
            // the '$' cut below.
            name = dot >= 0 ? name.substring(dot + 1) : name;
            int inner = name.indexOf('$');
            // inner > 0 leaves a name that begins with '$' whole.
            return inner > 0 ? name.substring(0, inner) : name;
        }
        // Used when the stack trace is too short to reach a caller.
        return DEFAULT_TAG;
    }

    public static void d(Object msg) {
        Log.d(callerTag(), String.valueOf(msg));
    }

    public static void d(String tag, Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(callerTag(), String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Assert level.
     */
    public static void a(Object msg) {
        Log.wtf(callerTag(), String.valueOf(msg));
    }
}
