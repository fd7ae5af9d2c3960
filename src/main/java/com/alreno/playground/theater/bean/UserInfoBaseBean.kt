package com.alreno.playground.theater.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The user's settings from get_info, stored in MMKV as a Parcel. Only these fields go into the
 * Parcel, so a UserInfoDataBean saved as its base reads back as a UserInfoBaseBean.
 * Ads between episodes: from episode cpCoverCnt on, every cpAdInterVal episodes, at most cpCount
 * times. signSwitch "1" means today's sign-in is still open.
 */
@Parcelize
open class UserInfoBaseBean(
    var cpCoverCnt: Int = 0,
    var cpAdInterVal: Int = 0,
    var cpCount: Int = 0,
    var unlockCnt: Int = 0,
    var signSwitch: String? = "0",
    var buyRemind: Boolean = true
) : Parcelable
