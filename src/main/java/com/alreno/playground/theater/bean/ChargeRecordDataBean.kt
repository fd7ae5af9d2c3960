/*
 * Holds a nullable list of ChargeRecordBean and a count that defaults to 0.
 */
package com.alreno.playground.theater.bean

data class ChargeRecordDataBean(val list: List<ChargeRecordBean>? = null, val count: Int = 0)
