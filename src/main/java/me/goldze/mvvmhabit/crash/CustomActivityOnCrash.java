/*
 * Installs a process-wide uncaught-exception handler the first time an enabled config is set. On a
 * crash it either relaunches the configured activity in a fresh task and kills the process, or
 * passes the crash on to the handler that was there before. Crash times are kept both in memory
 * and in SharedPreferences. A crash soon after a restart, in the new process, therefore still
 * counts as too soon and goes to the previous handler instead of restarting again. Crash handling
 * needs Utils to be initialised, since the restart intent takes its context.
 */
package me.goldze.mvvmhabit.crash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * App crash handler: while enabled in its {@link CaocConfig}, an uncaught exception restarts the
 * app at the configured restart activity (with the stack trace as extra {@link #EXTRA_STACK_TRACE}
 * when error details are on) instead of showing the system crash dialog. A crash sooner than
 * minTimeBetweenCrashesMs after the previous one goes to the previous handler.
 */
public final class CustomActivityOnCrash {
    private static final String TAG = "CustomActivityOnCrash";
    /**
     * Key under which the restart activity finds the stack trace text.
     */
    public static final String EXTRA_STACK_TRACE = "caoc_stack_trace";
    private static final String PREFS_NAME = "custom_activity_on_crash";
    private static final String KEY_LAST_CRASH_TIME = "last_crash_time";

    private static CaocConfig config = new CaocConfig();
    /**
     * The default handler found at install time; it gets every crash this class does not restart
     * from.
     */
    private static Thread.UncaughtExceptionHandler previousHandler;
    /**
     * Guards against a second wrap: otherwise previousHandler would capture this class's own
     * handler, and a delegated crash would loop back into handleCrash.
     */
    private static boolean installed;
    private static long lastCrashTime;

    private CustomActivityOnCrash() {
    }

    public static CaocConfig getConfig() {
        return config;
    }

    /**
     * Disabling later leaves the handler installed, but handleCrash checks isEnabled on each crash
     * and delegates.
     */
    static void setConfig(CaocConfig newConfig) {
        config = newConfig;
        if (config.isEnabled()) {
            install();
        }
    }

    private static synchronized void install() {
        if (installed) {
            return;
        }
        installed = true;
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                handleCrash(thread, throwable);
            }
        });
    }

    /**
     * Stores now and returns the previous crash time, the later of the in-memory and stored
     * values. The write uses commit, which is synchronous, because the process is killed right
     * after; apply writes asynchronously and could be lost. If the store fails, the in-memory
     * value is used.
     */
    private static long swapLastCrashTime(long now) {
        long last = lastCrashTime;
        lastCrashTime = now;
        try {
            SharedPreferences prefs = Utils.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            last = Math.max(last, prefs.getLong(KEY_LAST_CRASH_TIME, 0L));
            prefs.edit().putLong(KEY_LAST_CRASH_TIME, now).commit();
        } catch (RuntimeException e) {
            Log.e(TAG, "Could not store last crash time", e);
        }
        return last;
    }

    private static void handleCrash(Thread thread, Throwable throwable) {
        long now = System.currentTimeMillis();
        // The time is swapped before any other check, so every crash updates it. Example: previous
        // 10000 ms, now 12000 ms, minimum 3000 ms: 2000 < 3000, so it is too soon.
        boolean tooSoon = now - swapLastCrashTime(now) < config.getMinTimeBetweenCrashesMs();
        if (!config.isEnabled() || tooSoon || config.getRestartActivityClass() == null) {
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, throwable);
            }
            return;
        }
        Log.e(TAG, "App crashed, restarting", throwable);
        Context context = Utils.getContext();
        Intent intent = new Intent(context, config.getRestartActivityClass());
        if (config.isShowErrorDetails()) {
            StringWriter sw = new StringWriter();
            // printStackTrace writes the full trace, including causes, into the string.
            throwable.printStackTrace(new PrintWriter(sw));
            intent.putExtra(EXTRA_STACK_TRACE, sw.toString());
        }
        // NEW_TASK is required to start an activity from a non-activity context; CLEAR_TASK drops
        // the activities of the crashed task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // Ends the crashed process; the system starts the launched activity in a fresh one.
        Process.killProcess(Process.myPid());
    }

    /**
     * Closes the app and starts it again: at the config's restart activity, or else at the
     * launcher activity.
     */
    public static void restartApplication(Activity activity, CaocConfig config) {
        Intent intent;
        if (config != null && config.getRestartActivityClass() != null) {
            intent = new Intent(activity, config.getRestartActivityClass());
        } else {
            // Yields null when the package has no launcher activity; then the app is only finished
            // and killed.
            intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        }
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
        Process.killProcess(Process.myPid());
    }
}
