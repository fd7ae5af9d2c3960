/*
 * Exposes the theater module's features behind ITheaterService, registered under the route
 * "/theater/service" so other modules reach them through the interface. Most methods forward a
 * single call to TheaterModel, HttpManager, TheaterUserManager, a launch helper of an activity,
 * AppInitHelper or PushManagerCenter. getConfig saves the fetched config only when the response
 * carries a result. rechargeByAid chains three steps: it fetches pay parameters for the aid,
 * passes them to WeChat pay through WxSDKUtil, and, only when the pay response code is 0, queries
 * the order result and refreshes user info. After that query it hands a message to the callback.
 */
package com.alreno.playground.theater

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.norlavio.reader.baselib.bean.TheaterConfigBean
import com.norlavio.reader.baselib.utils.ConfigUtils
import com.norlavio.reader.baselib.utils.WxSDKUtil
import com.brimeto.base.function.Func1
import com.brimeto.base.utils.ConfigManager
import com.tencent.mm.opensdk.modelpay.PayReq
import com.alreno.game.common.theater.ITheaterService
import com.alreno.playground.theater.bean.OrderPayRetBean
import com.alreno.playground.theater.bean.PayParamsBean
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.network.AppInitHelper
import com.alreno.playground.theater.network.HttpManager
import com.alreno.playground.theater.network.TheaterUserManager
import com.alreno.playground.theater.push.PushManagerCenter
import com.alreno.playground.theater.ui.EpisodePlayListActivity
import com.alreno.playground.theater.ui.TheaterMainActivity
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.network.RetrofitClient
import me.goldze.mvvmhabit.utils.Utils

/**
 * 实现剧场对外提供的能力
 */
@Route(path = "/theater/service")
class TheaterService : ITheaterService {

    /**
     * Does nothing; none of the other methods depend on it having run.
     */
    override fun init(context: Context?) {
    }

    override fun getConfig() {
        TheaterModel.getConfig()
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<TheaterConfigBean>>(null) {
                override fun onBusinessSuccess(t: BaseResponse<TheaterConfigBean>) {
                    val result = t.result
                    // A response without a result skips the save, so any config saved earlier
                    // stays in place.
                    if (result != null) {
                        ConfigUtils.saveConfig(result)
                    }
                }
            })
    }

    override fun getTheaterClient(): RetrofitClient {
        return HttpManager.getInstance().getDefaultClient()
    }

    override fun getTheaterToken(): String {
        val token = TheaterUserManager.token
        // A missing token comes back as an empty string, so callers always receive a non-null
        // value.
        return token ?: ""
    }

    override fun isMarketPackage(): Boolean {
        val channelName: String? = ConfigManager.getDefault().appChannel
        // A null or empty channel counts as a market package. Otherwise the result is true only
        // when the channel contains "bt_", so "bt_abc" gives true and "abc" gives false.
        if (TextUtils.isEmpty(channelName)) {
            return true
        }
        return channelName!!.contains("bt_")
    }

    override fun navTheaterList(vid: String, id: String?) {
        var episodeNum = id
        // A null or empty id becomes "-1" and so opens with episode -1, while "5" opens episode 5;
        // an id that is not a decimal integer makes toInt throw NumberFormatException.
        if(TextUtils.isEmpty(episodeNum)){
            episodeNum = "-1"
        }
        EpisodePlayListActivity.launch(vid, episodeNum?.toInt() ?: -1);
    }

    override fun navToMain(context: Context, mainTabInt: Int?, uri: Uri?, categoryId: String?) {
        // A null tab falls back to tab 1.
        TheaterMainActivity.startActivity(mainTabInt?:1, uri, categoryId);
    }

    override fun rechargeByAid(viewModel: BaseViewModel?, aid: String, money: String, callback: Func1<String>?) {
        TheaterModel.getPayParamByAid(viewModel?.getLifecycleProvider(), aid)
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<PayParamsBean>>(viewModel) {

                override fun onBusinessSuccess(response: BaseResponse<PayParamsBean>) {
                    // Each PayReq field is copied from the response result, so a missing result
                    // leaves every field null.
                    val req = PayReq()
                    req.appId = response.result?.appId
                    req.partnerId = response.result?.partnerId
                    req.prepayId = response.result?.prepayId
                    req.packageValue = response.result?.packageValue
                    req.nonceStr = response.result?.nonceStr
                    req.timeStamp = response.result?.timestamp
                    req.sign = response.result?.sign
                    WxSDKUtil.getInstance().pay(req, object : WxSDKUtil.OnPayCallBack {
                        override fun getRespCode(code: Int) {
                            // In the WeChat SDK, 0 is the success code; any other code ends the
                            // flow here, so the callback is never invoked.
                            if (code == 0) {
                                // The order query and the user info refresh are posted through
                                // Utils.getHandler() rather than run inside the pay callback.
                                Utils.getHandler().post {
                                    // A missing orderId is sent as an empty string.
                                    val orderId = response.result?.orderId ?: ""
                                    // 查询充值是否成功
                                    TheaterModel.getOrderRet(null, orderId)
                                        .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<OrderPayRetBean>>(viewModel) {

                                            override fun onBusinessSuccess(it: BaseResponse<OrderPayRetBean>) {
                                                // The server's actMsg is used when present;
                                                // otherwise a message is built from the gold amount,
                                                // which reads "null" if gold is absent.
                                                val msg = it.result?.actMsg ?: "获得${it.result?.gold}K币,可在我的页面查看充值详情~"
                                                callback?.run(msg)
                                            }
                                        })
                                    // 更新用户信息
                                    TheaterModel.getUserInfo();
                                }
                            }
                        }
                    })
                }
            })
    }

    override fun requestTheaterInit() {
        AppInitHelper.requestAppInit();
    }

    override fun uploadPushRegId(regId: String) {
        PushManagerCenter.register(Utils.getContext(), regId, "")
    }
}
