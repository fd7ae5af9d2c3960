/*
 * Immutable event value wrapping a UserInfoBean, with value-based equality and copy.
 */
package com.alreno.playground.theater.bean.bus

import com.alreno.playground.theater.bean.UserInfoBean

data class UpdateUserInfoBus(val userInfo: UserInfoBean)
