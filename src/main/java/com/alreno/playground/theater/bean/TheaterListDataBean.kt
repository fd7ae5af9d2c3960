package com.alreno.playground.theater.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One page of dramas; count is the server's total, not the size of this page.
 */
@Parcelize
data class TheaterListDataBean(val list: List<EpisodeInfoBean>? = null, val count: Int = 0) : Parcelable
