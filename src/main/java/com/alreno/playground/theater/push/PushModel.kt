/*
 * Sends the push registration synchronously and calls AppInitHelper.requestAppInit before each
 * request.
 */
package com.alreno.playground.theater.push

import com.alreno.playground.theater.network.AppInitHelper
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException

object PushModel {
    /**
     * 上报推送信息
     */
    @Throws(IOException::class)
    fun registerPushInfo(pushInfo: PushInfoBody): Response<ResponseBody> {
        AppInitHelper.requestAppInit()
        // execute blocks the calling thread and throws IOException on a network failure.
        return PushApi.newInstance().registerPushInfo(pushInfo).execute()
    }
}
