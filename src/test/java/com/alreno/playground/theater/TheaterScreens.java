package com.alreno.playground.theater;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alreno.playground.theater.network.TheaterUserManager;
import com.alreno.playground.theater.ui.PlaygroundHomeFragment;
import com.alreno.playground.theater.ui.TheaterMainActivity;
import com.norlavio.reader.TestServer;
import com.tencent.android.tpush.XGPushManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.User;
import me.goldze.mvvmhabit.base.AppManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the theater tests share: the app installed from a theater channel, a new theater user, the theater
 * home opened as the splash opens it, the screens the app starts followed into, and waiting with the clock
 * running (the sign-in icon's endless wobble would keep a frame-by-frame idle from ever ending, so frames
 * only come as the clock moves).
 */
final class TheaterScreens {
    final Application app = RuntimeEnvironment.getApplication();
    final BackendServer server;
    final String token = "tt1-" + UUID.randomUUID();
    private final List<ActivityController<?>> opened = new ArrayList<>();

    TheaterScreens() throws Exception {
        this("theater_test");
    }

    /** An install from this channel (the manifest's CHANNEL meta-data). */
    TheaterScreens(String channel) throws Exception {
        ShadowChoreographer.setPaused(true);
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        if (info.applicationInfo.metaData == null) info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("CHANNEL", channel);
        XGPushManager.setNotificationOpened(true);
        server = TestServer.get();
        // a fresh process: nothing of the user held in memory
        for (Field f : TheaterUserManager.class.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                f.setAccessible(true);
                f.set(null, null);
            }
        }
        PlaygroundHomeFragment.Companion.setChoiceRefreshVid(null);
        // the theater keeps its token in memory only: a token the server hasn't seen is a new user
        TheaterUserManager.INSTANCE.saveToken(token);
    }

    /** The server's record of this test's user (made on the first call, as the first request would). */
    User user() {
        synchronized (server.lock()) {
            return server.store().userFor(token, null);
        }
    }

    /** Opens the theater home as the splash does (ARouter /theater/main), with a pushed uri or none. */
    TheaterMainActivity openMain(String uriString) {
        ARouter.getInstance().build("/theater/main").withString("uriString", uriString).navigation();
        TheaterMainActivity main = open(next(TheaterMainActivity.class));
        // the first answers: user info, categories, the first tab's list
        await(() -> TheaterUserManager.INSTANCE.getUserInfoBase() != null);
        idle(Duration.ofSeconds(1));
        return main;
    }

    /** The next screen the app started, of this class. */
    Intent next(Class<? extends Activity> screen) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        if (!screen.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("started " + next[0]);
        }
        return next[0];
    }

    /** Runs the screen an intent of the app starts. */
    @SuppressWarnings("unchecked")
    <A extends Activity> A open(Intent intent) {
        try {
            Class<A> screen = (Class<A>) Class.forName(intent.getComponent().getClassName());
            ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
            opened.add(controller);
            idle(Duration.ofMillis(300));
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Leaves the screen and comes back to it (another app, the settings). */
    void leaveAndReturn(Activity screen) {
        for (ActivityController<?> c : opened) {
            if (c.get() == screen) {
                c.pause().stop();
                c.restart().start().resume();
            }
        }
    }

    /** Closes every screen the test opened. */
    void close() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> c = opened.get(i);
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        while (AppManager.getAppManager().currentActivity() != null) {
            AppManager.getAppManager().finishActivity();
        }
        XGPushManager.setNotificationOpened(true);
    }

    static void tab(TheaterMainActivity main, String title) {
        click(findText(main.findViewById(R.id.pager_bottom_tab), title));
    }

    static ViewPager pager(TheaterMainActivity main) {
        return main.findViewById(R.id.viewPager);
    }

    /** The screen of the main activity's page (0 追剧, 1 剧场, 2 我的). */
    static View page(TheaterMainActivity main, int index) {
        return ((FragmentPagerAdapter) pager(main).getAdapter()).getItem(index).getView();
    }

    /** A tap on the view: the nearest view from it up that takes clicks gets it. */
    static void click(View view) {
        if (view == null) throw new AssertionError("nothing to click");
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        idle(Duration.ofMillis(300));
    }

    /** Lets the clock run: frames, delayed posts and the answers that arrived. */
    static void idle(Duration time) {
        for (long t = 0; t < time.toMillis(); t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Runs the clock until the condition holds (answers come on other threads), for at most 10 s. */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first shown view under root showing exactly this text, or null. */
    static TextView findText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View decor(Activity screen) {
        return screen.getWindow().getDecorView();
    }
}
