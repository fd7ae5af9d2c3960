package com.alreno.playground.theater.bean

/**
 * gold is the extra reward, totalGold the balance after it.
 */
data class SignInVideoDoubleGoldDataBean(val gold: Int = 0, val totalGold: Int = 0)
