/*
 * Drives a WeChat payment and then confirms it with the server. recharge fetches pay parameters
 * for a pay id, reports the order id, fills a PayReq and hands it to the WeChat SDK while a dialog
 * is shown. When the SDK returns its success code, getOrderRet polls the order status, calling
 * itself again from its own callbacks until the status is "1" or retryCount passes 10. retryCount
 * is shared by every poll of one payment and is reset when the SDK reports success and again when
 * the server confirms. Each outcome reaches the caller through PayCallback.
 */
package com.alreno.playground.theater.viewmodel

import com.norlavio.reader.baselib.utils.WxSDKUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.alreno.playground.theater.bean.OrderPayRetBean
import com.alreno.playground.theater.bean.PayParamsBean
import com.alreno.playground.theater.model.TheaterModel
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.http.ResponseThrowable
import me.goldze.mvvmhabit.network.HttpSubscribeImpl

/**
 * When viewModel is null, getPayParam receives a null lifecycle provider and the dialog calls are
 * skipped.
 */
class RechargeVM(val viewModel: BaseViewModel?) {
    /**
     * Counts polls for the current payment. Trace: the first non-"1" reply sees 0 and polls again,
     * and so on up to 10, which polls and becomes 11. The next reply sees 11 and reports failure,
     * so 12 requests are made before giving up.
     */
    var retryCount = 0

    private fun getOrderRet(orgId: String?, payCallback: PayCallback?) {
        // A null orgId is sent as an empty string, and no lifecycle provider is passed here.
        TheaterModel.getOrderRet(null, orgId?:"")
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<OrderPayRetBean>>(viewModel) {
                override fun onBusinessSuccess(response: BaseResponse<OrderPayRetBean>) {
                    // A null result or status compares as false and counts as not yet paid.
                    if (response.result?.status?.equals("1") == true) {
                        retryCount = 0
                        // Asks for the user info again once payment is confirmed; its result is
                        // not read here.
                        TheaterModel.getUserInfo()
                        payCallback?.onSuccess()
                    } else {
                        if (retryCount > 10) {
                            payCallback?.onFailure("支付失败！")
                        } else {
                            getOrderRet(orgId, payCallback)
                        }
                        // The increment runs after the next poll has been issued, and it also runs
                        // after failure is reported.
                        retryCount++
                    }
                }

                // A request error polls again like a non-"1" status; it reports failure only once
                // retryCount has passed 10.
                override fun onFailed(throwable: ResponseThrowable?) {
                    super.onFailed(throwable)
                    if (retryCount > 10) {
                        payCallback?.onFailure("支付失败!")
                    } else {
                        getOrderRet(orgId, payCallback)
                    }
                    retryCount++
                }
            })
    }

    /**
     * prePayResult fires before the SDK is launched, with the server's order id. onSuccess fires
     * only after the server reports status "1".
     */
    interface PayCallback {
        fun onSuccess()
        fun prePayResult(orderId: String?)
        fun onFailure(msg: String?)
        fun onCancel()
    }

    fun recharge(payId: String, payMoney: String, source: String, payCallback: PayCallback?) {
        TheaterModel.getPayParam(viewModel?.lifecycleProvider, payId).safeSubscribe(object :
            HttpSubscribeImpl<BaseResponse<PayParamsBean>>(viewModel) {
            override fun onBusinessSuccess(response: BaseResponse<PayParamsBean>) {
                // The order id is reported before the WeChat client opens, so the caller has it
                // even if the payment is cancelled.
                payCallback?.prePayResult(response.result?.orderId)
                // Each PayReq field is copied from the server result; the result's timestamp goes
                // into timeStamp.
                val payReq = PayReq()
                payReq.appId = response.result?.appId
                payReq.partnerId = response.result?.partnerId
                payReq.prepayId = response.result?.prepayId
                payReq.packageValue = response.result?.packageValue
                payReq.nonceStr = response.result?.nonceStr
                payReq.timeStamp = response.result?.timestamp
                payReq.sign = response.result?.sign
                // The dialog stays up while the WeChat client is open and is dismissed on any
                // response code.
                viewModel?.showDialog()
                WxSDKUtil.getInstance().pay(payReq, object : WxSDKUtil.OnPayCallBack {
                    override fun getRespCode(respCode: Int) {
                        viewModel?.dismissDialog()
                        // 0 is the WeChat SDK success code, and only then is the order status
                        // checked with the server. -2 (the user cancelled) reports a cancel; any
                        // other code reports failure with an empty message.
                        if (respCode == 0) {
                            // Reset so each successful SDK payment starts polling with the full
                            // retry budget.
                            retryCount = 0
                            getOrderRet(response.result?.orderId, payCallback)
                        } else if (respCode == -2) {
                            payCallback?.onCancel()
                        } else {
                            payCallback?.onFailure("")
                        }
                    }
                })
            }
        })
    }
}
