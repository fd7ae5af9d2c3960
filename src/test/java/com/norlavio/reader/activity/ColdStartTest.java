/*
 * Drives the splash screen against the shared test backend to check what a cold start does with
 * the server's app configuration and which screen it routes to, and whether coming back from the
 * background opens the hot-start splash. Each test that edits the server's shared ad_config does
 * it under server.lock() and puts the old value back in a finally block, so later tests see the
 * default. coldStart marks the app as already opened, builds the splash and takes the first
 * activity it starts. hotStartShownAfterBackground builds on it by faking the process going cached
 * and then foreground around a screen's stop and restart.
 */
package com.norlavio.reader.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alreno.playground.theater.ui.TheaterMainActivity;
import com.google.gson.JsonObject;
import com.norlavio.reader.TestServer;
import com.norlavio.reader.baselib.ad.AppConfigManager;
import com.norlavio.reader.baselib.utils.SharedPreUtils;
import com.norlavio.reader.bookstore.activity.BookStoreSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import backend.ApiException;
import backend.BackendServer;
import backend.ReaderRoutes;
import me.goldze.mvvmhabit.utils.MMKVUtils;

/** Cold start with the server's configuration, the hot-start splash on return from the background. */
@RunWith(RobolectricTestRunner.class)
public class ColdStartTest {

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        server = TestServer.get();
        app = RuntimeEnvironment.getApplication();
        // Granted before any splash is built, the same two permissions AppStart grants after the
        // agreement, so every start here runs with both held.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
    }

    private JsonObject adConfig() {
        // Tests change this object under server.lock() and expect the server's next configuration
        // answer to carry the change.
        return server.reader().config().getAsJsonObject("ad_config");
    }

    /** A returning user's start: the splash asks for the configuration and goes on to the next screen. */
    private Intent coldStart() {
        // The flag written here is what makes this a returning user's start; every call writes it
        // again, so the order the tests run in does not matter for it.
        MMKVUtils.getInstance().encode("sp_first_open", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // peek leaves the intent queued; getNextStartedActivity then removes and returns that same
        // intent, which is the screen the splash routes to.
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theConfigTheServerGaveIsKeptAndTheMainScreenOpens() {
        synchronized (server.lock()) {
            // Value 1 is expected to reach AppConfigManager as its hot switch being on, which the
            // assertion below checks.
            adConfig().addProperty("is_hot_screen", 1);
        }
        try {
            Intent next = coldStart();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(AppConfigManager.getInstance().getIsHotSwitch());
        } finally {
            // Restores 0 even when an assertion fails, because the config object is shared by the
            // tests that follow.
            synchronized (server.lock()) {
                adConfig().addProperty("is_hot_screen", 0);
            }
        }
    }

    @Test
    public void aFailedConfigRequestStillOpensTheMainScreenWithoutAConfig() {
        // Every config request now fails with a 500; the finally block reinstalls a route that
        // answers with a deep copy of the server's config.
        server.group("/api", ReaderRoutes.READER).route("/app/config", req -> {
            throw new ApiException(500, "config down");
        });
        try {
            Intent next = coldStart();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            // Nothing is stored under ad_config after the failed request, yet the route to
            // MainActivity is the same as on success.
            assertNull(SharedPreUtils.getInstance().getObject("ad_config", Object.class));
        } finally {
            server.group("/api", ReaderRoutes.READER).route("/app/config", req -> server.reader().config().deepCopy());
        }
    }

    @Test
    public void aChannelPackageOpensTheTheaterInstead() {
        Bundle metaData = new Bundle();
        metaData.putString("CHANNEL", "huawei");
        // Writes the CHANNEL meta-data straight into the package info Robolectric keeps for the
        // app, so the app reads a channel at start and routes to TheaterMainActivity.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        assertEquals(TheaterMainActivity.class.getName(), coldStart().getComponent().getClassName());
    }

    /** Some screen goes to the background and comes back, lastAdMinutesAgo after the last hot splash ad. */
    private boolean hotStartShownAfterBackground(int isHotScreen, long lastAdMinutesAgo) {
        synchronized (server.lock()) {
            // The switch is in the config only while the cold start asks for it, and is reset to 0
            // right after, so the value the app keeps is the one it fetched during that start.
            adConfig().addProperty("is_hot_screen", isHotScreen);
        }
        try {
            coldStart();
        } finally {
            synchronized (server.lock()) {
                adConfig().addProperty("is_hot_screen", 0);
            }
        }
        // Backdates the last hot splash ad, e.g. lastAdMinutesAgo 10 gives now minus 600000 ms.
        SharedPreUtils.getInstance().putLong("hot_splashad_time", System.currentTimeMillis() - lastAdMinutesAgo * 60_000);
        ActivityController<BookStoreSearchActivity> screen = Robolectric.buildActivity(BookStoreSearchActivity.class).setup();
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        // While the screen stops, the process list says the app is cached, so the app sees itself
        // as gone to the background.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        screen.pause().stop();
        // Mutates the same object already in the list set above, so the restart sees the app in
        // the foreground again.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        // Drops every start queued so far, so only what the restart launches is looked at.
        shadowOf(app).clearNextStartedActivities();
        screen.restart().start().resume();
        Intent next = shadowOf(app).getNextStartedActivity();
        return next != null && HotStartActivity.class.getName().equals(next.getComponent().getClassName());
    }

    @Test
    public void theHotSplashOpensOnlyWhenSwitchedOnAndPastItsInterval() {
        // Switched on and 10 minutes since the last ad opens the hot splash; 1 minute is within
        // its interval and does not; switched off never does.
        assertTrue(hotStartShownAfterBackground(1, 10));
        assertFalse(hotStartShownAfterBackground(1, 1));
        assertFalse(hotStartShownAfterBackground(0, 10));
    }
}
