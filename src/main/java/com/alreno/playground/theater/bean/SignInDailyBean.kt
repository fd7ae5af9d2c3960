package com.alreno.playground.theater.bean

/**
 * One day of the 7-day sign-in cycle; give is the day-7 bonus, status "1" received.
 */
data class SignInDailyBean(
    val day: Int = 0,
    val gold: Int = 0,
    val give: Int = 0,
    val status: String? = "0"
)
