/*
 * Detects which phone vendor's push channel the device supports, sets up Tencent push (TPush) and
 * reports the device token to the server. init must run first, in the main process. It stores the
 * vendor type in pushType, creates the default notification channel on Android 8+ and starts TPush
 * registration. The registration's success callback stores the token in pushChannelId and calls
 * register. register hands a PushInfoBody to PushModel on a work task and only logs the outcome.
 */
package com.alreno.playground.theater.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.heytap.msp.push.HeytapPushManager
import com.huawei.hms.api.HuaweiApiAvailability
import com.brimeto.base.thread.PriorityRunnable
import com.brimeto.base.thread.WorkTaskManager
import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import com.vivo.push.PushClient
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.utils.AppUtils
import me.goldze.mvvmhabit.utils.KLog
import me.goldze.mvvmhabit.utils.Utils

object PushManagerCenter {
    /**
     * Stays null until init detects a type, and stays null if detection throws, so channelType is
     * then sent as null.
     */
    private var pushType: PushType? = null
    private var pushChannelId: String? = null
    private var pushAlias: String? = null
    val TAG = PushManagerCenter::class.java.simpleName

    /**
     * Checks vendors in a fixed order: OPPO, then Huawei (an HMS availability result of 0), then
     * vivo, and otherwise returns Default. The first check that passes wins, so a device that
     * passes two checks gets the earlier type.
     */
    private fun getPushType(context: Context): PushType {
        HeytapPushManager.init(context, true)
        return if (HeytapPushManager.isSupportPush(context))
            PushType.OPPO
        else if (HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0)
            PushType.HuaWei
        else if (PushClient.getInstance(context).isSupport()) {
            PushType.VIVO
        } else {
            PushType.Default
        }
    }

    fun init(context: Context) {
        // Push setup runs only in the main process, so other app processes skip all of init.
        if (!AppUtils.isMainProcess(context))
            return
        KLog.d(TAG, "------开始初始化推送通道--------")
        try {
            // Any vendor SDK exception is logged and swallowed, so init still goes on to TPush
            // registration.
            pushType = getPushType(context)
        } catch (ex: Exception) {
            KLog.e(ex.localizedMessage)
            ex.printStackTrace()
        }
        KLog.d(TAG, "推送类型 $pushType")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //android 8.0引入了渠道
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            if (notificationManager != null) {
                // Uses channel id default_message with high importance; creating it again with the
                // same id on a later init does not add a second channel.
                notificationManager
                    .createNotificationChannel(
                        NotificationChannel(
                            "default_message",
                            "默认通知",
                            NotificationManager.IMPORTANCE_HIGH
                        )
                    ) //创建一个渠道，并对渠道进行命名，最后一个参数注意要是渠道的重要性
            }
        }

        // 关闭调试
        XGPushConfig.enableDebug(context, false);
        XGPushConfig.enableOtherPush(context, true);
        // Registration is asynchronous, so the token arrives in onSuccess and not when this call
        // returns.
        XGPushManager.registerPush(context, object : XGIOperateCallback {
            override fun onSuccess(data: Any?, flag: Int) {
                Log.d(
                    "TPush",
                    "注册成功，设备token为：$data"
                )
                pushChannelId = data.toString()
                // Reports the token with an empty alias; register returns early if the token
                // string is empty.
                register(context, pushChannelId, "")
            }

            // A failure is only logged, so no token is reported and pushChannelId keeps its
            // earlier value.
            override fun onFail(data: Any, errCode: Int, msg: String) {
                Log.d("TPush", "注册失败，错误码：$errCode,错误信息：$msg")
            }

        })
        XGPushConfig.setMiPushAppId(context, "YOUR_MI_PUSH_APP_ID")
        XGPushConfig.setMiPushAppKey(context, "YOUR_MI_PUSH_APP_KEY")
        XGPushConfig.setOppoPushAppId(context, "YOUR_OPPO_PUSH_APP_ID")
        XGPushConfig.setOppoPushAppKey(context, "YOUR_OPPO_PUSH_APP_KEY")
        KLog.d(TAG, "初始化腾讯推送通道")

        XGPushConfig.enableAutoStart(context, true)
    }

    // 上报推送信息
    fun register(context: Context, regId: String?, alias: String?) {
        if (!AppUtils.isMainProcess(context))
            return
        // A null or empty token is ignored here, and this check is what makes the regId!! below
        // non-null.
        if (TextUtils.isEmpty(regId))
            return
        pushAlias = alias
        // Posts to the main handler first, then queues the blocking network call as a priority-0
        // task on WorkTaskManager.
        Utils.getHandler().post {
            WorkTaskManager.getInstance().addWorkEventTask(object : PriorityRunnable(0) {
                override fun run() {
                    KLog.d(TAG, "开始上报推送信息")
                    try {
                        // Blocks until the server answers; an IOException or any other error falls
                        // to the outer catch and is only printed.
                        val response = PushModel.registerPushInfo(
                            PushInfoBody(
                                alias,
                                regId!!,
                                pushType?.value
                            )
                        )
                        if (response.isSuccessful) {
                            // Reads the whole body as UTF-8 and parses it as BaseResponse; JSON
                            // that cannot be parsed becomes null, only an isOk result is logged,
                            // and a failure is not retried.
                            val json = response.body()?.bytes()?.toString(Charsets.UTF_8)
                            if (json != null) {
                                val result = try {
                                    Gson().fromJson(json, BaseResponse::class.java)
                                } catch (ignore: Exception) {
                                    null
                                }
                                if (result != null && result.isOk) {
                                    KLog.d(TAG, "上报推送信息成功")
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            })
        }
    }
}
