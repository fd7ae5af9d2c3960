/*
 * Robolectric tests of the daily sign-in screen against the test server. Each test opens
 * SignActivity as a fresh guest and waits until the week's coin cells are filled. Signing in is a
 * click on the sign button, followed by a wait for the success dialog fragment. Coin totals are
 * read back from the server through the mine model, so assertions check server state and not only
 * the screen. Day cells are looked up by building resource names such as day_tv3 at run time.
 */
package com.norlavio.reader.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.reader.TestServer;
import com.norlavio.reader.baselib.net.exception.ApiException;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.bookshelf.model.SignModel;
import com.norlavio.reader.bookshelf.ui.SignActivity;
import com.norlavio.reader.bookshelf.ui.SignRecordActivity;
import com.norlavio.reader.bookshelf.ui.SignSuccessDialog;
import com.norlavio.reader.bookstore.StoreScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import java.text.SimpleDateFormat;
import java.util.Date;

/** The daily sign-in, its double reward after a video, the rule of one sign-in a day, the record. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private SignActivity sign;

    @Before
    public void openSignIn() {
        ShelfScreens.newGuest();
        sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        TextView firstDay = sign.findViewById(R.id.coin_tv1);
        // Text in the first coin cell marks the week's data as loaded. Cells read before this wait
        // could still be blank.
        TestServer.await(() -> firstDay.getText().length() > 0);
    }

    private SignSuccessDialog successDialog() {
        // Looks the dialog up by the tag it is shown under, its simple class name; the result is
        // null until it is shown.
        return (SignSuccessDialog) sign.getSupportFragmentManager().findFragmentByTag(SignSuccessDialog.class.getSimpleName());
    }

    private SignSuccessDialog signIn() {
        sign.findViewById(R.id.sign_btn).performClick();
        TestServer.await(() -> successDialog() != null);
        return successDialog();
    }

    /** Today's cell of the week (its day label says "已领取" once signed). */
    private int todayCell() {
        // The formatted date is used only in the failure message. The cell itself is picked by its
        // label.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Cells are numbered 1 to 7. Today's cell carries one label or the other, depending on
        // whether it has already been signed.
        for (int i = 1; i <= 7; i++) {
            TextView day = sign.findViewById(sign.getResources().getIdentifier("day_tv" + i, "id", sign.getPackageName()));
            if ("今天".contentEquals(day.getText()) || "已领取".contentEquals(day.getText())) return i;
        }
        throw new AssertionError("no cell for " + today);
    }

    @Test
    public void signingInGivesTheDaysCoinsOnce() {
        int before = ShelfScreens.coins();
        int day = todayCell();
        // The cell's coin text must parse as a plain integer; otherwise NumberFormatException
        // fails the test.
        int gain = Integer.parseInt(((TextView) sign.findViewById(sign.getResources().getIdentifier("coin_tv" + day, "id", sign.getPackageName()))).getText().toString());

        SignSuccessDialog dialog = signIn();
        assertNotNull(StoreScreens.findText(dialog.getView(), "+" + gain + "赠币"));
        assertEquals(before + gain, ShelfScreens.coins());
        TextView button = sign.findViewById(R.id.sign_btn);
        assertEquals("已签到，点击前往看书", button.getText().toString());
        // The label is polled rather than read once, because it may change after the dialog shows.
        TestServer.await(() -> "已领取".contentEquals(((TextView) sign.findViewById(sign.getResources().getIdentifier("day_tv" + day, "id", sign.getPackageName()))).getText()));

        // a second sign-in the same day: the screen says so, and the server refuses one sent anyway
        sign.findViewById(sign.getResources().getIdentifier("root_ll" + day, "id", sign.getPackageName())).performClick();
        // The same-day tap only shows a toast on screen. The direct model call below checks the
        // server separately.
        assertEquals("已签到！", ShadowToast.getTextOfLatestToast());
        try {
            // The refusal surfaces as a RuntimeException with the ApiException as its cause, which
            // the catch block checks.
            new SignModel().startSignIn(RequestParamsUtils.getRequestParams(null))
                    .compose(ResponseTransformer.handleResult()).blockingFirst();
            fail("a second sign-in the same day was accepted");
        } catch (RuntimeException refused) {
            assertTrue(refused.getCause() instanceof ApiException);
        }
        // An unchanged total after the refused call shows that the server did not pay the day
        // twice.
        assertEquals(before + gain, ShelfScreens.coins());
    }

    @Test
    public void watchingTheVideoDoublesTheReward() {
        int before = ShelfScreens.coins();
        SignSuccessDialog dialog = signIn();
        // The gain is measured on the server around the sign-in, rather than read from a cell.
        int gain = ShelfScreens.coins() - before;
        dialog.getView().findViewById(R.id.shelf_sign_double_tv).performClick();
        // The toast must quote exactly that gain. The test waits because the double reward comes
        // back from a server call.
        TestServer.await(() -> ("恭喜！已为您多领" + gain + "赠币").equals(ShadowToast.getTextOfLatestToast()));
        // Before plus twice the gain: starting from 0 with a 10-coin day, the total must reach 20.
        assertEquals(before + 2 * gain, ShelfScreens.coins());
    }

    @Test
    public void signInRecordListsTheReward() {
        SignSuccessDialog dialog = signIn();
        // The whole balance is taken as the gain, which holds only while a new guest starts with
        // no coins.
        int gain = ShelfScreens.coins();
        dialog.dismiss();
        // Draining the looper lets the dismissal finish before the record button is tapped.
        ShelfScreens.idle();
        sign.findViewById(R.id.record_tv).performClick();
        // Robolectric does not start the activity on its own, so the recorded intent is used to
        // build the record screen.
        Intent intent = shadowOf(sign).getNextStartedActivity();
        SignRecordActivity record = Robolectric.buildActivity(SignRecordActivity.class, intent).setup().get();
        TextView total = record.findViewById(R.id.total_tv);
        // total_tv fills in after the record loads, so the test waits until it equals the gain.
        TestServer.await(() -> String.valueOf(gain).contentEquals(total.getText()));
        RecyclerView list = record.findViewById(R.id.recyclerView);
        ShelfScreens.idle();
        // Idling first lets the list bind its rows, so the "+gain" text exists in a child view to
        // be found.
        assertNotNull(StoreScreens.findText(list, "+" + gain));
    }
}
