package com.alreno.playground.theater.bean

/**
 * The play url of one episode.
 */
data class VideoPlayerUrlData(val url: String? = null)
