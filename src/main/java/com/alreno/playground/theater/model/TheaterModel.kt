/*
 * Wraps the theater HTTP endpoints as static calls. Most methods build a string parameter map and
 * pass the request from TheaterApi or TheaterUserApi to HttpManager.execute, together with an
 * optional LifecycleProvider. They return what execute returns, and the caller subscribes to it.
 * getUserInfo and isFirstOpenNotify subscribe themselves, store the result through
 * TheaterUserManager and post it on RxBus, so they return nothing. Paged calls use
 * DEFAULT_PAGE_SIZE unless the method takes a pageSize argument. The class keeps no state of its
 * own.
 */
package com.alreno.playground.theater.model

import android.text.TextUtils

import com.norlavio.reader.baselib.bean.TheaterConfigBean
import com.trello.rxlifecycle4.LifecycleProvider
import com.alreno.playground.theater.api.TheaterApi
import com.alreno.playground.theater.api.TheaterUserApi
import com.alreno.playground.theater.bean.UserInfoDataBean
import com.alreno.playground.theater.bean.IsFirstOpenNotifyDataBean
import com.alreno.playground.theater.bean.bus.UpdateUserInfoBus
import com.alreno.playground.theater.network.HttpManager
import com.alreno.playground.theater.network.TheaterUserManager

import io.reactivex.rxjava3.core.Observable

import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.network.HttpSubscribeImpl

import retrofit2.Response

class TheaterModel {

