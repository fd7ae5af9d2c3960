/*
 * Carries a nullable flag that defaults to false and an Int KNum that defaults to 0.
 */
package com.alreno.playground.theater.bean

data class IsFirstOpenNotifyDataBean(
    val isFirstOpenNotify: Boolean? = false,
    val KNum: Int = 0
)
