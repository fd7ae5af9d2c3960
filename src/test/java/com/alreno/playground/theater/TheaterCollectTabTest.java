/*
 * Drives the theater home's 追剧 feed through Robolectric against the test server held by
 * TheaterScreens. Each test seeds the shared User under the server lock, opens
 * TheaterMainActivity, switches to page 0 and waits for the hot list before asserting. The helpers
 * find feed rows by their visible text and compare the rows' adapter positions. remove takes a
 * drama off the pursue list through its row's more button and the 取消追剧 choice. setUp builds a
 * fresh TheaterScreens for each test and tearDown closes it.
 */
package com.alreno.playground.theater;

import static com.alreno.playground.theater.TheaterScreens.await;
import static com.alreno.playground.theater.TheaterScreens.click;
import static com.alreno.playground.theater.TheaterScreens.findText;
import static com.alreno.playground.theater.TheaterScreens.idle;
import static com.alreno.playground.theater.TheaterScreens.page;
import static com.alreno.playground.theater.TheaterScreens.pager;
import static com.alreno.playground.theater.TheaterScreens.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alreno.playground.theater.ui.TheaterMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.User;

/** The 追剧 feed (recently watched, hot new dramas) and taking a drama off the pursue list. */
@RunWith(RobolectricTestRunner.class)
public class TheaterCollectTabTest {
    private TheaterScreens screens;
    /**
     * The server-side user record. In this class it is changed and read only inside
     * synchronized(screens.server.lock()).
     */
    private User user;

    @Before
    public void setUp() throws Exception {
        screens = new TheaterScreens();
        user = screens.user();
    }

    @After
    public void tearDown() {
        screens.close();
    }

    private View openFeed(TheaterMainActivity main) {
        tab(main, "追剧");
        View feed = page(main, 0);
        // The first test expects 归来仍是少年 in the hot list, so its appearance marks the feed as
        // loaded before callers look for other rows.
        await(() -> findText(feed, "归来仍是少年") != null);
        return feed;
    }

    /** The hot list's row showing this drama. */
    private static View row(View feed, String name) {
        // a row below the fold moves into view once the rows above it have left
        await(() -> findText(feed, name) != null);
        View v = findText(feed, name);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The feed's first row showing this text. */
    private static int position(View feed, String text) {
        RecyclerView list = feed.findViewById(R.id.rv);
        // MAX_VALUE is the result when no attached child shows the text. Only rows currently laid
        // out are scanned, so a row that is off screen compares as after every visible one.
        int first = Integer.MAX_VALUE;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // More than one row may show the same text, so the smallest adapter position, meaning
            // the first occurrence, is kept.
            if (findText(child, text) != null) first = Math.min(first, list.getChildAdapterPosition(child));
        }
        return first;
    }

    /** Takes a drama off the pursue list from its row's "more" button. */
    private void remove(View feed, String name) {
        click(row(feed, name).findViewById(R.id.iv_more));
        // The option is searched for from the root view rather than from the feed, because it is
        // not inside the feed page's view tree.
        click(findText(feed.getRootView(), "取消追剧"));
        // Half a second of idle time lets the removal request and the list refresh run before the
        // caller's next step.
        idle(Duration.ofMillis(500));
    }

    @Test
    public void theFeedShowsTheRecentlyWatchedAndTheHotNewDramas() {
        synchronized (screens.server.lock()) {
            // d2 (长安月下) is put after d4 (楼下的喜剧社), and the assertions below expect d2 first, which
            // is what last watched first means here.
            user.watchHistory.put("d4", 2);
            user.watchHistory.put("d2", 5);
        }
        View feed = openFeed(screens.openMain(null));
        // the label, the watched dramas last watched first, then the hot list
        assertTrue(position(feed, "最近观看") < position(feed, "长安月下"));
        assertTrue(position(feed, "长安月下") < position(feed, "楼下的喜剧社"));
        assertTrue(position(feed, "楼下的喜剧社") < position(feed, "热门新剧"));
        assertNotNull(findText(feed, "归来仍是少年"));
    }

    @Test
    public void aPursuedDramaLeavesTheListAndOneNotPursuedStays() {
        synchronized (screens.server.lock()) {
            // Only d1 (归来仍是少年) is pursued. The server accepts its removal and refuses the removal
            // of 长安月下, which is shown in the feed but not pursued.
            user.pursue.put("d1", System.currentTimeMillis());
        }
        View feed = openFeed(screens.openMain(null));
        remove(feed, "归来仍是少年");
        await(() -> findText(feed, "归来仍是少年") == null);
        synchronized (screens.server.lock()) {
            assertTrue(user.pursue.isEmpty());
        }

        // the server refuses: the row stays
        remove(feed, "长安月下");
        assertNotNull(findText(feed, "长安月下"));
    }

    @Test
    public void takingTheLastDramaOffShowsTheWayToThePlayground() {
        synchronized (screens.server.lock()) {
            // All five dramas are pursued, so each removal is accepted and the fifth one empties
            // the list.
            for (String vid : new String[]{"d1", "d2", "d3", "d4", "d5"}) user.pursue.put(vid, System.currentTimeMillis());
        }
        TheaterMainActivity main = screens.openMain(null);
        View feed = openFeed(main);
        for (String name : new String[]{"归来仍是少年", "长安月下", "星河来信", "雾城档案", "楼下的喜剧社"}) {
            remove(feed, name);
        }
        // This empty-state text appears once nothing is pursued, and the 去追剧 button below it
        // starts a new home.
        await(() -> findText(feed, "还没有追的剧哦，去剧场看看吧") != null);

        click(findText(feed, "去追剧"));
        Intent home = screens.next(TheaterMainActivity.class);
        // The tab index travels as a String extra. "1" names the playground page, which the new
        // home must open on.
        assertEquals("1", home.getStringExtra("tabIndex"));
        TheaterMainActivity playground = screens.open(home);
        assertEquals(1, pager(playground).getCurrentItem());
    }
}
