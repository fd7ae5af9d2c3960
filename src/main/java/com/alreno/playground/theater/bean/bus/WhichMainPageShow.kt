package com.alreno.playground.theater.bean.bus

/**
 * Event: a main tab became visible; whichPage is the number it posts (collect 0, playground 1,
 * category 2, mine 3).
 */
data class WhichMainPageShow(val whichPage: Int)
