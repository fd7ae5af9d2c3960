package com.brimeto.base.config;

import android.app.Application;
import android.util.Log;

import com.alreno.game.common.theater.ITheaterService;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * Start-up of the modules on the base (the base itself and the theater), in the three stages the
 * application runs: ahead (main thread, before the rest of the start-up), as work (on a
 * background thread) and low (main thread, at the end of the start-up).
 */
public class ModuleLifecycleConfig {
    private static final String TAG = "ModuleLifecycleConfig";
    private static final ModuleLifecycleConfig instance = new ModuleLifecycleConfig();

    private ModuleLifecycleConfig() {
    }

    public static ModuleLifecycleConfig getInstance() {
        return instance;
    }

    /**
     * The base utilities get the application first: every module's code relies on them.
     */
    public void initModuleAhead(Application application, boolean isMainProcess) {
        Utils.init(application);
    }

    /**
     * The theater signs the device in with its server (a blocking request) in the main process.
     */
    public void initModuleAsWork(Application application, boolean isMainProcess) {
        if (!isMainProcess) {
            return;
        }
        try {
            ITheaterService.getInstance().requestTheaterInit();
        } catch (RuntimeException e) {
            // no theater service yet: the push registration asks for the init again later
            Log.w(TAG, "theater init not run", e);
        }
    }

    /**
     * No module of this app has low-priority start-up work.
     */
    public void initModuleLow(Application application, boolean isMainProcess) {
    }
}
