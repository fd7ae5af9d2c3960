/*
 * Pairs a non-null token string with user info that may be absent.
 */
package com.alreno.playground.theater.bean

data class InitDataBean(
    val token: String,
    val userInfo: UserInfoBean?
)
