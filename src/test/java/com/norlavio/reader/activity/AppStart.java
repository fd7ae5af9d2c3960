package com.norlavio.reader.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.norlavio.reader.R;
import com.norlavio.reader.TestServer;
import com.norlavio.reader.activity.dialog.AgreementDialog;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.utils.SharedPreUtils;

import me.goldze.mvvmhabit.utils.MMKVUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The app's start for the tests of the main screen and the account: splash, agreement, main screen. */
public final class AppStart {

    /** The screens a test opened: closed after it, so none of them hears the events of the tests that follow. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private AppStart() {
    }

    /** Opens a screen as the system does (created, started, resumed, visible). */
    static <A extends Activity> A open(Class<A> activity, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(activity, intent);
        OPENED.add(controller);
        return controller.setup().get();
    }

    /**
     * Starts the app from its splash screen (agreeing on the first start) and opens the main screen it routes to;
     * returns once the mine tab has registered the device's guest (which rewrites the login state).
     */
    public static MainActivity startApp(String pushUri) {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(app, SplashActivity.class);
        if (pushUri != null) {
            launch.putExtra("uriString", pushUri);
        }
        SplashActivity splash = open(SplashActivity.class, launch);
        shadowOf(Looper.getMainLooper()).idle();
        AgreementDialog agreement = (AgreementDialog) splash.getSupportFragmentManager()
                .findFragmentByTag(SplashActivity.class.getSimpleName());
        if (agreement != null) {
            // the user allows what the app asks for after the agreement
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
            agreement.getDialog().findViewById(R.id.confirm_button).performClick();
        }
        Intent main = awaitStarted(MainActivity.class);
        MainActivity activity = open(MainActivity.class, main);
        TestServer.await(() -> !SharedPreUtils.getInstance().getString("sp_user_id").isEmpty());
        return activity;
    }

    /**
     * Closes the screens the test opened and leaves the app's stores as a fresh install has them, so the tests that
     * follow start the app anew: no agreement given, no user.
     */
    public static void uninstall() {
        for (ActivityController<?> controller : OPENED) {
            controller.pause().stop().destroy();
        }
        OPENED.clear();
        MMKVUtils.getInstance().clearAll();
        LoginManager.logOut();
        SharedPreUtils.getInstance().removeAll();
    }

    static Intent awaitStarted(Class<?> activity) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        TestServer.await(() -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && activity.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
