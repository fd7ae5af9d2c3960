/*
 * Starts the splash activity as a first launch would and drives the privacy agreement it shows.
 * The back key does not dismiss the agreement, and rejecting it finishes the splash. Confirming
 * leads through the permission request to SDK start-up and the main screen. startFirstTime does
 * the setup shared by all three tests.
 */
package com.norlavio.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import com.norlavio.reader.activity.ApplicationDelegate;
import com.norlavio.reader.activity.MainActivity;
import com.norlavio.reader.activity.SplashActivity;
import com.norlavio.reader.activity.dialog.AgreementDialog;
import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.utils.SharedPreUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import me.goldze.mvvmhabit.utils.MMKVUtils;

import static org.robolectric.Shadows.shadowOf;

/** The app starts from its manifest and a first-time user must answer the privacy agreement. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Setup runs create through resume, and idling the main looper lets the posted agreement
     * appear. The dialog is found by its tag, the splash's simple class name; findFragmentByTag
     * gives null if no fragment has that tag.
     */
    private AgreementDialog startFirstTime(ActivityController<SplashActivity> controller) {
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return (AgreementDialog) controller.get().getSupportFragmentManager()
                .findFragmentByTag(SplashActivity.class.getSimpleName());
    }

    @Test
    public void firstStartShowsTheAgreementThatCantBeDismissed() {
        // The application Robolectric built from the manifest must be the app's own delegate
        // class, so the app starts as it does once installed.
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationDelegate);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        DialogFragment agreement = startFirstTime(controller);
        Dialog dialog = agreement.getDialog();
        assertTrue(dialog.isShowing());
        assertFalse(agreement.isCancelable());
        // Back is pressed on the dialog itself, and because the agreement is not cancelable the
        // dialog stays shown.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void rejectingTheAgreementFinishesTheApp() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        AgreementDialog agreement = startFirstTime(controller);
        agreement.getDialog().findViewById(R.id.tv_reject).performClick();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void confirmingTheAgreementAsksForPermissionsThenStartsTheSdksAndOpensTheMainScreen() {
        TestServer.get();
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        AgreementDialog agreement = startFirstTime(controller);
        agreement.getDialog().findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming stores the first-use time, so a value above 0 shows that this step ran.
        assertTrue(SharedPreUtils.getInstance().getLong("sp_new_user_time", 0) > 0);
        String[] asked = shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"), Arrays.asList(asked));
        // Activities started before the grant are dropped, so the activity checked below is the
        // one started after it.
        shadowOf(app).clearNextStartedActivities();

        shadowOf(app).grantPermissions(asked);
        // The result is delivered with the request code of the recorded request and both
        // permissions granted, as the system would deliver it after the user allows them.
        controller.get().onRequestPermissionsResult(shadowOf(controller.get()).getLastRequestedPermission().requestCode,
                asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Start-up after the grant may continue on other threads, so the test waits until an
        // activity has started; by then the oaid must be set and sp_first_open must be true.
        TestServer.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertFalse(TextUtils.isEmpty(AppApplication.oaid));
        assertTrue(MMKVUtils.getInstance().decodeBoolean("sp_first_open", false));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
