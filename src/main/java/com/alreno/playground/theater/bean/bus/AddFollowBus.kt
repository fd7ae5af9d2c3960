/*
 * Immutable event value holding an organizeId and an isAdd flag.
 */
package com.alreno.playground.theater.bean.bus

data class AddFollowBus(val organizeId: String, val isAdd: Boolean)
