package com.norlavio.reader.baselib.router;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

/**
 * Starts ARouter. The route tables the annotation processor generated are registered first, by name, as the
 * build plugin of ARouter would inject it, so ARouter needn't scan dex files for them.
 */
public class RouterConfig {

    private static final String ROUTES = "com.alibaba.android.arouter.routes.";
    private static final String[] TABLES = {
            "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi",
            "ARouter$$Root$$app", "ARouter$$Providers$$app", "ARouter$$Interceptors$$app"
    };

    public static void init(Application application, boolean debug) {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : TABLES) {
                try {
                    Class.forName(ROUTES + table);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                register.invoke(null, ROUTES + table);
            }
        } catch (ReflectiveOperationException e) {
            Log.e("RouterConfig", "route tables not registered", e);
        }
        if (debug) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(application);
    }
}
