/*
 * Holds a nullable list of TopConfigDataListBean rows that defaults to null.
 */
package com.alreno.playground.theater.bean

data class TopConfigDataBean(val list: List<TopConfigDataListBean>? = null)
