/*
 * Immutable value pairing a power's icon resource, name and index.
 */
package com.alreno.playground.theater.viewmodel.item

data class VipPowerBean(
    val powerResId: Int,
    val powerName: String,
    val powerIndex: Int
)
