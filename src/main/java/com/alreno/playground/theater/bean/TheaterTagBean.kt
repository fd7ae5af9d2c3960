package com.alreno.playground.theater.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One label of a drama; color is a "#RRGGBB" string for Color.parseColor.
 */
@Parcelize
data class TheaterTagBean(val name: String? = "", val color: String? = "") : Parcelable
