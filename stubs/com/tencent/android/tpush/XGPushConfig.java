/*
 * Stand-in for Tencent TPNS push configuration (the SDK talks to outside servers; not used): the debug,
 * vendor-channel and auto-start settings are accepted and have no effect (there is no push channel);
 * the token is the one XGPushManager.registerPush made for this process.
 */
package com.tencent.android.tpush;

import android.content.Context;

import java.util.UUID;

public class XGPushConfig {
    private static String token;

    /** Made once per process, on the first registration. */
    static synchronized String registerToken() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }

    /** The device token, or null before registerPush. */
    public static synchronized String getToken(Context context) {
        return token;
    }

    public static void enableDebug(Context context, boolean enable) {
    }

    public static void enableOtherPush(Context context, boolean enable) {
    }

    public static void enableAutoStart(Context context, boolean enable) {
    }

    public static void setMiPushAppId(Context context, String appId) {
    }

    public static void setMiPushAppKey(Context context, String appKey) {
    }

    public static void setOppoPushAppId(Context context, String appId) {
    }

    public static void setOppoPushAppKey(Context context, String appKey) {
    }
}
