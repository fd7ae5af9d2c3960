package com.alreno.playground.theater.bean.bus

/**
 * Event carrying the user's new coin balance.
 */
data class UserCoinChangeBean(val coin: Int)
