package com.alreno.playground.theater.bean

/**
 * status "1" signed in now, "0" already signed in today. double 1 means the reward may still be
 * doubled by a video; gold is the balance.
 */
data class SignInDataBean(
    val status: String? = "0",
    val nowGold: Int = 0,
    val nextGold: Int = 0,
    val signCnt: Int = 0,
    val double: Int = 0,
    val gold: Int = 0,
    val list: List<SignInDailyBean>? = null
)
