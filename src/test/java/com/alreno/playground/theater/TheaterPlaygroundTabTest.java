/*
 * Checks the 剧场 page of TheaterMainActivity, which is page 1 of its pager and holds an inner vp
 * pager of PlaygroundFragment categories loaded from the server. category finds the matching
 * fragment among the page's child fragments by its type argument, then waits for a known drama in
 * its grid. Other tests cover the one-time VIP tip, the banner and menu shortcuts, and the
 * last-watched bar that hides after seven seconds. The back button to the reader is also covered;
 * whether the theater is kept behind it depends on the channel. tearDown closes whichever
 * TheaterScreens the test created.
 */
package com.alreno.playground.theater;

import static com.alreno.playground.theater.TheaterScreens.await;
import static com.alreno.playground.theater.TheaterScreens.click;
import static com.alreno.playground.theater.TheaterScreens.decor;
import static com.alreno.playground.theater.TheaterScreens.findText;
import static com.alreno.playground.theater.TheaterScreens.idle;
import static com.alreno.playground.theater.TheaterScreens.page;
import static com.alreno.playground.theater.TheaterScreens.pager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alreno.playground.theater.ui.CategoryEpisodeActivity;
import com.alreno.playground.theater.ui.EpisodePlayListActivity;
import com.alreno.playground.theater.ui.PlaygroundFragment;
import com.alreno.playground.theater.ui.TheaterMainActivity;
import com.norlavio.reader.activity.MainActivity;
import com.stx.xhb.xbanner.XBanner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.User;

/** The 剧场 tab's categories, each category's grid, banner and menu shortcuts, the last-watched bar, back to the reader. */
@RunWith(RobolectricTestRunner.class)
public class TheaterPlaygroundTabTest {
    private static final String VIP_TIP = "会员专享上线啦，海量好剧免费看";
    private TheaterScreens screens;

    @After
    public void tearDown() {
        screens.close();
    }

    private TheaterMainActivity open() throws Exception {
        screens = new TheaterScreens();
        return screens.openMain(null);
    }

    /** The grid of the 剧场 tab's category with this id, once its dramas are in. */
    private static View category(TheaterMainActivity main, String id, String firstDrama) {
        Fragment home = ((FragmentPagerAdapter) pager(main).getAdapter()).getItem(1);
        // A one-element array lets the lambda hand the found view back, because captured locals
        // must be effectively final.
        View[] grid = new View[1];
        await(() -> {
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                // Matches on the type argument rather than on the tab position. Each poll keeps
                // the last matching fragment's view.
                if (f instanceof PlaygroundFragment && id.equals(f.getArguments().getString("type"))) grid[0] = f.getView();
            }
            // A view alone is not enough: the grid counts as ready only once the given drama's
            // title has been rendered in it.
            return grid[0] != null && findText(grid[0], firstDrama) != null;
        });
        return grid[0];
    }

    @Test
    public void theCategoriesComeFromTheServerAndTheVipOneIsPointedOutOnce() throws Exception {
        TheaterMainActivity main = open();
        View home = page(main, 1);
        await(() -> findText(home, "完结") != null);
        // The tip is searched for in the whole window, not inside the page.
        assertNotNull(findText(decor(main), VIP_TIP));

        click(findText(home, "新剧"));
        // Tapping 新剧 moves the inner vp pager to page 2, category type 3.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.vp)).getCurrentItem());
        // newest first
        category(main, "3", "楼下的喜剧社");

        main.finish();
        TheaterMainActivity again = screens.openMain(null);
        await(() -> findText(page(again, 1), "完结") != null);
        // A second home on the same TheaterScreens does not show the tip, so the record that it
        // was shown outlives the activity.
        assertNull(findText(decor(again), VIP_TIP));
    }

    @Test
    public void theRecommendedGridHasBannerMenuAndDramasAndTheVipGridOpensWithTheVipCard() throws Exception {
        TheaterMainActivity main = open();
        View recommended = category(main, "1", "归来仍是少年");
        assertNotNull(recommended.findViewById(R.id.banner));
        assertNotNull(findText(recommended, "都市"));
        assertNotNull(findText(recommended, "长安月下"));

        click(findText(page(main, 1), "会员"));
        // Type 2 is the VIP grid, and it is ready once 星河来信 appears.
        View vip = category(main, "2", "星河来信");
        assertNotNull(findText(vip, "开通会员，尊享多种特权"));
        assertNotNull(findText(vip, "开通会员"));
        // only VIP dramas
        assertNull(findText(vip, "归来仍是少年"));
    }

    @Test
    public void aBannerOpensItsDramaAndAMenuShortcutItsCategory() throws Exception {
        TheaterMainActivity main = open();
        View recommended = category(main, "1", "归来仍是少年");
        XBanner banner = recommended.findViewById(R.id.banner);
        // The banner's first child is its ViewPager. That pager's child 0 is the banner page whose
        // tap opens drama d1.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        click(pages.getChildAt(0));
        Intent play = screens.next(EpisodePlayListActivity.class);
        assertEquals("d1", play.getStringExtra("bundleId"));

        click(findText(recommended, "古装"));
        Intent category = screens.next(CategoryEpisodeActivity.class);
        // The 古装 shortcut hands category id 102 and its name to CategoryEpisodeActivity.
        assertEquals("102", category.getStringExtra("bundleId"));
        assertEquals("古装", category.getStringExtra("bundleName"));
    }

    @Test
    public void theLastWatchedDramaIsOfferedForSevenSecondsAndResumes() throws Exception {
        screens = new TheaterScreens();
        User u = screens.user();
        synchronized (screens.server.lock()) {
            // d2 is put last, so the bar offers 长安月下 at episode 5 rather than d1.
            u.watchHistory.put("d1", 2);
            u.watchHistory.put("d2", 5);
        }
        TheaterMainActivity main = screens.openMain(null);
        View bar = main.findViewById(R.id.cl_content);
        assertNotNull(findText(bar, "长安月下"));
        assertNotNull(findText(bar, "上次看到第5集"));
        // Seven seconds of idle clock is the offer's lifetime; after that the bar is no longer
        // shown.
        idle(Duration.ofSeconds(7));
        assertFalse(bar.isShown());

        main.finish();
        main = screens.openMain(null);
        // A fresh home shows the bar again. Tapping it resumes d2 and hides the bar at once.
        click(main.findViewById(R.id.cl_content));
        assertEquals("d2", screens.next(EpisodePlayListActivity.class).getStringExtra("bundleId"));
        assertFalse(main.findViewById(R.id.cl_content).isShown());
    }

    @Test
    public void theBackButtonGoesToTheReaderAndTheTheaterStaysBehindIt() throws Exception {
        TheaterMainActivity main = open();
        click(main.findViewById(R.id.iv_back_novel));
        // The reader's MainActivity is started with position -1, and the theater activity is not
        // finished, so it stays behind the reader.
        assertEquals(-1, screens.next(MainActivity.class).getIntExtra("position", 0));
        assertFalse(main.isFinishing());

        // the market package keeps no theater behind the reader
        screens.close();
        screens = new TheaterScreens("bt_huawei");
        main = screens.openMain(null);
        click(main.findViewById(R.id.iv_back_novel));
        screens.next(MainActivity.class);
        assertTrue(main.isFinishing());
    }
}
