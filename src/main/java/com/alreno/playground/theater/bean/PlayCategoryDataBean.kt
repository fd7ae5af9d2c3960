/*
 * Holds a nullable list of PlayCategoryBean that defaults to null.
 */
package com.alreno.playground.theater.bean

data class PlayCategoryDataBean(val list: List<PlayCategoryBean>? = null)
