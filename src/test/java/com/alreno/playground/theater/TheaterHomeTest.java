/*
 * Covers the tabs and back handling of TheaterMainActivity, and the ITheaterService the reader
 * calls: account creation, push id upload, config caching and the market-package check. It also
 * covers pushed links, a channel that names a drama, the web page bridge, and the wallet and pay
 * plans. Most tests build TheaterScreens for a chosen channel through open, which also starts the
 * home with an optional pushed link; the others build it themselves. Static fields in
 * TheaterUserManager and ConfigUtils are reset by reflection where a test needs a first start.
 * tearDown closes whichever TheaterScreens is left in the field.
 */
package com.alreno.playground.theater;

import static com.alreno.playground.theater.TheaterScreens.await;
import static com.alreno.playground.theater.TheaterScreens.findText;
import static com.alreno.playground.theater.TheaterScreens.page;
import static com.alreno.playground.theater.TheaterScreens.pager;
import static com.alreno.playground.theater.TheaterScreens.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.alreno.game.common.theater.ITheaterService;
import com.alreno.game.common.theater.TheaterServiceKt;
import com.alreno.game.common.ui.BtWebViewActivity;
import com.alreno.playground.theater.network.TheaterUserManager;
import com.alreno.playground.theater.ui.EpisodePlayListActivity;
import com.alreno.playground.theater.ui.TheaterMainActivity;
import com.norlavio.reader.baselib.utils.ConfigUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import backend.User;
import me.goldze.mvvmhabit.utils.MMKVUtils;

/** The theater home and its tabs, the service the reader calls, web pages, pushed links, user info. */
@RunWith(RobolectricTestRunner.class)
public class TheaterHomeTest {
    private TheaterScreens screens;

    /**
     * The channel selects the behaviour under test. pushedUri is passed to openMain as the link
     * the home was opened with, or is null for a plain start.
     */
    private TheaterMainActivity open(String channel, String pushedUri) throws Exception {
        screens = new TheaterScreens(channel);
        return screens.openMain(pushedUri);
    }

    @After
    public void tearDown() {
        screens.close();
    }

    @Test
    public void theHomeOpensOnThePlaygroundTabAndItsTabsSwitchPages() throws Exception {
        TheaterMainActivity main = open("theater_test", null);
        // The home starts on page 1, the 剧场 playground, not on page 0.
        assertEquals(1, pager(main).getCurrentItem());
        await(() -> findText(page(main, 1), "推荐") != null);

        tab(main, "我的");
        assertEquals(2, pager(main).getCurrentItem());
        assertNotNull(findText(page(main, 2), "我的K币"));
        tab(main, "追剧");
        assertEquals(0, pager(main).getCurrentItem());
        await(() -> findText(page(main, 0), "热门新剧") != null);
    }

