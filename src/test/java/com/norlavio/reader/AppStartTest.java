package com.norlavio.reader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.norlavio.reader.activity.ApplicationDelegate;
import com.norlavio.reader.activity.SplashActivity;
import com.norlavio.reader.activity.dialog.AgreementDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** R0.1, R0.2: the app starts from its manifest and a first-time user must answer the privacy agreement. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private AgreementDialog startFirstTime(ActivityController<SplashActivity> controller) {
        controller.setup();
        shadowOf(Looper.getMainLooper()).idle();
        return (AgreementDialog) controller.get().getSupportFragmentManager()
                .findFragmentByTag(SplashActivity.class.getSimpleName());
    }

    @Test
    public void firstStartShowsTheAgreementThatCantBeDismissed() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationDelegate);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        DialogFragment agreement = startFirstTime(controller);
        Dialog dialog = agreement.getDialog();
        assertTrue(dialog.isShowing());
        assertFalse(agreement.isCancelable());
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
}
