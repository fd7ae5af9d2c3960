package com.alreno.playground.theater.utils

/**
 * Time texts of the theater.
 */
object DateUtils {

    /**
     * Seconds as a clock text with ":" between two-digit parts: at least [fields] parts
     * (2 "mm:ss", 3 "HH:mm:ss"), hours added when the time has any. [type] 1 is that clock style,
     * the only one the app asks for. A negative time counts as 0.
     */
    @JvmStatic
    fun conversionCountdown(seconds: Long, fields: Int, type: Int): String {
        val total = if (seconds < 0) 0L else seconds
        val hours = total / 3600
        val minutes = total % 3600 / 60
        val secs = total % 60
        return if (hours > 0 || fields >= 3) {
            String.format("%02d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format("%02d:%02d", minutes, secs)
        }
    }
}
