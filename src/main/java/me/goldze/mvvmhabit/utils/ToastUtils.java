/*
 * Keeps one shared Toast. show reposts itself to the main thread when called from another thread,
 * then cancels the toast on screen and shows a new one, so rapid calls replace each other instead
 * of queueing.
 */
package me.goldze.mvvmhabit.utils;

import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Toasts from any thread; an empty text shows nothing. A new toast replaces the one showing.
 */
public class ToastUtils {
    /**
     * Read and written only on the main thread, since show posts itself there first.
     */
    private static Toast toast;

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLong(@StringRes int resId) {
        show(Utils.getContext().getString(resId), Toast.LENGTH_LONG);
    }

    private static void show(final CharSequence text, final int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Toasts are created on the main looper here; calls from other threads are reposted
        // through the Utils handler.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Utils.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    show(text, duration);
                }
            });
            return;
        }
        // Cancelling first makes the newest text replace the current one at once.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(Utils.getContext(), text, duration);
        toast.show();
    }
}
