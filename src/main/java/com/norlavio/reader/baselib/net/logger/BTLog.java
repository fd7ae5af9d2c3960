package com.norlavio.reader.baselib.net.logger;

import android.util.Log;

/**
 * App log: a global tag set at start-up, and whether debug output is on.
 */
public class BTLog {

    private static String globalTag = "BTLog";
    private static boolean debug;

    public static void init(String tag, boolean isDebug) {
        globalTag = tag;
        debug = isDebug;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void e(String tag, String msg) {
        Log.e(globalTag + "-" + tag, msg);
    }
}