    /**
     * Every call lives in the companion, so callers use TheaterModel.methodName without creating
     * an instance.
     */
    companion object {

        //添加关注
        fun addFollow(vid: String?, dramaId: String?, dramaNum: Int, organizeId: String) =
            HttpManager.getInstance().execute(
                null,
                TheaterApi.newInstance().addFollow(
                    mutableMapOf<String, String>().apply {
                        // TextUtils.isEmpty is true for both null and "", so vid is sent only when
                        // it has content. Because isEmpty returned false, vid is not null, and the
                        // !! on the next line cannot throw.
                        if (!TextUtils.isEmpty(vid)) {
                            put("vid", vid!!)
                        }
                        if (!TextUtils.isEmpty(dramaId)) {
                            put("id", dramaId!!)
                        }
                        // A dramaNum of 0 or below leaves the key out entirely. For example, 3 is
                        // sent as "3", while 0 sends no dramaNum at all.
                        if (dramaNum > 0) {
                            put("dramaNum", dramaNum.toString())
                        }

                        // Unlike the optional keys above, organizeId is always put, even when it
                        // is an empty string.
                        put("organizeId", organizeId)
                    }
                )
            )

        //获取所有视频列表
        fun getVideoList(
            lifecycleProvider: LifecycleProvider<Any>?,
            id: String,
            vid: String?,
            page: Int,
            pageSize: Int
        ) = HttpManager.getInstance().execute(
            lifecycleProvider,
            TheaterApi.newInstance().getVideoList(
                mutableMapOf<String, String>().apply {
                    // Here page and pageSize both come from the caller, not from
                    // DEFAULT_PAGE_SIZE.
                    put("page", "$page")
                    put("pageSize", "$pageSize")
                    put("id", id)
                    // vid is skipped only when it is null. An empty string is still sent as
                    // vid="", which differs from the isEmpty checks used in addFollow.
                    vid?.let { put("vid", it) }
                }
            )
        )

        //视频分类数据
        fun getVideoCategory(
            lifecycleProvider: LifecycleProvider<Any>?
        ) = HttpManager.getInstance().execute(
            lifecycleProvider,
            TheaterApi.newInstance().getVideoCategory()
        )

        //短剧分类的分类接口
        fun getTheaterCategory(
            lifecycleProvider: LifecycleProvider<Any>?
        ) = HttpManager.getInstance().execute(
            lifecycleProvider,
            TheaterApi.newInstance().getBlock()
        )

        //签到
        fun signIn(
            lifecycleProvider: LifecycleProvider<Any>?
        ) = HttpManager.getInstance().execute(
            lifecycleProvider,
            TheaterApi.newInstance().signIn()
        )

        //看视频获取双倍金币
        fun videoDoubleGold(
            lifecycleProvider: LifecycleProvider<Any>?
        ) = HttpManager.getInstance().execute(
            lifecycleProvider,
            TheaterApi.newInstance().videoDoubleGold()
        )

        //某个分类的视频列表接口
        fun getCategoryVideo(
            lifecycleProvider: LifecycleProvider<Any>?,
            id: String,
            sort: String,
            page: Int
        ) = HttpManager.getInstance().execute(
            lifecycleProvider,
            TheaterApi.newInstance().getCategoryVideo(
                mutableMapOf<String, String>().apply {
                    put("id", id)
                    put("sort", sort)
                    put("page", "$page")
                    // The page size is fixed at DEFAULT_PAGE_SIZE, so callers can choose only the
                    // page and the sort.
                    put("pageSize", "$DEFAULT_PAGE_SIZE")
                }
            )
        )

        //短剧专区的视频列表接口
        fun getCategoryVideoList(
            lifecycleProvider: LifecycleProvider<Any>?,
            id: String,
            page: Int
        ) = HttpManager.getInstance().execute(
            lifecycleProvider,
            TheaterApi.newInstance().getCategoryVideoList(
                mutableMapOf<String, String>().apply {
                    put("id", id)
                    put("page", "$page")
                    put("pageSize", "$DEFAULT_PAGE_SIZE")
                }
            )
        )

        //获取分集的url
        fun getEpisodePlayUrl(
            lifecycleProvider: LifecycleProvider<Any>?,
            vid: String,
            cnt: Int
        ) = HttpManager.getInstance().execute(
            lifecycleProvider,
            TheaterApi.newInstance().getEpisodePlayUrl(
                mutableMapOf<String, String>().apply {
                    // The episode number cnt is sent under the key "id", and the series goes under
                    // "vid". buyEpisode and adVideoUnlock use the same pairing.
                    put("id", cnt.toString())
                    put("vid", vid)
                }
            )
        )

        //购买作品
        fun buyEpisode(
            lifecycleProvider: LifecycleProvider<Any>?,
            vid: String,
            dramaNum: Int
        ) = HttpManager.getInstance().execute(
            lifecycleProvider,
            TheaterApi.newInstance().buyEpisode(
                mutableMapOf<String, String>().apply {
                    // The dramaNum is sent as the "id" value, for example dramaNum 5 gives id="5".
                    put("id", "$dramaNum")
                    put("vid", vid)
                }
            )
        )

        //短剧点赞
        fun userVideoPraise(
            vid: String,
            dramaId: String,
            dramaNum: Int
        ) = HttpManager.getInstance().execute(
            null,
            TheaterApi.newInstance().userVideoPraise(
                mutableMapOf<String, String>().apply {
                    put("vid", vid)
                    // This endpoint takes snake_case keys (drama_id, drama_num), while addFollow
                    // sends the same kind of values as id and dramaNum.
                    put("drama_id", dramaId)
                    put("drama_num", "$dramaNum")
                }
            )
        )

        /**
         * This call takes no parameters, so only the lifecycle binding is passed through.
         */
        fun getTopConfig(
            lifecycleProvider: LifecycleProvider<Any>?
        ) = HttpManager.getInstance().execute(
            lifecycleProvider,
            TheaterApi.newInstance().getTopConfig()
        )

        /**
         * This call goes through TheaterUserApi rather than TheaterApi, and it pages with the
         * fixed DEFAULT_PAGE_SIZE.
         */
        fun getMyFollows(
            lifecycleProvider: LifecycleProvider<Any>?,
            page: Int
        ) = HttpManager.getInstance().execute(
            lifecycleProvider,
            TheaterUserApi.newInstance().getMyFollows(
                mutableMapOf<String, String>().apply {
                    put("page", "$page")
                    put("pageSize", "$DEFAULT_PAGE_SIZE")
                }
            )
        )

        fun getTalentVideoOther(
            lifecycleProvider: LifecycleProvider<Any>?,
            organizeId: String,
            vid: String?,
            page: Int
        ) = HttpManager.getInstance().execute(
            lifecycleProvider,
            TheaterApi.newInstance().getTalentVideoOther(
                mutableMapOf<String, String>().apply {
                    put("organizeId", organizeId)
                    // As in addFollow, a null or empty vid leaves the key out, and the !! follows
                    // a non-empty check.
                    if (!TextUtils.isEmpty(vid)) {
                        put("vid", vid!!)
                    }
                    put("page", "$page")
                    put("pageSize", "$DEFAULT_PAGE_SIZE")
                }
            )
        )

        /**
         * This call uses the same paging shape as getMyFollows: the page comes from the caller and
         * pageSize is the default.
         */
        fun getMyPraise(
            lifecycleProvider: LifecycleProvider<Any>?,
            page: Int
        ) = HttpManager.getInstance().execute(
            lifecycleProvider,
            TheaterUserApi.newInstance().getMyPraise(
                mutableMapOf<String, String>().apply {
                    put("page", "$page")
                    put("pageSize", "$DEFAULT_PAGE_SIZE")
                }
            )
        )

        /**
         * This call has no request body; the caller decides what to do with the returned stream.
         */
        fun saveUserOpenNotifyLogs(
            lifecycleProvider: LifecycleProvider<Any>?
        ) = HttpManager.getInstance().execute(
            lifecycleProvider,
            TheaterUserApi.newInstance().saveUserOpenNotifyLogs()
        )

        fun getPursueWatchList(
            lifecycleProvider: LifecycleProvider<Any>?,
            page: Int
        ) = HttpManager.getInstance().execute(
            lifecycleProvider,
            TheaterUserApi.newInstance().getPursueWatchList(
                mutableMapOf<String, String>().apply {
                    put("page", "$page")
                    put("pageSize", "$DEFAULT_PAGE_SIZE")
                }
            )
        )

        /**
         * addPursueWatch and cancelPursueWatch send an identical single-key map and differ only in
         * the endpoint they call.
         */
        fun addPursueWatch(
            lifecycleProvider: LifecycleProvider<Any>?,
            vid: String
        ) = HttpManager.getInstance().execute(
            lifecycleProvider,
            TheaterUserApi.newInstance().addPursueWatch(
                mutableMapOf<String, String>().apply {
                    put("vid", vid)
                }
            )
        )

        fun cancelPursueWatch(
            lifecycleProvider: LifecycleProvider<Any>?,
            vid: String
        ) = HttpManager.getInstance().execute(
            lifecycleProvider,
            TheaterUserApi.newInstance().cancelPursueWatch(
                mutableMapOf<String, String>().apply {
                    put("vid", vid)
                }
            )
        )

        /**
         * pageSize comes from the caller here, unlike the other TheaterUserApi list calls.
         */
        fun getWatchRecordList(
            lifecycleProvider: LifecycleProvider<Any>?,
            page: Int,
            pageSize: Int
        ) = HttpManager.getInstance().execute(
            lifecycleProvider,
            TheaterUserApi.newInstance().getWatchRecordList(
                mutableMapOf<String, String>().apply {
                    put("page", "$page")
                    put("pageSize", "$pageSize")
                }
            )
        )

        fun addWatchRecord(
            lifecycleProvider: LifecycleProvider<Any>?,
            vid: String,
            id: Int,
            publishTime: String
        ) = HttpManager.getInstance().execute(
            lifecycleProvider,
            TheaterUserApi.newInstance().addWatchRecord(
                mutableMapOf<String, String>().apply {
                    put("vid", vid)
                    // The integer id is turned into a string through a template, for example 12
                    // becomes "12".
                    put("id", "$id")
                    put("publishTime", publishTime)
                }
            )
        )

        /**
         * The key is snake_case order_id, and the value is passed unchecked, so an empty orderId
         * is sent as "".
         */
        fun getOrderRet(
            lifecycleProvider: LifecycleProvider<Any>?,
            orderId: String
        ) = HttpManager.getInstance().execute(
            lifecycleProvider,
            TheaterApi.newInstance().getOrderRet(
                mutableMapOf<String, String>().apply {
                    put("order_id", orderId)
                }
            )
        )

        /**
         * This call shares the getPayParams endpoint with getPayParam, but it sends activity_id
         * instead of pay_id. Neither method sends both keys.
         */
        fun getPayParamByAid(
            lifecycleProvider: LifecycleProvider<Any>?,
            aid: String
        ) = HttpManager.getInstance().execute(
            lifecycleProvider,
            TheaterApi.newInstance().getPayParams(
                mutableMapOf<String, String>().apply {
                    put("activity_id", aid)
                }
            )
        )

        /**
         * This is the pay_id variant of getPayParams, and it sends only the single key.
         */
        fun getPayParam(
            lifecycleProvider: LifecycleProvider<Any>?,
            payId: String
        ) = HttpManager.getInstance().execute(
            lifecycleProvider,
            TheaterApi.newInstance().getPayParams(
                mutableMapOf<String, String>().apply {
                    put("pay_id", payId)
                }
            )
        )

        //作者信息
        fun getAuthorInfo(
            lifecycleProvider: LifecycleProvider<Any>?,
            organizeId: String,
            vid: String?
        ) = HttpManager.getInstance().execute(
            lifecycleProvider,
            TheaterUserApi.newInstance().getAuthorInfo(
                mutableMapOf<String, String>().apply {
                    // organizeId is always present, while vid is added only when it is non-empty.
                    put("organizeId", organizeId)
                    if (!TextUtils.isEmpty(vid)) {
                        put("vid", vid!!)
                    }
                }
            )
        )

        /**
         * This method fires the request without any lifecycle binding and handles the response
         * itself, so the caller gets no stream back.
         */
        fun getUserInfo() {
            HttpManager.getInstance().execute(
                null,
                TheaterUserApi.newInstance().getUserInfo()
            ).safeSubscribe(object : HttpSubscribeImpl<BaseResponse<UserInfoDataBean>>(null) {
                override fun onBusinessSuccess(response: BaseResponse<UserInfoDataBean>) {
                    // A null result skips all saving and sends no event.
                    response.result?.let { userInfoBean ->
                        TheaterUserManager.saveUserInfoBase(userInfoBean)
                        // The base bean is saved first. saveUserInfo runs before the
                        // UpdateUserInfoBus post, so handlers of that event run only after the
                        // save call has been made.
                        userInfoBean.userInfo?.let {
                            TheaterUserManager.saveUserInfo(it)
                            RxBus.getDefault().post(UpdateUserInfoBus(it))
                        }
                        // A missing payConf or a missing list skips only this save. The other
                        // parts of the bean are still stored.
                        userInfoBean.payConf?.list?.let {
                            TheaterUserManager.savePayConf(it)
                        }
                        // vipConf follows the same rule: it is saved only when both it and its
                        // list are non-null.
                        userInfoBean.vipConf?.list?.let {
                            TheaterUserManager.saveVipPayConf(it)
                        }
                    }
                }
            })
        }

        /**
         * This call pages with DEFAULT_PAGE_SIZE, in the same shape as getCostRecordList.
         */
        fun getChargeRecordList(
            lifecycleProvider: LifecycleProvider<Any>?,
            page: Int
        ) = HttpManager.getInstance().execute(
            lifecycleProvider,
            TheaterUserApi.newInstance().getChargeRecordList(
                mutableMapOf<String, String>().apply {
                    put("page", "$page")
                    put("pageSize", "$DEFAULT_PAGE_SIZE")
                }
            )
        )

        fun getCostRecordList(
            lifecycleProvider: LifecycleProvider<Any>?,
            page: Int
        ) = HttpManager.getInstance().execute(
            lifecycleProvider,
            TheaterUserApi.newInstance().getCostRecordList(
                mutableMapOf<String, String>().apply {
                    put("page", "$page")
                    put("pageSize", "$DEFAULT_PAGE_SIZE")
                }
            )
        )

        /**
         * This call takes no parameters and returns the stream from execute to the caller.
         */
        fun getRecommendVideo(
            lifecycleProvider: LifecycleProvider<Any>?
        ) = HttpManager.getInstance().execute(
            lifecycleProvider,
            TheaterApi.newInstance().getRecommendVideo()
        )

        /**
         * This call also takes no parameters and is otherwise identical in form to
         * getRecommendVideo.
         */
        fun getVideoEndRecommend(
            lifecycleProvider: LifecycleProvider<Any>?
        ) = HttpManager.getInstance().execute(
            lifecycleProvider,
            TheaterApi.newInstance().getVideoEndRecommend()
        )

        /**
         * The method is named adVideoUnlock, but it calls videoUnlock. It sends the episode number
         * under "id", as buyEpisode does.
         */
        fun adVideoUnlock(
            lifecycleProvider: LifecycleProvider<Any>?,
            vid: String,
            dramaNum: Int
        ) = HttpManager.getInstance().execute(
            lifecycleProvider,
            TheaterApi.newInstance().videoUnlock(
                mutableMapOf<String, String>().apply {
                    put("vid", vid)
                    put("id", "$dramaNum")
                }
            )
        )

        /**
         * The defaults page -1 and pageSize 0 make the plain call getEpisodeAllVideo(p, vid) send
         * only vid.
         */
        fun getEpisodeAllVideo(
            lifecycleProvider: LifecycleProvider<Any>?,
            vid: String,
            page: Int = -1,
            pageSize: Int = 0
        ) = HttpManager.getInstance().execute(
            lifecycleProvider,
            TheaterApi.newInstance().getEpisodeAllVideo(
                mutableMapOf<String, String>().apply {
                    put("vid", vid)
                    // a negative page requests all episodes without paging
                    if (page >= 0) {
                        put("page", "$page")
                        // pageSize is sent only together with page. For example,
                        // getEpisodeAllVideo(p, vid, 0) sends page="0" and pageSize="0", because
                        // the default pageSize of 0 is kept.
                        put("pageSize", "$pageSize")
                    }
                }
            )
        )


        /**
         * This is the only call with a declared return type, and it passes no lifecycle provider,
         * so the stream is not bound to any screen.
         */
        fun getConfig(): Observable<Response<BaseResponse<TheaterConfigBean>>> {
            return HttpManager.getInstance().execute(
                null,
                TheaterApi.newInstance().getConfig()
            )
        }

        /**
         * DEFAULT_PAGE_SIZE is private to the companion. It sets pageSize for every paged call
         * here that takes no pageSize argument.
         */
        private const val DEFAULT_PAGE_SIZE = 10

        fun isFirstOpenNotify(
        ) {
            // This call has the same self-subscribing form as getUserInfo, without a lifecycle
            // binding and with no return value.
            HttpManager.getInstance().execute(
                null,
                TheaterUserApi.newInstance().isFirstOpenNotify()
            ).safeSubscribe(object : HttpSubscribeImpl<BaseResponse<IsFirstOpenNotifyDataBean>>(null) {
                override fun onBusinessSuccess(response: BaseResponse<IsFirstOpenNotifyDataBean>) {
                    // When the result is null, nothing happens. Otherwise the bean is saved and
                    // then posted on RxBus as the IsFirstOpenNotifyDataBean object itself, so
                    // subscribers must listen for that type.
                    response.result?.let {
                        TheaterUserManager.saveNotifyInfo(it)
                        RxBus.getDefault().post(it)
                    }
                }

            })
        }
    }
}
