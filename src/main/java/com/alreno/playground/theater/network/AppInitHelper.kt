/*
 * Obtains a session token with a blocking init request when none is held in memory, and hands it
 * to TheaterUserManager.saveToken; the request runs inside a lock and blocks its caller.
 */
package com.alreno.playground.theater.network

import android.text.TextUtils
import com.alreno.playground.theater.api.TheaterUserApi

/**
 * @Description: 初始化app
 */
object AppInitHelper {
    private val lock = Any()

    @JvmStatic
    fun requestAppInit() {
        // Skips the request once a token exists, so later calls return at once.
        if (!TextUtils.isEmpty(TheaterUserManager.token)) {
            return
        }
        synchronized(lock) {
            try {
                val baseResponse = HttpManager.getInstance().getDefaultClient()
                    .create(TheaterUserApi::class.java).init().execute()
                if (baseResponse.isSuccessful) {
                    val base = baseResponse.body()
                    if (null != base && base.isOk) {
                        base.result?.token?.let { token ->
                            TheaterUserManager.saveToken(token)
                        }
                        base.result?.userInfo
                    }
                }
            } catch (e: Exception) {
                // Failures are printed and swallowed, leaving the token unset.
                e.printStackTrace()
            }
        }
    }
}
