/*
 * Lets the user switch the app's server environment between test, pre and product with a radio
 * group, then restarts the app so the change takes effect. initData first checks the button that
 * matches PropertyUtils.environmentMap(), using test when that value is null or unmatched. Only
 * after that does it attach the change listener. The listener writes the new choice through
 * ConfigManager, shows a toast and schedules a restart 3000 ms later.
 */
package com.alreno.playground.theater.ui

import android.content.Intent
import android.os.Bundle
import android.widget.RadioGroup
import com.brimeto.base.base.BaseActivity
import com.brimeto.base.property.PropertyUtils
import com.brimeto.base.utils.ConfigManager
import com.alreno.playground.theater.BR
import com.alreno.playground.theater.R
import com.alreno.playground.theater.databinding.TheaterActivityUrlLayoutBinding
import com.alreno.playground.theater.viewmodel.UrlEnvironmentViewModel
import me.goldze.mvvmhabit.base.AppManager
import me.goldze.mvvmhabit.crash.CustomActivityOnCrash
import me.goldze.mvvmhabit.utils.ToastUtils

class UrlEnvironmentActivity: BaseActivity<TheaterActivityUrlLayoutBinding, UrlEnvironmentViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.theater_activity_url_layout
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    companion object {
        /**
         * Uses the foreground activity from AppManager as the launch context; if AppManager
         * reports none, nothing is started.
         */
        fun startActivity() {
            val currentActivity = AppManager.getAppManager().getCurrentActivity()
            currentActivity?.let {
                currentActivity.startActivity(Intent(it, UrlEnvironmentActivity::class.java))
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        val environmentMap = PropertyUtils.environmentMap()
        // The let block always returns a non-null Unit, so the elvis branch below runs only when
        // environmentMap() itself returns null.
        environmentMap?.let {
            when(environmentMap) {
                ConfigManager.EnvironmentType.TEST->{
                    binding.radioGroup.check(R.id.rb_test)
                }
                ConfigManager.EnvironmentType.PRODUCT->{
                    binding.radioGroup.check(R.id.rb_product)
                }
                ConfigManager.EnvironmentType.PRE->{
                    binding.radioGroup.check(R.id.rb_pre)
                }
                else ->{
                    binding.radioGroup.check(R.id.rb_test)
                }
            }
        }?: binding.let {
            binding.radioGroup.check(R.id.rb_test)
        }
        // The listener is registered after the initial check. RadioGroup.check fires a registered
        // OnCheckedChangeListener, so registering it earlier would save the environment and
        // restart the app as soon as the screen opens.
        binding.radioGroup.setOnCheckedChangeListener(object :RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                when(checkedId) {
                    R.id.rb_test->{
                        // saveAppEnv runs only when the stored appEnv differs from the chosen one,
                        // but the toast and restart below run on every change.
                        if (ConfigManager.getDefault().appEnv!= ConfigManager.EnvironmentType.TEST){
                            ConfigManager.getDefault().saveAppEnv(ConfigManager.EnvironmentType.TEST)
                        }
                    }
                    R.id.rb_pre->{
                        if (ConfigManager.getDefault().appEnv!= ConfigManager.EnvironmentType.PRE){
                            ConfigManager.getDefault().saveAppEnv(ConfigManager.EnvironmentType.PRE)
                        }
                    }
                    R.id.rb_product->{
                        if (ConfigManager.getDefault().appEnv!= ConfigManager.EnvironmentType.PRODUCT){
                            ConfigManager.getDefault().saveAppEnv(ConfigManager.EnvironmentType.PRODUCT)
                        }
                    }
                }
                ToastUtils.showShort("3s后关闭App，重启生效")
                // restart the app after 3 seconds so the new environment takes effect
                handler.postDelayed({
                    // Restarts through CustomActivityOnCrash using its current config.
                    CustomActivityOnCrash.restartApplication(this@UrlEnvironmentActivity,CustomActivityOnCrash.getConfig())
                },3000)
            }

        })
    }
}
