package com.norlavio.reader.baselib.net.logger;

import android.util.Log;

/**
 * Debug logging under the global {@link BTLog} set-up: printed only when debug output is on.
 */
public class Logger {

    public static void d(String msg, Object... args) {
        if (BTLog.isDebug()) {
            Log.d("Logger", args.length == 0 ? msg : msg + " " + java.util.Arrays.toString(args));
        }
    }
}
