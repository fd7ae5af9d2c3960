/*
 * Base application that, before any screen appears, installs multidex, registers activity
 * tracking, runs each feature module's own initializer by reflection, sets up routing and logging,
 * and configures analytics. The device id lookup, a heartbeat upload and full analytics start run
 * only when the stored sp_first_open flag is true; analytics pre-init always runs. A static
 * reference to the instance lets other code reach the application without a Context. Subclasses
 * supply the base URL and build type.
 */
package com.norlavio.reader.baselib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import com.norlavio.reader.baselib.base.IModuleApplication;
import com.norlavio.reader.baselib.net.logger.BTLog;
import com.norlavio.reader.baselib.router.RouterConfig;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.utils.AppUtils;
import com.norlavio.reader.baselib.utils.OaidHelper;
import com.norlavio.reader.baselib.utils.SharedPreUtils;
import com.brimeto.base.utils.ConfigManager;
import com.tencent.bugly.Bugly;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.utils.MMKVUtils;
import me.goldze.mvvmhabit.utils.Utils;

public abstract class AppApplication extends Application {

    /**
     * Device id kept here and in SharedPreUtils; empty until a stored value is read or the lookup
     * callback delivers one.
     */
    public static String oaid;
    public static AppApplication mApplication;

    /**
     * Loaded by name, in this order, by modulesApplicationInit; a class absent from the build is
     * skipped.
     */
    private static final String[] moduleApplicationClasses = {
            "com.norlavio.reader.bookstore.BookStoreApplication",
            "com.norlavio.reader.bookshelf.BookShelfApplication",
            "com.norlavio.reader.bookcategory.BookCategoryApplication",
            "com.norlavio.reader.mine.BookMineApplication"
    };

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
        // Set here, earlier than onCreate, so getApplication already works for code that runs
        // during startup.
        mApplication = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Utils.init(this);
        setApplication(this);

        // Modules initialize before RouterConfig.init and the steps below, so their setup runs
        // before those steps have run.
        modulesApplicationInit();

        RouterConfig.init(mApplication, false);

        closeAndroidPDialog();

        String appName = getResources().getString(R.string.app_name);
        BTLog.init(appName, false);
        // Reads a stored boolean that defaults to false, so a fresh install skips the id lookup
        // and heartbeat until the flag is saved as true.
        if (MMKVUtils.getInstance().decodeBoolean("sp_first_open", false)) {
            initOaid();
            StatisticUtils.uploadHeartBeat();
        }
        initUmengSdk();
    }

    public abstract String getBaseURL();

    public abstract String getBuildType();

    public static int totalCoin = 0;
    public static boolean autoPay = false;

    // 关闭Android P上反射调用隐藏API时的警告弹窗
    private void closeAndroidPDialog() {
        // Each reflective step has its own try, so a failure in the first does not stop the
        // second.
        try {
            Class.forName("android.content.pm.PackageParser$Package")
                    .getDeclaredConstructor(String.class)
                    .setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            //使用反射调用获取当前活动线程对象
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);//禁止反射警告弹出
            mHiddenApiWarningShown.setBoolean(activityThread, true);//把这里应该弹出提示的对象设置为true即可
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static AppApplication getApplication() {
        return mApplication;
    }

    protected void initOaid() {
        oaid = SharedPreUtils.getInstance().getString("oaid");
        if (!TextUtils.isEmpty(oaid)) {
            return;
        }
        // The callback saves the id when OaidHelper delivers one, so later starts return early
        // with the cached value.
        OaidHelper oaidHelper = new OaidHelper(new OaidHelper.AppIdsUpdater() {
            @Override
            public void OnIdsAvalid(@NonNull String id) {
                Log.e("getOaid---", id + "----");
                oaid = id;
                SharedPreUtils.getInstance().putString("oaid", oaid);
            }
        });
        oaidHelper.getDeviceIds(this);
    }

    protected void initBugly() {
        // 初始化Bugly
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    private void initUmengSdk() {
        //初始化友盟SDK
        UMConfigure.setLogEnabled(false);
        // Pre-init always runs with the manifest app key and the channel; full init and automatic
        // page collection wait for the same flag as the id lookup.
        UMConfigure.preInit(mApplication, AppUtils.getManifestMetaData(this, "UMENG_APPKEY"), ConfigManager.getDefault().getAppChannel());
        if (MMKVUtils.getInstance().decodeBoolean("sp_first_open", false)) {
            UMConfigure.init(getApplication().getApplicationContext(), UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        }
    }

    //注册活动生命周期
    public synchronized void setApplication(@NonNull Application application) {
        // Keeps AppManager's list of live activities: each activity is added when created and
        // removed when destroyed, and the other callbacks do nothing.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                //  当有活动页面启动
            }

            @Override
            public void onActivityResumed(Activity activity) {
                //  当前activity在前台
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
            }
        });
    }

    private void modulesApplicationInit() {
        Class<?> clazz;
        IModuleApplication moduleApplication;
        // Each class needs a public no-argument constructor for newInstance. Load or construction
        // errors are printed and the loop moves on, and objects that are not an IModuleApplication
        // are skipped.
        for (String className : moduleApplicationClasses) {
            try {
                clazz = Class.forName(className);
                Object object = clazz.newInstance();
                if (!(object instanceof IModuleApplication)) {
                    continue;
                }
                moduleApplication = (IModuleApplication) object;
                moduleApplication.init(AppApplication.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
