/*
 * Property shorthand that looks the theater service up again on every read.
 */
@file:JvmName("TheaterServiceKt")

package com.alreno.game.common.theater

val theaterService get() = ITheaterService.getInstance()
