/*
 * Stand-in for Tencent TPNS push (the SDK talks to outside servers; not used): registration answers
 * success with a made-up token kept for the process; the notification switch is a setting kept here.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class XGPushManager {
    private static volatile boolean notificationOpened = true;

    public static void registerPush(Context context, XGIOperateCallback callback) {
        String token = XGPushConfig.registerToken();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(token, 0));
        }
    }

    /** Whether the user lets the app show notifications. */
    public static boolean isNotificationOpened(Context context) {
        return notificationOpened;
    }

    public static void setNotificationOpened(boolean opened) {
        notificationOpened = opened;
    }
}
