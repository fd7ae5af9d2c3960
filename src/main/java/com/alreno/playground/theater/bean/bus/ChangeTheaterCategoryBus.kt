package com.alreno.playground.theater.bean.bus

/**
 * @Description: 切换剧场分类
 */
data class ChangeTheaterCategoryBus(val categoryId: String)
