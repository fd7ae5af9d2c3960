/*
 * Holds the main screen's actions: user info and first-notification checks are delegated to
 * TheaterModel, and saveNotifyOpen reports that notifications were opened. Only a confirmed status
 * from the server fires lvOpenNotifyDialog, stores the flag through TheaterUserManager and reloads
 * user info. The two commands open the sign-in detail screen and show a toast.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import com.alreno.playground.theater.model.TheaterModel
import com.alreno.playground.theater.network.TheaterUserManager
import com.alreno.playground.theater.ui.SignInDetailActivity
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.network.HttpSubscribeImpl
import me.goldze.mvvmhabit.utils.ToastUtils

class MainVM(application: Application) : BaseViewModel(application) {

    val lvOpenNotifyDialog = SingleLiveEvent<Any>()

    /**
     * 是否是第一次打开通知
     */
    fun getFirstOpenNotify() {
        TheaterModel.isFirstOpenNotify()
    }

    fun getUserInfo() {
        TheaterModel.getUserInfo()
    }

    fun saveNotifyOpen() {
        TheaterModel.saveUserOpenNotifyLogs(lifecycleProvider)
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<Map<String, String>>>(this) {
                override fun onBusinessSuccess(response: BaseResponse<Map<String, String>>) {
                    // The result is read as an untyped map, so a null result or a missing status
                    // key skips the whole block.
                    val result = response.result as Map<*,*>?
                    result?.let {
                        val status = it["status"] as String?
                        status?.let {
                            // String.toBoolean is true only for "true" in any letter case, so a
                            // status such as "1" or "yes" counts as not confirmed and nothing
                            // happens.
                            if (it.toBoolean()) {
                                lvOpenNotifyDialog.call()
                                TheaterUserManager.saveNotifyOpen()
                                TheaterModel.getUserInfo()
                            }
                        }
                    }
                }

            })
    }

    val onSingInCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            startActivity(SignInDetailActivity::class.java)
        }
    })

    val onRedPackageCoinCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            ToastUtils.showLong("接口未提供")
        }
    })

}
