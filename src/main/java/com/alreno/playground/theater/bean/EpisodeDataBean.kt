/*
 * Groups a video's top-level detail with its episode list and the total episode count.
 */
package com.alreno.playground.theater.bean

open class EpisodeDataBean(

        // 一级：视频详情
        var videoInfo: EpisodeInfoBean?,

        // 二级：分集列表
        var list: List<EpisodeInfoBean>?,

        //短剧总数
        var count: Int


)
