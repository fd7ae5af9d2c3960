/*
 * Top-level video category with optional subcategories; mode defaults to "3" when omitted.
 */
package com.alreno.playground.theater.bean

data class CategoryFirstBean(val id: String?, val name: String?, val describe: String?, val mode: String? = "3", val subcategory: List<CategorySubBean>?)
