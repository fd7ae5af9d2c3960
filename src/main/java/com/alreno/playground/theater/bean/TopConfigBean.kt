package com.alreno.playground.theater.bean

/**
 * A banner or menu entry. jumpUrl is an http link or "ClassName?key=value&...".
 */
data class TopConfigBean(
    val id: String? = "",
    val name: String? = "",
    val imgUrl: String? = "",
    val jumpUrl: String? = null
)
