package com.alreno.playground.theater.bean

/**
 * A coin recharge plan. gold may read "3000+600" (coins + gift coins). mode "0" rows are
 * highlighted by tag "特惠", other modes by high; mark is a discount like "7.7".
 */
data class PayConfBean(
    val id: String? = "",
    val money: Double = 0.0,
    val gold: String? = "",
    val mode: String? = "0",
    val tag: String? = "",
    val high: Boolean? = false,
    val giveMoney: String? = "",
    val mark: String? = "",
    val tips: String? = ""
)
