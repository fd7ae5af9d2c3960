/*
 * Converts between dp, sp and pixels using the display metrics' density and scaledDensity, and
 * reads the screen size, aspect ratio and status bar height.
 */
package com.norlavio.reader.baselib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen sizes and unit conversions. The methods without a context read the system display metrics.
 */
public class ScreenUtils {

    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; e.g. 3 dp at
        // density 2.75 is 8.25 + 0.5 = 8.75, so 8.
        return (int) (dpValue * density + 0.5f);
    }

    public static float px2dp(Context context, float pxValue) {
        return pxValue / context.getResources().getDisplayMetrics().density;
    }

    public static int sp2px(Context context, float spValue) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scaledDensity + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        // Same rounding on px2spFloat's result; e.g. 45 px at scaledDensity 3.0 gives 15.
        return (int) (px2spFloat(context, pxValue) + 0.5f);
    }

    public static float px2spFloat(Context context, float pxValue) {
        return pxValue / context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int getScreenWidth() {
        // Resources.getSystem() needs no context, so this works before any activity exists.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * The screen's height-to-width ratio, e.g. about 1.78 on a 16:9 phone and 2.17 on a 19.5:9 one.
     */
    public static float getPhoneScreenRatio(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Using the short and long sides makes the ratio the same in portrait and landscape; e.g.
        // 1080x2340 gives 2340 / 1080 ≈ 2.17.
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        return (float) longSide / shortSide;
    }

    /**
     * The status bar height from the system dimension "status_bar_height"; 0 when there is none.
     */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimension is not found, and 0 is then returned without
        // a lookup.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
