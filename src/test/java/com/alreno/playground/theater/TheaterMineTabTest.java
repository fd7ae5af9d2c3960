/*
 * Exercises the 我的 tab of TheaterMainActivity: its wallet and VIP lines, and the screens its rows
 * open. Each test seeds the server-side User under the server lock first. row then taps a title on
 * page 2, takes the Intent the tap started, runs that screen through TheaterScreens.open and waits
 * for an expected text. The first row call fills main through openMine, and later calls in the
 * same test reuse that home instead of opening another.
 */
package com.alreno.playground.theater;

import static com.alreno.playground.theater.TheaterScreens.await;
import static com.alreno.playground.theater.TheaterScreens.click;
import static com.alreno.playground.theater.TheaterScreens.decor;
import static com.alreno.playground.theater.TheaterScreens.findText;
import static com.alreno.playground.theater.TheaterScreens.page;
import static com.alreno.playground.theater.TheaterScreens.pager;
import static com.alreno.playground.theater.TheaterScreens.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alreno.game.common.ui.WebViewActivity;
import com.alreno.playground.theater.ui.AboutUsActivity;
import com.alreno.playground.theater.ui.ChargeRecordActivity;
import com.alreno.playground.theater.ui.CostRecordActivity;
import com.alreno.playground.theater.ui.MyFollowActivity;
import com.alreno.playground.theater.ui.MyLikeListActivity;
import com.alreno.playground.theater.ui.PursueWatchActivity;
import com.alreno.playground.theater.ui.TheaterMainActivity;
import com.alreno.playground.theater.ui.VipPowerDetailActivity;
import com.alreno.playground.theater.ui.WatchRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;

import backend.Order;
import backend.User;

/** The 我的 tab's wallet and VIP status and the screens of its rows. */
@RunWith(RobolectricTestRunner.class)
public class TheaterMineTabTest {
    private TheaterScreens screens;
    private User user;
    /**
     * Null until openMine runs or a test sets it. row checks it to decide whether a home still has
     * to be opened.
     */
    private TheaterMainActivity main;

    @Before
    public void setUp() throws Exception {
        screens = new TheaterScreens();
        user = screens.user();
    }

    @After
    public void tearDown() {
        screens.close();
    }

    private View openMine() {
        main = screens.openMain(null);
        tab(main, "我的");
        return page(main, 2);
    }

    /** Taps the 我的 row with this title and runs the screen it opens, once it shows this text. */
    private <A extends Activity> A row(String title, Class<A> screen, String shows) {
        View mine = main == null ? openMine() : page(main, 2);
        click(findText(mine, title));
        // next yields the Intent the tap started, and open turns that Intent into a running
        // activity of the requested type.
        A opened = screens.open(screens.next(screen));
        await(() -> findText(decor(opened), shows) != null);
        return opened;
    }

    @Test
    public void aVipSeesHisCoinsAndWhenHisVipEnds() {
        LocalDate end = LocalDate.now().plusMonths(1);
        synchronized (screens.server.lock()) {
            user.gold = 300;
            // Midnight of the end date in the device's zone, so the screen's date matches the
            // LocalDate.toString form used in the expected text below.
            user.vipEndMillis = end.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        }
        View mine = openMine();
        assertNotNull(findText(mine, "300k币"));
        assertNotNull(findText(mine, "会员将于" + end + "过期"));
        assertNotNull(findText(mine, "立即续费"));
    }

    @Test
    public void unfollowingATalentTakesItsRowAway() {
        synchronized (screens.server.lock()) {
            user.follows.add("t1");
            user.follows.add("t2");
        }
        MyFollowActivity follows = row("我的关注", MyFollowActivity.class, "青禾影业");
        View qinghe = findText(decor(follows), "青禾影业");
        while (qinghe.findViewById(R.id.follow_button) == null) qinghe = (View) qinghe.getParent();
        click(qinghe.findViewById(R.id.follow_button));
        await(() -> findText(decor(follows), "青禾影业") == null);
        assertNotNull(findText(decor(follows), "北辰工作室"));
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        synchronized (screens.server.lock()) {
            // Only t1 or t2 is left in the server's follows after the unfollow; the count checks
            // the change reached the server.
            assertEquals(1, user.follows.size());
        }
    }

    @Test
    public void anEmptyPursueListLeadsToThePlayground() {
        // No pursue entries are seeded, so the list screen shows its empty state with the 去追剧
        // button.
        PursueWatchActivity pursue = row("我的追剧", PursueWatchActivity.class, "去追剧");
        click(findText(decor(pursue), "去追剧"));
        Intent home = screens.next(TheaterMainActivity.class);
        assertEquals(1, pager(screens.open(home)).getCurrentItem());
    }

    @Test
    public void theListScreensShowTheUsersPursuitsLikesWatchesPaidChargesAndSpending() {
        Order paid;
        synchronized (screens.server.lock()) {
            // Only d5 is pursued, so the pursue list shows 雾城档案 and leaves out 归来仍是少年 (d1).
            user.pursue.put("d5", 1L);
            // A like is keyed as drama#episode; here it is episode 3 of d2.
            user.likes.add("d2#3");
            user.watchHistory.put("d4", 5);
            user.costRecords.add(Map.of("id", "1", "title", "《长安月下》第3集", "gold", 20, "vid", "d2", "dramaNum", 3,
                    "createTime", "2024-06-01 20:00:00"));
            // Two coin orders: p1 for 6, which 充值记录 shows as ¥6.00, and p2 for 30. Only p1 is
            // marked paid below.
            paid = screens.server.store().createOrder(user, "coin", "p1", "600K币", 6, 600, 0);
            screens.server.store().createOrder(user, "coin", "p2", "3600K币", 30, 3600, 0);
        }
        // Paying only p1 means the charge list must show ¥6.00 and leave out the unpaid ¥30.00
        // order.
        screens.server.markOrderPaid(paid.id);

        PursueWatchActivity pursue = row("我的追剧", PursueWatchActivity.class, "雾城档案");
        assertNull(findText(decor(pursue), "归来仍是少年"));
        pursue.finish();
        row("我的点赞", MyLikeListActivity.class, "长安月下").finish();
        row("观看记录", WatchRecordActivity.class, "楼下的喜剧社").finish();
        ChargeRecordActivity charges = row("充值记录", ChargeRecordActivity.class, "¥6.00");
        assertNull(findText(decor(charges), "¥30.00"));
        charges.finish();
        CostRecordActivity costs = row("消费记录", CostRecordActivity.class, "《长安月下》第3集");
        // The record's gold of 20 is displayed as a spend of -20K币.
        assertNotNull(findText(decor(costs), "-20K币"));
    }

    @Test
    public void aboutUsShowsTheVersionAndOpensThePrivacyPolicy() {
        // The about screen counts as open only once its version line appears.
        AboutUsActivity about = row("关于我们", AboutUsActivity.class, "版本信息：3.4.4");
        click(findText(decor(about), "隐私政策"));
        WebViewActivity web = screens.open(screens.next(WebViewActivity.class));
        WebView page = web.findViewById(R.id.web_view);
        assertEquals("https://docs.example/pcsite/privacy2107.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aVipPerkOpensOnItsOwnPage() {
        main = screens.openMain(null);
        // as a perk of the VIP offer opens it
        VipPowerDetailActivity.Companion.launch(2);
        VipPowerDetailActivity perks = screens.open(screens.next(VipPowerDetailActivity.class));
        RecyclerView pages = perks.findViewById(R.id.recycler_view);
        assertEquals(2, ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition());
        assertNotNull(findText(perks.findViewById(R.id.mi), "专享折扣"));
    }
}
