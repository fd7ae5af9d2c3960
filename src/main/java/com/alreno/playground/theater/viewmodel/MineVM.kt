/*
 * Backs the personal "mine" screen: binding commands open the related activities, getOrderRet
 * checks an order's payment result and updates the user's coin total, and a notification flow
 * reports when the user turns notifications on. The notification flow depends on call order:
 * openNotificationCommand stores a timestamp in gotoSettingNotificationTime and opens the system
 * settings, and onUserVisible later reads that timestamp. If the user comes back within two
 * minutes, notifications are now enabled and the user is not yet marked as opted in,
 * saveNotifyOpen reports this to the server. After the server confirms, it fires
 * lvOpenNotifyDialog, saves the flag locally and reloads the user info.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import com.norlavio.reader.baselib.utils.NotificationUtils
import com.tencent.android.tpush.XGPushManager
import com.trello.rxlifecycle4.android.FragmentEvent
import com.alreno.playground.theater.bean.OrderPayRetBean
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.network.TheaterUserManager
import com.alreno.playground.theater.ui.AboutUsActivity
import com.alreno.playground.theater.ui.ChargeRecordActivity
import com.alreno.playground.theater.ui.CostRecordActivity
import com.alreno.playground.theater.ui.MyFollowActivity
import com.alreno.playground.theater.ui.MyLikeListActivity
import com.alreno.playground.theater.ui.PursueWatchActivity
import com.alreno.playground.theater.ui.SignInDetailActivity
import com.alreno.playground.theater.ui.WatchRecordActivity
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.RxUtils

class MineVM(application: Application) : BaseViewModel(application) {
    /**
     * No lifecycle provider is passed to the model call. The request is tied to the fragment
     * lifecycle through the compose step instead, so it is disposed at FragmentEvent.DESTROY.
     */
    fun getOrderRet(orderId: String) {
        TheaterModel.getOrderRet(null, orderId)
            .compose(RxUtils.bindToLifecycle(lifecycleProvider, FragmentEvent.DESTROY))
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<OrderPayRetBean>>(this) {
                override fun onBusinessSuccess(body: BaseResponse<OrderPayRetBean>) {
                    // The coin total changes only when the result status is exactly the string
                    // "1". A missing result or any other status leaves the coins as they are.
                    if (body.result?.status == "1") {
                        // A missing gold value is passed as 0.
                        TheaterUserManager.fixUserCoin(body.result?.gold ?: 0)
                    }
                }
            })
    }

    /**
     * Fires only after the server confirms the notify-open report in saveNotifyOpen.
     */
    val lvOpenNotifyDialog = SingleLiveEvent<Any>()
    val onVipCommand = BindingCommand<Any>(BindingAction { })
    val onSignInCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            startActivity(SignInDetailActivity::class.java)
        }
    })
    val myFollowCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            startActivity(MyFollowActivity::class.java)
        }
    })
    val pursueWatchCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            startActivity(PursueWatchActivity::class.java)
        }
    })
    val myLikeCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            startActivity(MyLikeListActivity::class.java)
        }
    })
    val watchRecordCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            startActivity(WatchRecordActivity::class.java)
        }
    })
    val chargeRecordCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            startActivity(ChargeRecordActivity::class.java)
        }
    })
    val costRecordCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            startActivity(CostRecordActivity::class.java)
        }
    })
    /**
     * Does nothing when there is no current activity. The timestamp is set before the settings
     * screen opens, so onUserVisible can measure how long the user was away.
     */
    val openNotificationCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            val activity = AppManager.getAppManager().currentActivity
            if (activity != null) {
                gotoSettingNotificationTime = System.currentTimeMillis()
                NotificationUtils.openNotificationSettings(activity)
            }
        }
    })
    /**
     * A value of 0 means no settings visit is pending, and onUserVisible returns at once.
     */
    private var gotoSettingNotificationTime: Long = 0//前往设置页的时间

    val aboutUsCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            startActivity(AboutUsActivity::class.java)
        }
    })

    private fun saveNotifyOpen() {
        TheaterModel.saveUserOpenNotifyLogs(lifecycleProvider).safeSubscribe(object: HttpSubscribeImpl<BaseResponse<Map<String, String>>>(this){
            override fun onBusinessSuccess(response: BaseResponse<Map<String, String>>) {
                val status = response.result?.get("status")
                // toBoolean accepts only "true", ignoring case. A null status or any other text
                // counts as failure, and nothing is saved or shown.
                if (status?.toBoolean() == true) {
                    lvOpenNotifyDialog.call()
                    TheaterUserManager.saveNotifyOpen()
                    TheaterModel.getUserInfo()
                }
            }
        })
    }

    /**
     * Meant to run each time the screen becomes visible again. Example: the user leaves at t and
     * returns at t+90,000 ms; 90,000 is less than 120,000, so the check runs.
     */
    fun onUserVisible() {
        if (gotoSettingNotificationTime == 0L) return
        //判断，前往设置页后，2分钟内返回
        if (System.currentTimeMillis() - gotoSettingNotificationTime < 2 * 60 * 1000) {
            val activity = AppManager.getAppManager().currentActivity
            // The notify-open flag keeps a user who is already opted in from being reported twice.
            if (XGPushManager.isNotificationOpened(activity) && !TheaterUserManager.notifyOpen) {
                //上报
                saveNotifyOpen()
            }
            // The timestamp is cleared only inside the two-minute window. After a later return it
            // keeps its old value, so further calls do nothing until openNotificationCommand runs
            // again.
            gotoSettingNotificationTime = 0L
        }
    }
}
