/* Stand-in for the Heytap (OPPO) push SDK (talks to outside servers; not used): no OPPO push service on this device. */
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {

    public static void init(Context context, boolean needLog) {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }
}
