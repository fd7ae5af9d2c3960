/*
 * Sets up the application process. onCreate stores the instance in the static app field and starts
 * the ad SDK and crash reporting only when the stored "sp_first_open" flag is true. It then
 * applies the crash-screen configuration and runs module initialization in three stages.
 * initAfterPrivacy starts reporting, OAID, ads and analytics together for callers elsewhere.
 */
package com.norlavio.reader.activity;

import com.norlavio.mob.shell.MobileAds;
import com.norlavio.mob.shell.protocol.SdkInitListener;
import com.norlavio.reader.BuildConfig;
import com.norlavio.reader.R;
import com.norlavio.reader.baselib.AppApplication;
import com.brimeto.base.config.ModuleLifecycleConfig;
import com.brimeto.base.thread.PriorityRunnable;
import com.brimeto.base.thread.WorkTaskManager;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import me.goldze.mvvmhabit.crash.CaocConfig;
import me.goldze.mvvmhabit.utils.AppUtils;
import me.goldze.mvvmhabit.utils.MMKVUtils;

public class ApplicationDelegate extends AppApplication {

    public static ApplicationDelegate app;

    private void initAdSDK() {
        // The init callbacks are empty, so the outcome of starting the ad SDK has no effect here.
        MobileAds.init(this, new SdkInitListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFail(String s) {

            }
        });
    }

    public void initAfterPrivacy(){
        initBugly();
        initOaid();
        initAdSDK();
        UMConfigure.init(AppApplication.getApplication().getApplicationContext(), 1,"");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    }

    @Override
    public void initBugly() {
        // These Beta flags are set before super.initBugly, so the parent's initialization runs
        // with them already in place.
        Beta.autoDownloadOnWifi = true;
        Beta.enableHotfix = false;
        super.initBugly();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;

        // Defaults to false when the key is absent, so on a fresh install none of these SDKs start
        // in onCreate.
        if (MMKVUtils.getInstance().decodeBoolean("sp_first_open", false)){
            initAdSDK();
            initBugly();
        }
        CaocConfig.Builder.create()
                .backgroundMode(1) //背景模式
                .enabled(false) //是否启动全局异常捕获
                .showErrorDetails(true) //是否显示错误详细信息
                .showRestartButton(true) //是否显示重启按钮
                .trackActivities(true) //是否跟踪Activity
                .minTimeBetweenCrashesMs(2000) //崩溃的间隔时间(毫秒)
                .errorDrawable(R.mipmap.app_logo) //错误图标
                .restartActivity(SplashActivity.class)
                .apply();

        // Computed once and final so the worker task below can capture it; all three module stages
        // receive the same value.
        final boolean isMainProcess = AppUtils.isMainProcess(AppApplication.mApplication);
        //init all module
        ModuleLifecycleConfig.getInstance().initModuleAhead(AppApplication.mApplication, isMainProcess);
        // 一些比较耗时的工作可以这样交给线程池去处理
        WorkTaskManager.getInstance().addWorkEventTask(new PriorityRunnable(0) {
            @Override
            public void run() {
                ModuleLifecycleConfig.getInstance().initModuleAsWork(AppApplication.mApplication, isMainProcess);
            }
        });
        ModuleLifecycleConfig.getInstance().initModuleLow(this, isMainProcess);

    }


    @Override
    public String getBaseURL() {
        return BuildConfig.BASE_URL;
    }

    @Override
    public String getBuildType() {
        return BuildConfig.BUILD_TYPE;
    }

}
