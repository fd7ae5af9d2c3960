/*
 * Declares the theater service's HTTP calls for Retrofit: settings, home blocks, video lists and
 * playback, likes and follows, whole-series purchase with WeChat Pay order results, sign-in
 * rewards and unlocking. Every call is a POST, and those that take input send a string-to-string
 * map as the request body. Each result is an RxJava Observable of the raw Retrofit Response, so a
 * non-2xx status still arrives through onNext and must be checked before reading the BaseResponse
 * body, while transport failures go to onError. Instances come from newInstance, which binds the
 * interface to HttpManager's default client.
 */
package com.alreno.playground.theater.api

import com.norlavio.reader.baselib.bean.TheaterConfigBean
import com.alreno.playground.theater.bean.BuyEpisodeBean
import com.alreno.playground.theater.bean.CategoryFirstBean
import com.alreno.playground.theater.bean.EpisodeDataBean
import com.alreno.playground.theater.bean.OrderPayRetBean
import com.alreno.playground.theater.bean.PayParamsBean
import com.alreno.playground.theater.bean.PlayCategoryDataBean
import com.alreno.playground.theater.bean.PraiseDataBean
import com.alreno.playground.theater.bean.SignInDataBean
import com.alreno.playground.theater.bean.SignInVideoDoubleGoldDataBean
import com.alreno.playground.theater.bean.TheaterListDataBean
import com.alreno.playground.theater.bean.TopConfigDataBean
import com.alreno.playground.theater.bean.VideoPlayerUrlData
import com.alreno.playground.theater.network.HttpManager
import io.reactivex.rxjava3.core.Observable
import me.goldze.mvvmhabit.http.BaseArrayResponse
import me.goldze.mvvmhabit.http.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Paths without a leading slash resolve under the base URL's path, but getConfig's "/Config/audit"
 * starts with one and so resolves against the host root. For example, with a base path of /api/,
 * getConfig hits /Config/audit while getTopConfig hits /api/VideoCenter/getRotation. Only
 * getVideoCategory decodes a BaseArrayResponse, so its payload is a list of categories rather than
 * a single object.
 */
interface TheaterApi {

    /**
     * 获取配置
     */
    @POST("/Config/audit")
    fun getConfig(): Observable<Response<BaseResponse<TheaterConfigBean>>>

    /**
     * 顶部配置
     */
    @POST("VideoCenter/getRotation")
    fun getTopConfig(): Observable<Response<BaseResponse<TopConfigDataBean>>>

    /**
     * 获取视频分类
     */
    @POST("VideoCenter/getCategory")
    fun getVideoCategory(): Observable<Response<BaseArrayResponse<CategoryFirstBean>>>

    /**
     * 获取板块装扮
     */
    @POST("VideoCenter/getBlock")
    fun getBlock(): Observable<Response<BaseResponse<PlayCategoryDataBean>>>

    /**
     * 获取推荐视频
     */
    @POST("VideoCenter/getRecommentVideo")
    fun getRecommendVideo(): Observable<Response<BaseResponse<EpisodeDataBean>>>

    /**
     * 获取短剧列表
     */
    @POST("VideoCenter/getVideoList")
    fun getVideoList(@Body params: Map<String, String>): Observable<Response<BaseResponse<TheaterListDataBean>>>

    /**
     * 获取视频播放地址
     */
    @POST("VideoCenter/getVideoDramaSite")
    fun getEpisodePlayUrl(@Body params: Map<String, String>): Observable<Response<BaseResponse<VideoPlayerUrlData>>>

    /**
     * 获取单个短剧集数
     */
    @POST("VideoCenter/getVideoDrama")
    fun getEpisodeAllVideo(@Body params: Map<String, String>): Observable<Response<BaseResponse<EpisodeDataBean>>>

    /**
     * 获取短剧结束推荐
     */
    @POST("VideoCenter/getVideosEndRecommend")
    fun getVideoEndRecommend(): Observable<Response<BaseResponse<Map<String, String>>>>

    /**
     * 视频点赞
     */
    @POST("VideoCenter/userVideoPraise")
    fun userVideoPraise(@Body params: Map<String, String>): Observable<Response<BaseResponse<PraiseDataBean>>>

    /**
     * 添加关注
     */
    @POST("VideoCenter/videoTalentFollow")
    fun addFollow(@Body params: Map<String, String>): Observable<Response<BaseResponse<Map<String, String>>>>

    /**
     * 获取板块装扮下所有视频
     */
    @POST("VideoCenter/getCategoryVideo")
    fun getCategoryVideo(@Body params: Map<String, String>): Observable<Response<BaseResponse<TheaterListDataBean>>>

    /**
     * 频道视频
     */
    @POST("VideoCenter/getIconVideoList")
    fun getCategoryVideoList(@Body params: Map<String, String>): Observable<Response<BaseResponse<TheaterListDataBean>>>

    /**
     * 获取作者其他视频
     */
    @POST("VideoCenter/getTalentVideoOther")
    fun getTalentVideoOther(@Body params: Map<String, String>): Observable<Response<BaseResponse<TheaterListDataBean>>>

    /**
     * 购买整剧
     */
    @POST("WechatPay/buyVideosDrama")
    fun buyEpisode(@Body params: Map<String, String>): Observable<Response<BaseResponse<BuyEpisodeBean>>>

    /**
     * 获取微信支付参数
     */
    @POST("WechatPay/getPrePayId")
    fun getPayParams(@Body params: Map<String, String>): Observable<Response<BaseResponse<PayParamsBean>>>

    /**
     * 获取订单支付结果
     */
    @POST("WechatPay/getOrderRet")
    fun getOrderRet(@Body params: Map<String, String>): Observable<Response<BaseResponse<OrderPayRetBean>>>

    /**
     * 签到
     */
    @POST("WechatPay/userSign")
    fun signIn(): Observable<Response<BaseResponse<SignInDataBean>>>

    /**
     * 签到看视频领取双倍金币
     */
    @POST("WechatPay/userVideoGold")
    fun videoDoubleGold(): Observable<Response<BaseResponse<SignInVideoDoubleGoldDataBean>>>

    /**
     * 视频解锁
     */
    @POST("WechatPay/videoUnlock")
    fun videoUnlock(@Body params: Map<String, String>): Observable<Response<BaseResponse<Map<String, String>>>>

    /**
     * Keeps the factory on the companion, so callers write TheaterApi.newInstance() without
     * handling a client themselves.
     */
    companion object {
        // Builds an implementation from HttpManager's default client, which supplies the base URL,
        // the converter that turns the maps into request bodies, and the adapter that yields
        // Observables. Each call asks for a new instance, so a caller that reuses the API should
        // keep the result.
        fun newInstance(): TheaterApi {
            return HttpManager.getInstance()
                .getDefaultClient()
                .create(TheaterApi::class.java)
        }
    }
}
