package com.alreno.playground.theater.bean

/**
 * status 1 bought (url plays the episode), 0 not; gold is the balance afterwards.
 */
data class BuyEpisodeBean(val status: Int = 0, val url: String? = null, val gold: Int = 0)
