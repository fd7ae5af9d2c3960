/*
 * Stand-in for the ad SDK's runtime holder (the SDK talks to outside servers and is not used): keeps the
 * application context the SDK was started with, and runs the stand-in's callbacks on the main thread.
 */
package sdk.shell.core.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SdkRuntime {

    /** Set by MobileAds.init. */
    public static Context appContext;

    private static Handler mainHandler;

    /** Listeners hear from the SDK later on the main thread, never from inside the call that asked. */
    public static synchronized void post(Runnable task) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(task);
    }
}
