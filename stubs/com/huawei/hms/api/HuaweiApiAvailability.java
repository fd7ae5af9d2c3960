/* Stand-in for Huawei HMS availability (talks to outside servers; not used): Huawei Mobile Services are missing on this device. */
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    /** 0 means available; this is the "services missing" answer. */
    public static final int SERVICE_MISSING = 1;

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
