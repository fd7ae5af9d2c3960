/*
 * Static holder of the application context, a main-thread Handler and one shared Gson. getContext
 * throws until init has run, so init must come first, before any utility that reads the context.
 * getHandler returns null until then.
 */
package me.goldze.mvvmhabit.utils;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

/**
 * Holds the application context for the utilities of the app, set once by {@link #init(Context)}.
 */
public final class Utils {

    private static Context context;
    private static Handler handler;
    private static final Gson GSON = new Gson();

    private Utils() {
    }

    public static void init(Context context) {
        // The application context is preferred, so an Activity passed in is not held for the
        // process's life.
        Utils.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        handler = new Handler(Looper.getMainLooper());
    }

    public static Context getContext() {
        // Fails at once with a clear message instead of a later null dereference.
        if (context == null) throw new NullPointerException("should be initialized in application");
        return context;
    }

    public static Application getApplication() {
        // The cast holds only when the stored context is the Application.
        return (Application) getContext();
    }

    public static Handler getHandler() {
        return handler;
    }

    public static Gson getGson() {
        return GSON;
    }
}
