/*
 * Tracks whether any activity of the app is started and reports moves between foreground and
 * background. One lifecycle callback, registered on the Application, counts activity starts and
 * stops. When the count goes from 0 to 1 it calls onFront on the current listener, and from 1 to 0
 * it calls onBack; isFront reads the same count.
 */
package com.brimeto.base.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 此类可用于判断APP的前后台状态
 * 使用方法:
 * 在自定义的Application中,onCreate中注册,在合适的位置取消注册 如destroy
 * AppFrontBackHelper.register(this, listener)
 */
object AppFrontBackHelper {
    /**
     * 监听器, 用于反馈APP状态变化
     */
    var listener: OnAppStatusChangeListener? = null

    /**
     * 监听回调
     */
    private val callback: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                // When one activity opens another, the new one starts before the old one stops, so
                // the count goes 1, 2, 1 and never reaches zero, and no callback fires during the
                // switch.
                activityStartCount++
                if (activityStartCount == 1) {
                    listener?.onFront()
                }
            }

            override fun onActivityStopped(activity: Activity) {
                activityStartCount--
                if (activityStartCount == 0) {
                    listener?.onBack()
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }

    /**
     * 判断APP的前后台状态
     */
    val isFront: Boolean
        get() = activityStartCount > 0

    /**
     * 使用活动计数器计数, 当前有活动时+1,活动退出时-1;
     * 当计数>0时可判定APP为前台
     * 当计数==0时, 可判定APP为后台
     */
    private var activityStartCount: Int = 0

    /**
     * 注册APP状态监听
     */
    fun register(application: Application, listener: OnAppStatusChangeListener){
        // Only activities started after this call are counted, so it belongs in
        // Application.onCreate, before any activity starts.
        this.listener = listener
        application.registerActivityLifecycleCallbacks(callback)
    }

    /**
     * 取消注册APP状态监听
     */
    fun unRegister(application: Application){
        this.listener = null
        application.unregisterActivityLifecycleCallbacks(callback)
    }
}
