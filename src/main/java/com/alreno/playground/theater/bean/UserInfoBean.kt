package com.alreno.playground.theater.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Stored in MMKV as a Parcel. vipStatus: 1 VIP, 2 VIP expired, 3 never VIP.
 * gold is a var so a purchase can fix the balance in place.
 */
@Parcelize
data class UserInfoBean(
    val id: String? = "",
    val nickName: String? = "",
    val headImg: String? = "",
    var gold: Int = 0,
    val vipStatus: Int = 0,
    val vipEndTime: String? = "",
    val mobile: String? = "",
    val loginType: String? = ""
) : Parcelable
