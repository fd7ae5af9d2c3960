/*
 * Shows short toasts from any thread. Off the main thread the call re-posts itself to the main
 * handler. On it, the last toast is cancelled before the new one is shown.
 */
package com.norlavio.reader.baselib.utils;

import android.os.Looper;
import android.widget.Toast;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * Short toasts on the application context. A new toast replaces the one still showing.
 */
public class ToastUtils {

    private static Toast sToast;

    public static void showToastShort(final String message) {
        // Re-posting runs this same method again on the main thread, where the toast is built.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Utils.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    showToastShort(message);
                }
            });
            return;
        }
        // Cancelling first stops toasts from queueing behind one another.
        cancel();
        sToast = Toast.makeText(Utils.getContext(), message, Toast.LENGTH_SHORT);
        sToast.show();
    }

    public static void cancel() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }
}
