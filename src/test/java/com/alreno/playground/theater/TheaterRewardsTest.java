/*
 * Tests the coins the theater pays: 50 for turning notifications on, from either the home prompt
 * or the 我的 row, and 10 for the daily sign-in, doubled to 20 by a reward video. Notification state
 * is set through XGPushManager.setNotificationOpened. The trip to settings is checked through the
 * app's next started Intent. leaveAndReturn takes the home away and back, after which the home
 * checks the notification state again. gold reads the server-side user under the server lock,
 * which gives the amount the server actually credited.
 */
package com.alreno.playground.theater;

import static com.alreno.playground.theater.TheaterScreens.await;
import static com.alreno.playground.theater.TheaterScreens.click;
import static com.alreno.playground.theater.TheaterScreens.decor;
import static com.alreno.playground.theater.TheaterScreens.findText;
import static com.alreno.playground.theater.TheaterScreens.idle;
import static com.alreno.playground.theater.TheaterScreens.page;
import static com.alreno.playground.theater.TheaterScreens.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.View;

import com.alreno.playground.theater.ui.SignInDetailActivity;
import com.alreno.playground.theater.ui.TheaterMainActivity;
import com.tencent.android.tpush.XGPushManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;


/** The notification prompt and its coins, the daily sign-in and its doubling by a reward video. */
@RunWith(RobolectricTestRunner.class)
public class TheaterRewardsTest {
    private static final String PROMPT = "打开通知 领50K币";
    private TheaterScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new TheaterScreens();
    }

    @After
    public void tearDown() {
        screens.close();
    }

    private int gold() {
        synchronized (screens.server.lock()) {
            return screens.user().gold;
        }
    }

    /** Notifications are off; the theater home opens with its prompt. */
    private TheaterMainActivity openWithNotificationsOff() {
        // Set before the home opens, so that it starts with notifications off and shows PROMPT.
        XGPushManager.setNotificationOpened(false);
        TheaterMainActivity main = screens.openMain(null);
        await(() -> findText(decor(main), PROMPT) != null);
        return main;
    }

    /** The user goes to the notification settings and turns them on. */
    private void turnOnInSettings() {
        // no settings app here: the app details screen, which has the switch too
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(screens.app).getNextStartedActivity().getAction());
        XGPushManager.setNotificationOpened(true);
    }

    @Test
    public void turningNotificationsOnFromThePromptPaysItsCoins() {
        TheaterMainActivity main = openWithNotificationsOff();
        click(findText(decor(main), PROMPT));
        turnOnInSettings();
        // Returning to the home is what leads to the check that notifications are on, and to the
        // 50 coin payout.
        screens.leaveAndReturn(main);

        await(() -> findText(decor(main), "通知已开启") != null);
        assertNotNull(findText(decor(main), "+50K币"));
        assertEquals(50, gold());
        tab(main, "我的");
        await(() -> findText(page(main, 2), "50k币") != null);
        // After the payout, the 我的 row that offers coins for notifications is gone.
        assertNull(findText(page(main, 2), "打开通知领K币"));
    }

    @Test
    public void thePromptComesOnceADayAndTheMineRowPaysOnlyWhenNotificationsWereTurnedOn() {
        TheaterMainActivity main = openWithNotificationsOff();
        // Closing the prompt counts for the day: a new home on the same TheaterScreens does not
        // show it again.
        click(main.findViewById(R.id.iv_close));
        main.finish();
        TheaterMainActivity again = screens.openMain(null);
        // One idle second gives the prompt time to appear if it were going to.
        idle(Duration.ofSeconds(1));
        assertNull(findText(decor(again), PROMPT));

        // back from the settings with notifications still off
        tab(again, "我的");
        click(findText(page(again, 2), "打开通知领K币"));
        // The settings Intent is taken without turning notifications on, so returning pays nothing
        // and gold stays 0.
        shadowOf(screens.app).getNextStartedActivity();
        screens.leaveAndReturn(again);
        idle(Duration.ofSeconds(1));
        assertEquals(0, gold());

        click(findText(page(again, 2), "打开通知领K币"));
        turnOnInSettings();
        screens.leaveAndReturn(again);
        await(() -> findText(decor(again), "通知已开启") != null);
        assertEquals(50, gold());
    }

    @Test
    public void signingInFromTheHomeIconPaysTodaysCoinsAndARewardVideoDoublesThem() {
        TheaterMainActivity main = screens.openMain(null);
        View icon = main.findViewById(R.id.ll_get_gold);
        assertTrue(icon.isShown());
        click(icon);
        SignInDetailActivity signIn = screens.open(screens.next(SignInDetailActivity.class));
        await(() -> findText(decor(signIn), "签到成功") != null);
        // The sign-in credits 10 on the server.
        assertEquals(10, gold());

        click(findText(decor(signIn), "看视频 K币翻倍"));
        // Watching the video doubles today's 10 to 20, and a toast reports the new amount.
        await(() -> "20K币已到账".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(20, gold());
        assertNotNull(findText(decor(signIn), "今日已领取"));
        // the refreshed user has signed in today: the icon goes
        await(() -> !icon.isShown());
    }

    @Test
    public void aSecondSignInOnTheSameDayIsRefused() {
        TheaterMainActivity main = screens.openMain(null);
        click(main.findViewById(R.id.ll_get_gold));
        SignInDetailActivity first = screens.open(screens.next(SignInDetailActivity.class));
        await(() -> findText(decor(first), "签到成功") != null);
        first.finish();

        tab(main, "我的");
        // The 我的 row opens the same sign-in screen. The day's second sign-in is refused, so no
        // success text appears and gold stays at 10.
        click(findText(page(main, 2), "每日签到"));
        SignInDetailActivity second = screens.open(screens.next(SignInDetailActivity.class));
        idle(Duration.ofSeconds(1));
        assertNull(findText(decor(second), "签到成功"));
        assertEquals(10, gold());
        assertFalse(main.findViewById(R.id.ll_get_gold).isShown());
    }
}
