/*
 * Keeps the user's session data: a token held only in memory, plus user info, pay and VIP pay
 * configs, base user info and notification settings in one MMKV store. Each cached property reads
 * storage on first access and keeps the result in its backing field. Save methods write both the
 * field and storage, so later reads skip storage. Lists are kept as Gson JSON strings and user
 * beans as Parcelables, and fixUserCoin edits cached user info and broadcasts the new coin count
 * over RxBus.
 */
package com.alreno.playground.theater.network

import android.text.TextUtils
import com.alreno.playground.theater.bean.IsFirstOpenNotifyDataBean
import com.alreno.playground.theater.bean.PayConfBean
import com.alreno.playground.theater.bean.UserInfoBaseBean
import com.alreno.playground.theater.bean.UserInfoBean
import com.alreno.playground.theater.bean.VipConfBean
import com.alreno.playground.theater.bean.bus.UserCoinChangeBean
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.utils.MMKVUtils
import me.goldze.mvvmhabit.utils.Utils

/**
 * @Description: 用户信息管理
 */
object TheaterUserManager {
    /**
     * Every key below lives in this single MMKV instance, so renaming it stops old data from being
     * found.
     */
    private const val spName = "theater-user-info"
    private const val userInfoKey = "userInfo"
    private const val payConfKey = "payConf"
    private const val vipPayConfKey = "vipPayConf"
    private const val userInfoBaseKey = "userInfoBase"
    private const val notifyOpenKey = "notificationOpen"
    private const val notifyOpenCoinKey = "notificationOpenCoin"

    // 仅保存在内存中
    var token: String? = null
        get() {
            if (!TextUtils.isEmpty(field)) {
                return field
            }
            return field
        }
        private set

    var userInfo: UserInfoBean? =null
        get() {
            if (field != null) {
                return field
            }
            // A null result is not cached, so each read decodes again until saveUserInfo runs.
            field = MMKVUtils.getInstance(spName).decodeParcelable(userInfoKey, UserInfoBean::class.java)
            return field
        }
        private set

    var payConf: List<PayConfBean>? =null
        get() {
            if (field != null) {
                return field
            }
            val jsonAdapter =
                MMKVUtils.getInstance(spName).decodeString(payConfKey)

            // The TypeToken keeps the list's element type, which a plain class literal would lose
            // to erasure, so Gson builds PayConfBean objects rather than maps.
            val listType = object : com.google.gson.reflect.TypeToken<List<PayConfBean?>?>() {}.type
            // With nothing stored the string is null, Gson returns null, and the next read tries
            // again.
            field = Utils.getGson().fromJson<List<PayConfBean>>(jsonAdapter, listType)
            return field
        }
        private set

    var vipPayConf: List<VipConfBean>? =null
        get() {
            if (field != null) {
                return field
            }
            val jsonAdapter =
                MMKVUtils.getInstance(spName).decodeString(vipPayConfKey)

            val listType = object : com.google.gson.reflect.TypeToken<List<VipConfBean?>?>() {}.type
            field = Utils.getGson().fromJson<List<VipConfBean>>(jsonAdapter, listType)
            return field
        }
        private set

    var userInfoBase: UserInfoBaseBean? =null
        get() {
            if (field != null) {
                return field
            }
            field =
                MMKVUtils.getInstance(spName)
                    .decodeParcelable(userInfoBaseKey, UserInfoBaseBean::class.java)
            return field
        }
        private set

    /**
     * 保存token
     */
    fun saveToken(token: String) {
        this.token = token
    }

    /**
     * 保存用户信息
     */
    fun saveUserInfo(userInfo: UserInfoBean) {
        this.userInfo = userInfo
        MMKVUtils.getInstance(spName).encodeParcelable(userInfoKey, userInfo)
    }

    /**
     * 保存充值配置
     */
    fun savePayConf(payConf: List<PayConfBean>) {
        this.payConf = payConf
        // Kept as JSON text so the payConf getter can parse it back with the same TypeToken.
        val json = Utils.getGson().toJson(payConf)
        MMKVUtils.getInstance(spName).encode(payConfKey, json)
    }

    /**
     * 保存vip充值配置
     */
    fun saveVipPayConf(vipConf: List<VipConfBean>) {
        this.vipPayConf = vipConf
        val json = Utils.getGson().toJson(vipConf)
        MMKVUtils.getInstance(spName).encode(vipPayConfKey, json)
    }

    /**
     * 保存用户信息base
     */
    fun saveUserInfoBase(userInfoBaseBean: UserInfoBaseBean) {
        this.userInfoBase = userInfoBaseBean
        // Read back by the userInfoBase getter through decodeParcelable under the same key.
        MMKVUtils.getInstance(spName).encode(userInfoBaseKey, userInfoBaseBean)
    }

    /**
     * 修复金币数量
     */
    fun fixUserCoin(coin: Int) {
        // With no user info, nothing is saved and the broadcast carries 0; with info loaded,
        // fixUserCoin(50) stores gold 50 and posts 50.
        val currentInfo = userInfo
        currentInfo?.let {
            it.gold = coin
            saveUserInfo(it)
        }
        RxBus.getDefault().post(UserCoinChangeBean(currentInfo?.gold ?: 0))
    }

    /**
     *用户是否开启通知
     */
    val notifyOpen: Boolean
        get() = MMKVUtils.getInstance(spName).decodeBoolean(notifyOpenKey, false)

    /**
     *用户是否开启通知 最低赠送金币数
     */
    val notifyCoin: Int
        get() = MMKVUtils.getInstance(spName).decodeInt(notifyOpenCoinKey, 0)

    /**
     * 初始化用户开启通知时，用户开启通知信息
     */
    fun saveNotifyInfo(notifyInfo: IsFirstOpenNotifyDataBean) {
        val spHelper=MMKVUtils.getInstance(spName)
        // Only an explicit false marks notifications as open; any other value leaves the flag as
        // it was, and this method never clears it.
        if (notifyInfo.isFirstOpenNotify == false) {
            spHelper.encode(notifyOpenKey, true)
        }
        // The minimum coin reward is written on every call and read later by notifyCoin.
        spHelper.encode(notifyOpenCoinKey, notifyInfo.KNum)
    }

    /**
     * Sets the flag read by notifyOpen; nothing in this object writes it back to false.
     */
    fun saveNotifyOpen() {
        MMKVUtils.getInstance(spName).encode(notifyOpenKey ,true)
    }
}
