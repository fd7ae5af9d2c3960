/*
 * Retrofit service that posts a PushInfoBody as JSON to User/saveRegister and returns the raw
 * response body.
 */
package com.alreno.playground.theater.push

import com.alreno.playground.theater.network.HttpManager
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface PushApi {

    /**
     * 上报推送信息
     */
    @POST("User/saveRegister")
    fun registerPushInfo(@Body pushInfoBody: PushInfoBody): Call<ResponseBody>

    companion object {
        // Builds a new service proxy from HttpManager's default client every time it is called.
        fun newInstance(): PushApi {
            return HttpManager.getInstance().defaultClient.create(PushApi::class.java)
        }
    }

}