    @Test
    public void backLeavesOnlyWhenPressedTwiceWithinASecond() throws Exception {
        TheaterMainActivity main = open("theater_test", null);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // A single back press only shows this toast and keeps the activity. The second press comes
        // with no clock advance, so it falls within the second and finishes the activity.
        assertEquals("再按一次，退出应用", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theReaderGetsATheaterAccountPassesItsPushIdAndKeepsTheTheaterConfig() throws Exception {
        screens = new TheaterScreens();
        // Clearing the static token leaves the reader without a theater account, so
        // requestTheaterInit has to get one from the server before getTheaterToken can return it.
        Field token = TheaterUserManager.class.getDeclaredField("token");
        token.setAccessible(true);
        token.set(null, null);
        ITheaterService service = TheaterServiceKt.getTheaterService();
        // the app's start-up work, then the reader's main screen once push has its id
        service.requestTheaterInit();
        String account = service.getTheaterToken();
        assertFalse(account.isEmpty());
        service.uploadPushRegId("reg-42");
        // The upload runs asynchronously, so the server-side user for that token is polled under
        // the lock until its pushRegister holds the id.
        await(() -> {
            synchronized (screens.server.lock()) {
                return "reg-42".equals(screens.server.store().userByToken(account).pushRegister);
            }
        });

        // the splash fetches the config (the data set opens the drama entry); the next start reads what was kept
        Field kept = ConfigUtils.class.getDeclaredField("configBean");
        kept.setAccessible(true);
        kept.set(null, null);
        service.getConfig();
        await(() -> ConfigUtils.getConfig().isOpenVideoEntry());
        kept.set(null, null);
        assertTrue(ConfigUtils.getConfig().isOpenVideoEntry());

        assertFalse(service.isMarketPackage());
        screens.close();
        // The same service instance answers isMarketPackage differently once TheaterScreens is
        // rebuilt with the market channel, so the answer follows the current channel.
        screens = new TheaterScreens("bt_huawei");
        assertTrue(service.isMarketPackage());
    }

    @Test
    public void aPushedEpisodeLinkPlaysThatEpisode() throws Exception {
        // The vid and id query parameters arrive as the bundleId and bundleData extras: drama d2,
        // episode 3.
        open("theater_test", "bt://open?fullpath=theater/play&vid=d2&id=3");
        Intent play = screens.next(EpisodePlayListActivity.class);
        assertEquals("d2", play.getStringExtra("bundleId"));
        assertEquals(3, play.getIntExtra("bundleData", 0));
    }

    @Test
    public void aChannelNamingADramaPlaysItOnTheFirstStartOnly() throws Exception {
        // From the channel ch-01-d4-02-03 the home picks drama d4 and starts it at episode 1.
        TheaterMainActivity main = open("ch-01-d4-02-03", null);
        Intent play = screens.next(EpisodePlayListActivity.class);
        assertEquals("d4", play.getStringExtra("bundleId"));
        assertEquals(1, play.getIntExtra("bundleData", 0));

        main.finish();
        screens.openMain(null);
        // A second openMain on the same TheaterScreens starts no activity, so the channel's drama
        // plays on the first start only.
        assertNull(shadowOf(screens.app).getNextStartedActivity());
    }

    @Test
    public void aPushedWebLinkOpensThePageWithItsBridge() throws Exception {
        String url = "http://127.0.0.1/activity/recharge.html";
        open("theater_test", "bt://open?fullpath=theater/web&url=" + url);
        BtWebViewActivity web = screens.open(screens.next(BtWebViewActivity.class));
        WebView view = web.findViewById(R.id.web_view);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());

        // the page asks for the user's token and the channel, then for the VIP dramas
        Object bridge = shadowOf(view).getJavascriptInterface("BTGame");
        assertEquals(screens.token, call(bridge, "getToken"));
        assertEquals("theater_test", call(bridge, "getChannel"));
        call(bridge, "catMoreVipTheater");
        TheaterMainActivity vip = screens.open(screens.next(TheaterMainActivity.class));
        await(() -> findText(page(vip, 1), "会员") != null);
        // The VIP category is page 1 of the playground's inner vp pager. The one-second idle lets
        // the switch to that page settle before it is read.
        TheaterScreens.idle(java.time.Duration.ofSeconds(1));
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) page(vip, 1).findViewById(R.id.vp)).getCurrentItem());
    }

    /**
     * Invokes a public no-argument method by name and returns its result. An unknown name throws
     * NoSuchMethodException, which fails the test.
     */
    private static Object call(Object bridge, String name) throws Exception {
        return bridge.getClass().getMethod(name).invoke(bridge);
    }

    @Test
    public void theUsersWalletAndPayPlansComeFromTheServerAndAreKept() throws Exception {
        screens = new TheaterScreens();
        User u = screens.user();
        synchronized (screens.server.lock()) {
            // The gold is set before the home opens, so the first user fetch already returns 120.
            u.gold = 120;
        }
        TheaterMainActivity main = screens.openMain(null);
        tab(main, "我的");
        assertNotNull(findText(page(main, 2), "120k币"));
        assertNotNull(findText(page(main, 2), u.nickName));
        // Counts are compared, not contents: the manager must hold as many pay and VIP plans as
        // the server data offers.
        assertEquals(screens.server.data().payConf.size(), TheaterUserManager.INSTANCE.getPayConf().size());
        assertEquals(screens.server.data().vipConf.size(), TheaterUserManager.INSTANCE.getVipPayConf().size());
        // kept in the theater's user store for the next start
        assertNotNull(MMKVUtils.getInstance("theater-user-info").decodeString("payConf"));
    }
}
