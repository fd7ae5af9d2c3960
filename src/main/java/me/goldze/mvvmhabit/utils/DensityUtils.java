/*
 * Converts between dp, sp and px using the display metrics of the Utils context. Each result is
 * rounded by adding 0.5 before truncating to int. The window size comes from the default display,
 * or from the metrics when no WindowManager is returned.
 */
package me.goldze.mvvmhabit.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * dp / sp / px conversions on the app's display metrics.
 */
public class DensityUtils {

    private static DisplayMetrics metrics() {
        return Utils.getContext().getResources().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Example: 10 dp at density 2.75 is 27.5 + 0.5 = 28.0, giving 28 px. For negative input,
        // truncation goes toward zero: -1 dp at density 2 gives -1.5, which becomes -1.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }

    public static int px2dip(float px) {
        return (int) (px / metrics().density + 0.5f);
    }

    /**
     * The window's width (x) and height (y) in px.
     */
    public static Point getWindowWidthHeight() {
        Point point = new Point();
        WindowManager wm = (WindowManager) Utils.getContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getSize(point);
        } else {
            // Fallback when no WindowManager service is returned.
            point.set(metrics().widthPixels, metrics().heightPixels);
        }
        return point;
    }
}
