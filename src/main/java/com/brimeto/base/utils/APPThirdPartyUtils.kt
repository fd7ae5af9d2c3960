/*
 * Launches external map apps to plan a route to a coordinate, and falls back to an app-store page
 * when the app is missing. Each navigation function first asks isAvailable whether the APPThird
 * package is installed. If it is, the function builds that app's URI with the destination and
 * starts it. If it is not, the function shows a toast and, unless isGuideInstall is false, calls
 * appDownloadByMarket with the same package name. JvmName lets Java callers reach these top-level
 * functions as static methods of APPThirdPartyUtils.
 */
@file:JvmName("APPThirdPartyUtils")

package com.brimeto.base.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import me.goldze.mvvmhabit.utils.ToastUtils

/*
 * 地图等第三方相关工具
 */

/**
 * 应用市场下载
 * packageName: 应用包名
 */
fun appDownloadByMarket(context: Context, packageName: String) {
    // The market scheme is handled by whichever store app resolves it; if none does, startActivity
    // throws ActivityNotFoundException, and this function does not catch it.
    val uri = Uri.parse("market://details?id=$packageName")
    val intent = Intent(Intent.ACTION_VIEW, uri)
    context.startActivity(intent)
}

/**
 * 检查手机上是否安装了指定的软件
 * packageName: 应用包名
 */
fun isAvailable(context: Context, packageName: String): Boolean {
    //获取packagemanager
    val packageManager = context.packageManager
    //获取所有已安装程序的包信息
    val installedPackages = packageManager.getInstalledPackages(0)
    //用于存储所有已安装程序的包名
    val installPackageNames: MutableList<String> = ArrayList()
    //从installedPackages中将包名逐一取出，压入installPackageNames中
    if (installedPackages != null) {
        // The match is exact and case-sensitive against every package the PackageManager returned;
        // a null list leaves the names empty, so the result is false.
        for (pi in installedPackages.indices) {
            val packageInfo = installedPackages[pi]
            val name = packageInfo.packageName
            installPackageNames.add(name)
        }
    }
    //判断installPackageNames中是否有目标程序的包名，有TRUE，没有FALSE
    return installPackageNames.contains(packageName)
}

//---------------------------------------百度地图 start--------------------------------------------------------------------------------------
/**
 * 基于百度地图实现导航
 * @param destinationName 目的地点名（周边搜索的场所名称）
 * @param longitude 目的地点经度 地图API返回的经度值
 * @param latitude 目的地点纬度 地图API返回的纬度值
 *
 * @method locationByBaiDu
 */
fun locationByBaiDu(context: Context, longitude: Double, latitude: Double, destinationName: String, isGuideInstall: Boolean = true) {
    if (isAvailable(context, APPThird.BAI_DU_MAP.packageName)) {
        try {
            var intent = Intent()
            // latlng puts latitude first even though the parameters list longitude first:
            // longitude 116.4 and latitude 39.9 give latlng:39.9,116.4. The name is
            // percent-encoded so characters such as & or | cannot split the query.
            intent.data = Uri.parse("baidumap://map/direction?destination=latlng:" + latitude + "," + longitude + "|name:" + Uri.encode(destinationName) + "&coord_type=gcj02&mode=transit&sy=3&index=0&target=1&src=andr.example.app")
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        // The toast appears whether or not the store page is opened afterwards.
        ToastUtils.showShort("您尚未安装百度地图")
        if (isGuideInstall) {
            appDownloadByMarket(context, APPThird.BAI_DU_MAP.packageName)
        }
    }
}
//---------------------------------------百度地图 end--------------------------------------------------------------------------------------


//---------------------------------------高德地图 start--------------------------------------------------------------------------------------

/**
 * 基于高德地图实现导航
 * @param destinationName 目的地点名（周边搜索的场所名称）
 * @param longitude 目的地点经度 地图API返回的经度值
 * @param latitude 目的地点纬度 地图API返回的纬度值
 *
 * @method locationByGaoDe
 */
fun locationByGaoDe(context: Context, longitude: Double, latitude: Double, destinationName: String, isGuideInstall: Boolean = true) {
    if (isAvailable(context, APPThird.GAO_DE_MAP.packageName)) {
        try {
            var intent = Intent()
            // sname is a fixed start label, and the destination goes in separate dlat and dlon
            // fields; only the name is encoded.
            intent.data = Uri.parse("amapuri://route/plan/?sname=我的位置&dlat=" + latitude + "&dlon=" + longitude + "&dname=" + Uri.encode(destinationName) + "&dev=0&t=1")
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        ToastUtils.showShort("您尚未安装高德地图")
        if (isGuideInstall) {
            appDownloadByMarket(context, APPThird.GAO_DE_MAP.packageName)
        }
    }
}
//---------------------------------------高德地图 end--------------------------------------------------------------------------------------


//---------------------------------------腾讯地图 start--------------------------------------------------------------------------------------
/**
 * 基于腾讯地图实现导航
 * @param destinationName 目的地点名（周边搜索的场所名称）
 * @param longitude 目的地点经度 地图API返回的经度值
 * @param latitude 目的地点纬度 地图API返回的纬度值
 *
 * @method locationByTencentMap
 */
fun locationByTencentMap(context: Context, longitude: Double, latitude: Double, destinationName: String, isGuideInstall: Boolean = true) {
    if (isAvailable(context, APPThird.TENCENT_MAP.packageName)) {
        try {
            var intent = Intent()
            // tocoord also puts latitude first. Coordinates are appended with Double.toString, so
            // a value such as 0.00001 would appear as 1.0E-5.
            intent.data = Uri.parse("qqmap://map/routeplan?from=我的位置&type=bus&to=" + Uri.encode(destinationName) + "&tocoord=" + latitude + "," + longitude)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        // Same fallback as the other map functions: a toast, then the store page unless
        // isGuideInstall is false.
        ToastUtils.showShort("您尚未安装腾讯地图")
        if (isGuideInstall) {
            appDownloadByMarket(context, APPThird.TENCENT_MAP.packageName)
        }
    }
}
//---------------------------------------腾讯地图 end--------------------------------------------------------------------------------------
