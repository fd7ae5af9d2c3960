/*
 * Keeps the login token and a travel id in memory, backed by the MMKV store named user-info, and
 * reads storage only when the memory copy is empty.
 */
package com.brimeto.base.utils

import android.text.TextUtils
import java.util.UUID
import me.goldze.mvvmhabit.utils.MD5Util
import me.goldze.mvvmhabit.utils.MMKVUtils

object UserManager {
    private const val prefsName = "user-info"
    private const val tokenKey = "token"
    private const val travelIdKey = "travelId"
    private var token:String? = null
    private var travelId:String? = null
    private var cache:String? = null

    fun getToken():String?{

        return when {
            !TextUtils.isEmpty(token) -> token
            else -> MMKVUtils.getInstance(prefsName)
                    .decodeString(tokenKey).let {
                        token = it
                        token
                    }
        }
    }

    fun getTravelId():String?{
        if(!TextUtils.isEmpty(travelId)) return travelId
        val decodeString = MMKVUtils.getInstance(prefsName)
                .decodeString(travelIdKey)
        if(!TextUtils.isEmpty(decodeString)) {
            travelId = decodeString
            return decodeString
        }

        if(TextUtils.isEmpty(travelId)){
            // With nothing in memory or storage, a new id is made as the MD5 of a random UUID and
            // saved, so later calls and restarts return the same value.
            travelId = UUID.randomUUID().toString().run { MD5Util.md5(this.toByteArray()) }
            MMKVUtils.getInstance(prefsName)
                    .encode(travelIdKey,travelId)
        }
        return travelId
    }


    fun saveToken(token:String){
        this.token = token
        MMKVUtils.getInstance(prefsName)
                .encode(tokenKey,token)
    }

}
