package com.norlavio.reader.bookreader.utils;

import java.util.Locale;

/**
 * Times shown by the audio player.
 */
public class DateUtils {

    /** A countdown in milliseconds as "mm:ss", or "hh:mm:ss" from an hour on (style 1). */
    public static String conversionCountdown(long millis, int style) {
        return format(Math.max(0, millis) / 1000, style == 1);
    }

    /** A time in seconds as "mm:ss" (digits: 2 per field); style 1 adds hours once there are any. */
    public static String conversionCountdown(long seconds, int digits, int style) {
        return format(Math.max(0, seconds), style == 1);
    }

    private static String format(long seconds, boolean hours) {
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        if (hours && h > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.CHINA, "%02d:%02d", h * 60 + m, s);
    }
}
