package com.alreno.playground.theater.bean

/**
 * status "1" once the order is paid; gold is the balance after it, actMsg the server's text.
 */
data class OrderPayRetBean(
    val orderId: String? = null,
    val status: String? = "0",
    val gold: Int = 0,
    val actMsg: String? = null
)
