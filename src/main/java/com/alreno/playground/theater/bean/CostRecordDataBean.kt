/*
 * Holds a nullable list of CostRecordBean and a count that defaults to 0.
 */
package com.alreno.playground.theater.bean

data class CostRecordDataBean(val list: List<CostRecordBean>? = null, val count: Int = 0)
