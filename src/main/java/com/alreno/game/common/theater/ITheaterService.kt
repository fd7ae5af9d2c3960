/*
 * Declares the theater feature's service contract as an ARouter provider, so other modules can
 * reach theater init, push registration, config, navigation, recharge and token lookups without
 * depending on its implementation. Callers get the implementation through getInstance, which looks
 * it up by SERVICE_PATH at runtime and casts it to this interface.
 */
package com.alreno.game.common.theater

import android.content.Context
import android.net.Uri

import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.brimeto.base.function.Func1

import kotlin.jvm.JvmStatic

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.network.RetrofitClient

interface ITheaterService : IProvider {

    fun requestTheaterInit()

    fun uploadPushRegId(regId: String)

    fun getConfig()

    fun navToMain(context: Context, mainTabInt: Int? = 1, uri: Uri? = null, categoryId: String? = null)

    fun navTheaterList(vid: String, id: String?)

    fun rechargeByAid(viewModel: BaseViewModel?, aid: String, money: String, callback: Func1<String>?)

    fun getTheaterClient(): RetrofitClient

    fun getTheaterToken(): String

    fun isMarketPackage(): Boolean

    companion object {
        private const val THEATER_PATH = "/theater"
        /**
         * Both paths share the private prefix, giving "/theater/service" and "/theater/main".
         */
        const val SERVICE_PATH = "$THEATER_PATH/service"
        const val MAIN_PATH = "$THEATER_PATH/main"

        @JvmStatic
        fun getInstance() = ARouter.getInstance().build(SERVICE_PATH).navigation() as ITheaterService

    }
}
