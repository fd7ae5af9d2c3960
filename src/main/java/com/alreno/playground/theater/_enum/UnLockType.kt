package com.alreno.playground.theater._enum

/**
 * How a locked episode opens; type is the "unlock" value the server sends with an episode.
 */
enum class UnLockType(val type: String) {
    NOUNLOCK("0"),      // 免费
    GOLDUNLOCK("1"),    // K币购买
    VIDEOUNLOCK("2"),   // 看激励视频
    WAITUNLOCK("3"),    // 等待更新
    VIPUNLOCK("4")      // 会员
}
