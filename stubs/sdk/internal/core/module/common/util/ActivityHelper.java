/*
 * Stand-in for the ad SDK's activity helper (the SDK talks to outside servers and is not used). The SDK
 * releases what it kept for a closing screen; the stand-in keeps nothing, so there is nothing to release.
 */
package sdk.internal.core.module.common.util;

import android.app.Activity;

public class ActivityHelper {

    public static void release(Activity activity) {
    }
}
