/* Stand-in for Tencent Bugly (reports crashes to Bugly's servers, which nothing here may reach): init does nothing. */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    public static void init(Context context, String appId, boolean debug) {
    }
}
