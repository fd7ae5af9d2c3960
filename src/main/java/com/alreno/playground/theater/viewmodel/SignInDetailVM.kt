/*
 * Runs the daily sign-in and the video double-gold reward requests, each publishing its result
 * through its own LiveData for the view. signIn closes the screen when the server rejects the
 * request or the request fails. On success, both requests post a non-null result and then ask for
 * the user info again. videoDoubleGold leaves errors to the base subscriber and does not close the
 * screen.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.alreno.playground.theater.bean.SignInDataBean
import com.alreno.playground.theater.bean.SignInVideoDoubleGoldDataBean
import com.alreno.playground.theater.model.TheaterModel
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.http.BaseResponse
import me.goldze.mvvmhabit.http.ResponseThrowable
import me.goldze.mvvmhabit.network.HttpSubscribeImpl

class SignInDetailVM(application: Application) : BaseViewModel(application) {
    val lvDoubleGold = MutableLiveData<SignInVideoDoubleGoldDataBean>()
    val lvDailySignIn = MutableLiveData<SignInDataBean>()

    fun signIn() {
        TheaterModel.signIn(lifecycleProvider)
            .safeSubscribe(object : HttpSubscribeImpl<BaseResponse<SignInDataBean>>(this) {
                override fun onBusinessFail(response: BaseResponse<SignInDataBean>?) {
                    super.onBusinessFail(response)
                    // A sign-in the server rejects closes this screen, as does a request error in
                    // onFailed.
                    finish()
                }

                override fun onBusinessSuccess(response: BaseResponse<SignInDataBean>) {
                    // A null result leaves lvDailySignIn unchanged, but the user info is still
                    // refreshed.
                    response.result?.let {
                        lvDailySignIn.value = it
                    }
                    TheaterModel.getUserInfo()
                }

                override fun onFailed(throwable: ResponseThrowable?) {
                    super.onFailed(throwable)
                    finish()
                }

            })
    }

    fun videoDoubleGold() {
        TheaterModel.videoDoubleGold(lifecycleProvider).safeSubscribe(object : HttpSubscribeImpl<BaseResponse<SignInVideoDoubleGoldDataBean>>(this){
            override fun onBusinessSuccess(response: BaseResponse<SignInVideoDoubleGoldDataBean>) {
                // A null result leaves lvDoubleGold unchanged, but the user info is still
                // refreshed.
                response.result?.let {
                    lvDoubleGold.value = it
                }
                TheaterModel.getUserInfo()
            }
        })
    }
}
