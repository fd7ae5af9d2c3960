package com.norlavio.reader.baselib.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.pm.PackageInfoCompat;

import com.brimeto.base.utils.ConfigManager;

import java.util.List;
import java.util.UUID;

import me.goldze.mvvmhabit.utils.MMKVUtils;

/**
 * App information: version, install channel, manifest meta-data, foreground state and a per-install uuid.
 */
public class AppUtils {

    private static final String UUID_KEY = "sp_app_uuid";

    /**
     * The version code as text, e.g. "220816"; "" when the package cannot be read.
     */
    public static String getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : String.valueOf(PackageInfoCompat.getLongVersionCode(info));
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The install channel, as the base module reads it (manifest meta-data "CHANNEL"); empty for the
     * market package.
     */
    public static String getChannel() {
        return ConfigManager.getDefault().getAppChannel();
    }

    /**
     * The application's manifest meta-data value for the key, as text; "" when it is absent.
     */
    public static String getManifestMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * True when this app's process is the foreground process.
     */
    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (TextUtils.equals(process.processName, packageName)
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * A random id made on first use and kept for the install (in MMKV, which logging out does not clear).
     */
    public static synchronized String getUUID() {
        String uuid = MMKVUtils.getInstance().decodeString(UUID_KEY, "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            MMKVUtils.getInstance().encode(UUID_KEY, uuid);
        }
        return uuid;
    }
}
