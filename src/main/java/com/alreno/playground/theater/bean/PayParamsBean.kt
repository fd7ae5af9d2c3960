package com.alreno.playground.theater.bean

/**
 * WeChat pay parameters of a new order; orderId is what getOrderRet asks about.
 */
data class PayParamsBean(
    val orderId: String? = null,
    val appId: String? = null,
    val partnerId: String? = null,
    val prepayId: String? = null,
    val packageValue: String? = null,
    val nonceStr: String? = null,
    val timestamp: String? = null,
    val sign: String? = null
)
