package com.alreno.playground.theater.bean

/**
 * A tab of the playground ("2" is the VIP tab).
 */
data class PlayCategoryBean(val id: String? = "", val name: String? = "")
