/*
 * Reads the system brightness settings and sets or clears an override on one activity's window
 * through its layout attributes. The window takes brightness as a fraction from 0 to 1, which
 * these methods map from 0..255.
 */
package com.norlavio.reader.bookreader.utils;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * The reader window's brightness (0..255) over the system's.
 */
public class BrightnessUtils {

    public static boolean isAutoBrightness(Activity activity) {
        try {
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE)
                    == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            // A missing mode setting counts as manual brightness.
            return false;
        }
    }

    /** The system brightness, 0..255. */
    public static int getScreenBrightness(Activity activity) {
        // 125 is returned when the setting is absent.
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 125);
    }

    /** Sets this window's brightness, 0..255. */
    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The value is clamped to 1..255 before dividing, so 128 gives about 0.50, 0 gives 1/255
        // and 300 gives 1.0.
        lp.screenBrightness = Math.max(1, Math.min(255, brightness)) / 255f;
        // The attributes must be set back on the window for the change to show.
        activity.getWindow().setAttributes(lp);
    }

    /** The window follows the system brightness again. */
    public static void setDefaultBrightness(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // BRIGHTNESS_OVERRIDE_NONE, a negative value, lets the system setting apply again.
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        activity.getWindow().setAttributes(lp);
    }
}
