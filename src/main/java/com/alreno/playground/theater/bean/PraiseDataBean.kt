package com.alreno.playground.theater.bean

/**
 * praiseStatus "1" liked, "0" not; praiseCnt is the episode's count after the change.
 */
data class PraiseDataBean(val praiseStatus: String? = "0", val praiseCnt: String? = "")
