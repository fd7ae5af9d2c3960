package com.alreno.playground.theater.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize
import kotlinx.parcelize.Parceler

import me.goldze.mvvmhabit.utils.Utils

@Parcelize
data class EpisodeInfoBean(

    val label: List<TheaterTagBean>?,

    // 1：系列一级详情 | 2：系列二级详情
    val dramaNum: Int = 1,

    // 已更新的剧集
    val dramaUpNum: Int,
    val unlock: String?,

    @SerializedName("publish_hour")
    val publishHour: String?,

    @SerializedName("publish_num")
    val publishNum: String?,

    @SerializedName("unlock_text")
    val unlockText: String?,

    @SerializedName("ahead_text")
    val aheadText: String?,

    val progress: String = ""

) : EpisodeBaseInfoBean(), Parcelable {

    // The fields of EpisodeBaseInfoBean (vid, title, price...) are not constructor properties,
    // which alone @Parcelize would write, so the whole bean goes through its JSON
    // form, with the Gson that reads it from the server.
    companion object : Parceler<EpisodeInfoBean> {
        override fun EpisodeInfoBean.write(parcel: Parcel, flags: Int) = parcel.writeString(Utils.getGson().toJson(this))

        override fun create(parcel: Parcel): EpisodeInfoBean = Utils.getGson().fromJson(parcel.readString(), EpisodeInfoBean::class.java)
    }
}
