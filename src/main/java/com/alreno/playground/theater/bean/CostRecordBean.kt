package com.alreno.playground.theater.bean

/**
 * Coins spent on episode dramaNum of drama vid.
 */
data class CostRecordBean(
    val id: String? = "",
    val title: String? = "",
    val gold: Int = 0,
    val vid: String? = "",
    val dramaNum: Int = 0,
    val createTime: String? = ""
)
