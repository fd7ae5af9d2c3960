/*
 * Stand-in for the ad SDK's entry point (the SDK talks to outside servers and is not used): init keeps
 * the application context for the SDK's own screens and reports success.
 */
package com.norlavio.mob.shell;

import android.content.Context;

import com.norlavio.mob.shell.protocol.SdkInitListener;

import sdk.shell.core.app.SdkRuntime;

public class MobileAds {

    public static void init(Context context, SdkInitListener listener) {
        SdkRuntime.appContext = context.getApplicationContext();
        if (listener != null) {
            SdkRuntime.post(listener::onSuccess);
        }
    }
}
