/*
 * Declares the user-side POST calls: adding and cancelling followed series, saving and listing
 * watch history, likes, follows and author pages, coin spending and top-up records, profile,
 * startup initialisation and notification logging. As in TheaterApi, most calls return an
 * Observable of the raw Response, so the HTTP status must be checked before the body is read. Each
 * instance is built through newInstance from HttpManager's default client.
 */
package com.alreno.playground.theater.api

import com.alreno.playground.theater.bean.AuthorInfoDataBean
import com.alreno.playground.theater.bean.ChargeRecordDataBean
import com.alreno.playground.theater.bean.CostRecordDataBean
import com.alreno.playground.theater.bean.InitDataBean
import com.alreno.playground.theater.bean.IsFirstOpenNotifyDataBean
import com.alreno.playground.theater.bean.TheaterListDataBean
import com.alreno.playground.theater.bean.UserInfoDataBean
import com.alreno.playground.theater.network.HttpManager
import io.reactivex.rxjava3.core.Observable
import me.goldze.mvvmhabit.http.BaseResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Only init returns a Call, so nothing is sent until the caller runs execute or enqueue, and it
 * can run synchronously, unlike the Observable calls. addWatchRecord decodes its payload as Any,
 * which leaves its shape to the converter. The cost and charge record calls use WechatPay/ paths
 * although they are declared here.
 */
interface TheaterUserApi {

    /**
     * 追剧
     */
    @POST("User/savaUserVideoRack")
    fun addPursueWatch(@Body params: Map<String, String>): Observable<Response<BaseResponse<Map<String, String>>>>

    /**
     * 取消追剧
     */
    @POST("User/cancelUserVideoRack")
    fun cancelPursueWatch(@Body params: Map<String, String>): Observable<Response<BaseResponse<Map<String, String>>>>

    /**
     * 添加观看记录
     */
    @POST("User/saveUserVideoLogs")
    fun addWatchRecord(@Body params: Map<String, String>): Observable<Response<BaseResponse<Any>>>

    /**
     * 我的追剧记录
     */
    @POST("User/getVideosRack")
    fun getPursueWatchList(@Body params: Map<String, String>): Observable<Response<BaseResponse<TheaterListDataBean>>>

    /**
     * 我的观看记录
     */
    @POST("User/getVideoHistory")
    fun getWatchRecordList(@Body params: Map<String, String>): Observable<Response<BaseResponse<TheaterListDataBean>>>

    /**
     * 消费记录
     */
    @POST("WechatPay/getGoldHistory")
    fun getCostRecordList(@Body params: Map<String, String>): Observable<Response<BaseResponse<CostRecordDataBean>>>

    /**
     * 充值记录
     */
    @POST("WechatPay/getPayHistory")
    fun getChargeRecordList(@Body params: Map<String, String>): Observable<Response<BaseResponse<ChargeRecordDataBean>>>

    /**
     * 作者信息
     */
    @POST("User/getTalentInfo")
    fun getAuthorInfo(@Body params: Map<String, String>): Observable<Response<BaseResponse<AuthorInfoDataBean>>>

    /**
     * 个人信息
     */
    @POST("User/get_info")
    fun getUserInfo(): Observable<Response<BaseResponse<UserInfoDataBean>>>

    /**
     * 我的关注
     */
    @POST("User/userTalentFollow")
    fun getMyFollows(@Body params: Map<String, String>): Observable<Response<BaseResponse<TheaterListDataBean>>>

    /**
     * 我的点赞
     */
    @POST("User/getMyPraise")
    fun getMyPraise(@Body params: Map<String, String>): Observable<Response<BaseResponse<TheaterListDataBean>>>

    /**
     * 初始化
     */
    @POST("User/init")
    fun init(): Call<BaseResponse<InitDataBean>>

    /**
     * 是否首次开启通知
     */
    @POST("User/isFirstOpenNotify")
    fun isFirstOpenNotify(): Observable<Response<BaseResponse<IsFirstOpenNotifyDataBean>>>

    /**
     * 保存开启通知日志
     */
    @POST("User/saveUserOpenNotifyLogs")
    fun saveUserOpenNotifyLogs(): Observable<Response<BaseResponse<Map<String, String>>>>

    companion object {
        // Built the same way as TheaterApi.newInstance: each call yields a new implementation
        // bound to the default client's base URL and converters.
        fun newInstance(): TheaterUserApi {
            return HttpManager.getInstance()
                .getDefaultClient()
                .create(TheaterUserApi::class.java)
        }
    }
}
