/*
 * Static queries about the running app. The process name comes from Application.getProcessName on
 * API 28 and up. Below that, the pid is matched among the running processes, falling back to the
 * package name. Version data is read from the PackageManager for the Utils context's package, with
 * "" and -1 returned when it is unavailable. The theme's translucency check is used by
 * fixAndroidTransWindow, which acts only on API 26 and resets the activity's orientation through
 * reflection.
 */
package me.goldze.mvvmhabit.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Process;

import java.lang.reflect.Field;

/**
 * Facts about the running app: process, version, and window translucency.
 */
public class AppUtils {

    /**
     * True in the process named after the package (not in a ":push" or similar sub-process).
     */
    public static boolean isMainProcess(Context context) {
        // Because of the fallback in getProcessName, a failed lookup counts as the main process.
        return context.getPackageName().equals(getProcessName(context));
    }

    private static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses can return null, hence the check before iterating.
        if (am != null && am.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // Reached when the pid is not found or the service is unavailable.
        return context.getPackageName();
    }

    private static PackageInfo getPackageInfo() {
        Context context = Utils.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Callers turn null into their defaults, "" or -1.
            return null;
        }
    }

    public static String getAppVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static long getAppVersionCode() {
        PackageInfo info = getPackageInfo();
        if (info == null) {
            return -1;
        }
        // On API 28 and up the long code also carries the major version; below that the int
        // versionCode is widened.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
    }

    /**
     * True when the activity's theme makes its window translucent or floating.
     */
    public static boolean isTranslucentOrFloating(Activity activity) {
        // The order of the attribute array sets the indices read below: 0 is windowIsTranslucent,
        // 1 is windowIsFloating.
        TypedArray ta = activity.obtainStyledAttributes(
                new int[]{android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
        try {
            return ta.getBoolean(0, false) || ta.getBoolean(1, false);
        } finally {
            // Recycling in finally hands the TypedArray back even if a read throws.
            ta.recycle();
        }
    }

    /**
     * Android 8.0 refuses a fixed orientation for translucent or floating windows and crashes the
     * activity: there the orientation from the manifest is cleared before the activity starts.
     */
    public static void fixAndroidTransWindow(Activity activity) {
        // Only API level exactly 26 is handled; every other level returns at once.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O || !isTranslucentOrFloating(activity)) {
            return;
        }
        try {
            // mActivityInfo is a private Activity field, reached only by reflection. Any failure
            // is printed and leaves the activity unchanged.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo info = (ActivityInfo) field.get(activity);
            if (info != null) {
                info.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
