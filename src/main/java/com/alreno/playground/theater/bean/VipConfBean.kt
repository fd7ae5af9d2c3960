package com.alreno.playground.theater.bean

/**
 * A VIP plan: time in months, give is the discount ("6.6" for 6.6折), less the yuan saved.
 */
data class VipConfBean(
    val id: String? = "",
    val money: Double = 0.0,
    val oriMoney: Double = 0.0,
    val time: Int = 0,
    val give: String? = "",
    val less: Int = 0
)
