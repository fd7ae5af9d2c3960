/*
 * Stand-in for the ad SDK's runtime holder (the SDK talks to outside servers and is not used): keeps the
 * application context the SDK was started with, runs the stand-in's callbacks on the main thread and makes
 * the plain placeholder its ads show.
 */
package sdk.shell.core.app;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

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

    /** The placeholder an ad shows: a grey block with its label. */
    public static TextView placeholder(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.DKGRAY);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }
}
