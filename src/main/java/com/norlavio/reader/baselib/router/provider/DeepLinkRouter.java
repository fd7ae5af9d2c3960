package com.norlavio.reader.baselib.router.provider;

import android.content.Context;
import android.content.Intent;

/**
 * Intents that open the app where a deep link (a notification, a push) points: the app's launcher
 * activity, which routes by the extras the caller adds.
 */
public class DeepLinkRouter {

    private static final DeepLinkRouter INSTANCE = new DeepLinkRouter();

    public static DeepLinkRouter getInstance() {
        return INSTANCE;
    }

    public Intent getDeepLinkIntent(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).setPackage(context.getPackageName());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }
}
