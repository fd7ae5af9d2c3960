/*
 * Holds a sub-category's id, name, icon URL and tag, each of them nullable.
 */
package com.alreno.playground.theater.bean

data class CategorySubBean(
    val id: String?,
    val name: String?,
    val iconUrl: String?,
    val tag: String?
)
