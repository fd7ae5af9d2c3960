/*
 * Holds an episode's shared fields as mutable properties with defaults, which Gson fills from
 * JSON. EpisodeInfoBean extends it and parcels these fields by writing the whole bean as JSON,
 * because @Parcelize only writes constructor properties and these are not.
 */
package com.alreno.playground.theater.bean

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
open class EpisodeBaseInfoBean : Parcelable {

    var id: String? = null
    var name: String? = null
    var hot: Int = 0
    var vid: String? = null
    var thumb: String = ""
    var title: String = ""
    var vip: Int = 1  // 0：普通  1：vip 2:短  3:系列
    var end = 1  // 2完结 1未完结  -1:预约中，启动的时间见publish_hour
    var publishRemind: String = ""
    var publishCount: Int = 0  // 发布的集数
    var publishTime: String = ""

    /**
     * When reading, Gson accepts either is_rack or isRack for this field, and it writes is_rack.
     */
    @SerializedName(value = "is_rack", alternate = ["isRack"])
    var isRack: Int = 0
    /**
     * For example, a stored 85 stands for a score of 8.5.
     */
    var score: Int = 0  // 剧集评分（x10）
    var originalPrice: Int = 0 // 当前集原价
    var price: Int = 0  //当前集售价
    var discount: Int = 0    // 折扣
    var praiseCnt: String? = null   // 点赞数量
    var praiseStatus: String = "0"   // 点赞状态：如果是已点赞差可选是否取消，未点赞需先判断是否登陆。 0：未点赞，1：已点赞
    var play: Int = 0  // 当前部剧的总播放量

    var organizeId: String? = ""
    var organizeName: String? = ""
    var headImg: String? = ""
    var followStatus: String? = ""   // 0：未关注，1：已关注

}
