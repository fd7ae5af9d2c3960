/*
 * Immutable event value carrying one vid, with value-based equality.
 */
package com.alreno.playground.theater.bean.bus

data class AddPursueWatchBus(val vid: String)
