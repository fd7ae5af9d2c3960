/*
 * Builds, once at construction, a label naming the current API environment and the theater API
 * URL, exposed through envTypeStr for binding.
 */
package com.alreno.playground.theater.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import com.brimeto.base.property.PropertyUtils
import com.brimeto.base.utils.ConfigManager
import me.goldze.mvvmhabit.base.BaseViewModel

class UrlEnvironmentViewModel(application: Application) : BaseViewModel(application) {

    val envTypeStr = ObservableField<String>()

    init {
        val envType =  PropertyUtils.environmentMap()
        val envUrl = PropertyUtils.getApiTheaterUrl()
        // Any other environment type, null included, is labelled as test.
        when(envType) {
            ConfigManager.EnvironmentType.PRODUCT -> envTypeStr.set("当前环境：正式 $envUrl")
            ConfigManager.EnvironmentType.PRE -> envTypeStr.set("当前环境：PRE $envUrl")
            else -> envTypeStr.set("当前环境：测试test $envUrl")
        }
    }
}
