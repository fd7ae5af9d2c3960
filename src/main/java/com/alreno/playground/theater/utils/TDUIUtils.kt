package com.alreno.playground.theater.utils

import android.content.Context

/**
 * Screen measures of the theater.
 */
object TDUIUtils {

    /**
     * Width of the screen in dp, e.g. 1080 px at density 3 gives 360.
     */
    @JvmStatic
    fun getScreenWidthDp(context: Context): Int {
        val metrics = context.resources.displayMetrics
        return (metrics.widthPixels / metrics.density).toInt()
    }
}
