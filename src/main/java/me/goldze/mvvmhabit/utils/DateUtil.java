package me.goldze.mvvmhabit.utils;

import java.util.Calendar;

/**
 * Date helpers on the device's time zone.
 */
public class DateUtil {

    /**
     * True when the time (ms since the epoch) falls on today's calendar date.
     */
    public static boolean isToday(long timeMillis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(timeMillis);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }
}
