package com.norlavio.reader;

import android.os.Looper;

import com.brimeto.base.property.PropertyUtils;
import com.norlavio.reader.baselib.utils.SharedPreUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The backend stand-in for the tests: one server per test JVM, and the app's server settings pointed at it.
 */
public final class TestServer {

    private static BackendServer server;

    private TestServer() {
    }

    /** Starts the server once and points the app at it; call before the app's first request. */
    public static synchronized BackendServer get() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        SharedPreUtils.getInstance().putString("test_url", server.baseUrl());
        pointARouterAtThisApp();
        PropertyUtils.setApiTheaterUrl(PropertyUtils.environmentMap(), server.baseUrl());
        return server;
    }

    /** ARouter starts once per JVM and keeps the first test's application for navigation() without a context. */
    private static void pointARouterAtThisApp() {
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (requests answer on other threads), for at most 10 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next screen the app started, waiting for it (navigation may run on ARouter's threads). */
    public static android.content.Intent nextStarted() {
        android.content.Intent[] next = new android.content.Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
