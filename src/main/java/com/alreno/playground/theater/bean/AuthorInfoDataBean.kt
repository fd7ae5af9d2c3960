/*
 * Holds the author profile returned by getAuthorInfo, together with the author's other videos and
 * similar videos. @Parcelize generates the parcel code, which requires TheaterListDataBean to be
 * Parcelable as well.
 */
package com.alreno.playground.theater.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * followStatus is the only var, so it can be updated in place after a follow; because it is a
 * constructor property, changing it also changes equals and hashCode.
 */
@Parcelize
data class AuthorInfoDataBean(val organizeId: String? = "",
                              val organizeName: String? = "",
                              val headUrl: String? = "",
                              val desc: String? = "",
                              var followStatus: String? = null,
                              val fansCnt: String? = null,
                              val praiseCnt: String? = "",
                              val talentOtherVideo: TheaterListDataBean? = null,
                              val similarVideo: TheaterListDataBean? = null) : Parcelable
