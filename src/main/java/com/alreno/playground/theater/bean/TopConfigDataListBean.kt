package com.alreno.playground.theater.bean

/**
 * A row of the top config: type "swiper" (banner) or "category" (menu).
 */
data class TopConfigDataListBean(val type: String? = "", val list: List<TopConfigBean>? = null)
