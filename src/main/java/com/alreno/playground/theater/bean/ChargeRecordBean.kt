package com.alreno.playground.theater.bean

/**
 * A paid order: coins (gold) or VIP months (vipMonths) bought for money yuan.
 */
data class ChargeRecordBean(
    val orderId: String? = "",
    val title: String? = "",
    val money: Double = 0.0,
    val gold: Int = 0,
    val vipMonths: Int = 0,
    val createTime: String? = "",
    val payTime: String? = "",
    val status: String? = ""
)
