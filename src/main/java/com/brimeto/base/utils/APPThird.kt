/*
 * Pairs each third-party app with a display name and the package name used to detect or install
 * it.
 */
package com.brimeto.base.utils

enum class APPThird(var cnName:String, var packageName:String) {
    BAI_DU_MAP("百度地图", "com.baidu.BaiduMap"),
    GAO_DE_MAP("高德地图", "com.autonavi.minimap"),
    TENCENT_MAP("腾讯地图", "com.tencent.map"),

    WX("微信", "com.tencent.mm"),
    QQ("QQ", "com.tencent.mobileqq")
}
