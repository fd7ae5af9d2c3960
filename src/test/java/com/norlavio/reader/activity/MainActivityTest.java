/*
 * Starts the app through AppStart.startApp against the shared backend and checks the main screen:
 * its tabs built from the server's config, the update dialog and its APK download, privacy
 * re-consent, the main-page interstitial's daily cap, the back-press recommend and exit dialogs,
 * push links and the theater entry. setUp wipes stored settings, sets the server's version code
 * and turns off both the main-page interstitial and the exit ad, so each test switches on only
 * what it checks. Config changes go through setAd or the server lock. Several tests start the app
 * twice, and the second start reads what the first one stored; tearDown uninstalls.
 */
package com.norlavio.reader.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alreno.playground.theater.ui.TheaterMainActivity;
import com.google.gson.JsonObject;
import com.norlavio.reader.R;
import com.norlavio.reader.TestServer;
import com.norlavio.reader.activity.dialog.ExitDialog;
import com.norlavio.reader.activity.dialog.PrivacyUpdateDialog;
import com.norlavio.reader.activity.dialog.RecommendDialog;
import com.norlavio.reader.activity.widget.BottomBar;
import com.norlavio.reader.activity.widget.MainDragView;
import com.norlavio.reader.baselib.InterstitialAdDialog;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.utils.SharedPreUtils;
import com.norlavio.reader.baselib.widget.UpdateDialog;
import com.norlavio.reader.bookreader.activity.BookDetailActivity;
import com.norlavio.reader.bookshelf.ShelfScreens;
import com.norlavio.reader.bookshelf.fragment.BookShelfChildFragment;
import com.norlavio.reader.bookshelf.fragment.BookShelfFragment;
import com.norlavio.reader.bookstore.fragment.BookStoreFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import backend.BackendServer;

/**
 * Main screen tabs (its guest), update check and download, privacy re-consent, main-page
 * interstitial cap, leaving, push links, theater entry.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The event name the server counts when the main-page interstitial runs; the update-later test
     * uses its count to tell that the second start reached the interstitial.
     */
    private static final String AD = "book_store_insert";

    private BackendServer server;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // a fresh install's settings (pointed at the stand-in)
        SharedPreUtils.getInstance().removeAll();
        // Fetched after the wipe, so every start in the test works on a fresh install's settings.
        server = TestServer.get();
        synchronized (server.lock()) {
            // The version code each test starts with; tests that need the update dialog raise it
            // to 999999 so the server offers an update.
            server.data().appVersion.code = 220816;
            JsonObject ad = server.reader().config().getAsJsonObject("ad_config");
            // Both ads are off by default so no interstitial or exit ad gets in the way of tests
            // that do not check them.
            ad.addProperty("main_inter_ad_switch", 0);
            ad.addProperty("home_exit_ad_switch", 0);
        }
    }

    @After
    public void tearDown() {
        AppStart.uninstall();
    }

    private void setAd(String key, int value) {
        // Same lock every other config edit here takes, so the server never reads the config
        // half-changed.
        synchronized (server.lock()) {
            server.reader().config().getAsJsonObject("ad_config").addProperty(key, value);
        }
    }

    /** A tab is an icon above its label. */
    private static String tabLabel(BottomBar bar, int position) {
        // The item's first child holds the icon at index 0 and the label at index 1.
        ViewGroup content = (ViewGroup) bar.getItem(position).getChildAt(0);
        return ((TextView) content.getChildAt(1)).getText().toString();
    }

    private static UpdateDialog awaitUpdateDialog() {
        // Both checks are needed: the latest dialog may be of another type, or an update dialog
        // already dismissed.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (UpdateDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theAppOpensTheMainScreenWithItsTabs() {
        // the configuration adds a featured store tab
        synchronized (server.lock()) {
            // append_tabbar adds a tab with this text; the labels below expect it at position 2,
            // between the store and the category tabs, backed by a BookStoreFragment.
            JsonObject featured = new JsonObject();
            featured.addProperty("text", "精选");
            featured.addProperty("page_title", "精选");
            server.reader().config().add("append_tabbar", featured);
        }
        MainActivity main = AppStart.startApp(null);
        // the mine tab registered the device as a guest
        assertEquals("guest", server.store().userByToken(LoginManager.getToken()).loginType);
        // is_auth 0 marks the registered device as a guest, not an account.
        assertEquals(0, LoginManager.getUserInfo().getIs_auth());
        BottomBar bar = main.findViewById(R.id.bottom_bar);
        ViewPager pager = main.findViewById(R.id.content_pager);
        String[] labels = {"书架", "书城", "精选", "分类", "我的"};
        assertEquals(labels.length, pager.getAdapter().getCount());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], tabLabel(bar, i));
        }
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(2) instanceof BookStoreFragment);
        // Clicking item 3 moves the pager to page 3 and selects that item alone.
        bar.getItem(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(bar.getItem(3).isSelected());
        assertFalse(bar.getItem(0).isSelected());
        // the shelf's "find books" asks for the store tab
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.norlavio.reader.baselib.bean.EventBean(10000));
        // Running the looper delivers the posted event; code 10000 switches the pager to the store
        // tab at page 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(bar.getItem(1).isSelected());
    }

    @Test
    public void theUpdateDownloadsFromTheServerAndOpensTheInstaller() {
        synchronized (server.lock()) {
            // A code above the app's own makes the server offer an update at the next start.
            server.data().appVersion.code = 999999;
        }
        AppStart.startApp(null);
        UpdateDialog update = awaitUpdateDialog();
        // The dialog shows the version name the server sent, 3.4.4.
        assertEquals("3.4.4", ((TextView) update.findViewById(R.id.code_tv)).getText().toString());
        // The top button starts the download; the installer intent arrives once it is done.
        update.findViewById(R.id.top_button).performClick();
        Intent[] install = new Intent[1];
        // Drains every queued start each poll and keeps the last VIEW intent, since other starts
        // may sit in front of it.
        TestServer.await(() -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (Intent.ACTION_VIEW.equals(next.getAction())) {
                    install[0] = next;
                }
            }
            return install[0] != null;
        });
        // The installer intent carries the APK MIME type and a content URI from the app's file
        // provider; its last path segment names the downloaded file under the files directory,
        // which must not be empty.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        Uri apk = install[0].getData();
        assertEquals("content", apk.getScheme());
        assertEquals("com.norlavio.reader.fileprovider", apk.getAuthority());
        File file = new File(app.getFilesDir(), apk.getLastPathSegment());
        assertTrue(file.length() > 0);
    }

    @Test
    public void anUpdateLaterIsNotAskedAgainWhileNotRemindLasts() {
        synchronized (server.lock()) {
            server.data().appVersion.code = 999999;
        }
        // Interstitial on, up to 5 a day with no shield days, so the second start's answer has a
        // visible effect: the server counts an AD event.
        setAd("main_inter_ad_switch", 1);
        setAd("main_inter_frequency", 5);
        setAd("main_inter_shield_day", 0);
        AppStart.startApp(null);
        UpdateDialog update = awaitUpdateDialog();
        // Choosing later closes the dialog without downloading.
        update.findViewById(R.id.later_button).performClick();
        assertFalse(update.isShowing());

        // at the next start the answer naming the new version goes on to the main page's interstitial instead
        int before = server.reader().events(AD);
        ShadowDialog.reset();
        AppStart.startApp(null);
        // Waits until the server's AD count grows, proving the second start went on to the
        // interstitial.
        TestServer.await(() -> server.reader().events(AD) > before);
        // None of the second start's dialogs may be the update dialog.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof UpdateDialog);
        }
    }

    /** The main page's interstitial once the start's version check has shown it; closed by a tap on it. */
    private static void interstitialShownAndClosed(MainActivity main, int shownToday) {
        // The interstitial is a fragment tagged InterstitialAd, added once the version check
        // finishes.
        TestServer.await(() -> main.getSupportFragmentManager().findFragmentByTag("InterstitialAd") != null);
        // The stored count of today's interstitials must already include this one.
        assertEquals(shownToday, SharedPreUtils.getInstance().getInt("main_inter_frequency", 0));
        View dialog = ((InterstitialAdDialog) main.getSupportFragmentManager().findFragmentByTag("InterstitialAd")).getView();
        ((ViewGroup) dialog.findViewById(R.id.root_view)).getChildAt(0).performClick();
        // After the tap, the fragment is gone once the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("InterstitialAd"));
    }

    @Test
    public void theMainPageInterstitialStopsAtItsDailyCap() {
        setAd("main_inter_ad_switch", 1);
        // A cap of 2 a day with no shield days: starts 1 and 2 each show one.
        setAd("main_inter_frequency", 2);
        setAd("main_inter_shield_day", 0);
        // First start: shown, count 1.
        interstitialShownAndClosed(AppStart.startApp(null), 1);
        // the day's count outlives the start
        MainActivity main = AppStart.startApp(null);
        // Second start in the same day: shown, count 2, which equals the cap.
        interstitialShownAndClosed(main, 2);
        // Calls the version-check callback again by hand; with the count at 2 and the cap at 2, no
        // interstitial fragment is added.
        main.checkVersionSuccess(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("InterstitialAd"));
    }

    @Test
    public void aPushLinkOpensItsScreen() {
        String url = server.baseUrl() + "h5/privacy.html";
        // The push URI reaches the splash as its uriString extra; its url parameter is encoded
        // here, and the web screen must receive it decoded, equal to the original.
        MainActivity main = AppStart.startApp("btreader://push?fullpath=bookstore/h5&url=" + Uri.encode(url));
        Intent web = AppStart.awaitStarted(WebActivity.class);
        assertEquals(url, web.getStringExtra("mUrl"));

        // A push with fullpath bookstore on the already open main screen selects the store tab,
        // page 1.
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra("uriString", "btreader://push?fullpath=bookstore"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.content_pager)).getCurrentItem());

        // A detail push passes its bookid on as the book detail screen's mBookId.
        main.onNewIntent(new Intent(main, MainActivity.class)
                .putExtra("uriString", "btreader://push?fullpath=detail&bookid=b1"));
        Intent detail = AppStart.awaitStarted(BookDetailActivity.class);
        assertEquals("b1", detail.getStringExtra("mBookId"));
    }

    @Test
    public void aPushLinkToTheShelfOpensTheShelfPageWithItsBooks() {
        // the home-page setting is the default: the shelf tab would open on the reading record
        MainActivity main = AppStart.startApp("btreader://push?fullpath=bookshelf");
        shadowOf(Looper.getMainLooper()).idle();
        // A shelf push keeps the main pager on page 0 and turns the shelf tab's own pager to page
        // 1.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.content_pager)).getCurrentItem());
        BookShelfFragment tab = ShelfScreens.shelfTab(main);
        assertEquals(1, ((ViewPager) tab.getView().findViewById(R.id.vp_novel_content)).getCurrentItem());
        // the shelf page loaded its list (the guest's empty shelf still has its "find books" entry)
        RecyclerView shelf = null;
        // Looks through the shelf tab's child fragments for the shelf page's list; the last match
        // is kept.
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            if (page instanceof BookShelfChildFragment) shelf = page.getView().findViewById(R.id.recycler_view);
        }
        // Copied to an effectively final local so the lambda below can read it.
        RecyclerView shelfList = shelf;
        // Waits until the list holds at least one item, showing the page loaded.
        TestServer.await(() -> shelfList.getAdapter().getItemCount() > 0);
    }

    /** The server's policy changes, and the next start asks for consent again. */
    private MainActivity startAfterAPolicyChange() {
        synchronized (server.lock()) {
            // Raising the server's policy time makes it newer than the time stored at the last
            // consent.
            server.data().privacy.time++;
        }
        MainActivity main = AppStart.startApp(null);
        // The fragment is awaited, then the looper run, so its dialog and buttons exist before
        // they are looked up.
        TestServer.await(() -> main.getSupportFragmentManager().findFragmentByTag("PrivacyUpdateDialog") != null);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static View privacyUpdateButton(MainActivity main, int id) {
        // The buttons live in the fragment's dialog, not in the activity's views.
        return ((PrivacyUpdateDialog) main.getSupportFragmentManager().findFragmentByTag("PrivacyUpdateDialog")).getDialog().findViewById(id);
    }

    @Test
    public void aNewerPrivacyPolicyAsksForConsentAgainAtTheNextStart() {
        AppStart.startApp(null);
        // The first start must store a consent time before the policy changes, or there is nothing
        // newer to compare against.
        TestServer.await(() -> SharedPreUtils.getInstance().getLong("privacy_update_time", 0) > 0);
        MainActivity main = startAfterAPolicyChange();
        privacyUpdateButton(main, R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("PrivacyUpdateDialog"));
        // Consenting stores the server's new policy time and keeps the main screen open.
        assertEquals(server.data().privacy.time, SharedPreUtils.getInstance().getLong("privacy_update_time", 0));
        assertFalse(main.isFinishing());

        // A second bump asks again; rejecting it closes the main screen.
        MainActivity rejected = startAfterAPolicyChange();
        privacyUpdateButton(rejected, R.id.tv_reject).performClick();
        assertTrue(rejected.isFinishing());
    }

    @Test
    public void leavingOffersABookThenTheExitDialog() {
        // Exit ad on with no shield days, so leaving goes through the recommend dialog first.
        setAd("home_exit_ad_switch", 1);
        setAd("home_exit_shield_day", 0);
        MainActivity main = AppStart.startApp(null);
        // The recommend list is loaded during the start and holds at most 3 books.
        TestServer.await(() -> main.recommendList != null);
        assertTrue(main.recommendList.size() <= 3);

        // The first back press shows the recommend dialog with the list's first book as its title.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        RecommendDialog recommend = (RecommendDialog) main.getSupportFragmentManager().findFragmentByTag("RecommendDialog");
        TextView title = recommend.getDialog().findViewById(R.id.title_tv);
        assertEquals(main.recommendList.get(0).getBook_name(), title.getText().toString());
        recommend.getDialog().findViewById(R.id.look_tv).performClick();
        // Choosing to look at the book keeps the main screen open.
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // The second back press shows the exit dialog; its left button finishes the main screen.
        ExitDialog exit = (ExitDialog) ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.left_button).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theFloatingEntryOpensTheTheater() {
        MainActivity main = AppStart.startApp(null);
        // the main layout's own entry (the shelf tab has a floating view of its own under the same id)
        ViewGroup root = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        // Searches only the main layout's direct children, so the shelf tab's view with the same
        // id is not picked; the last MainDragView found is kept.
        View entry = null;
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof MainDragView) {
                entry = root.getChildAt(i);
            }
        }
        // the stand-in's theater configuration opens the video entry
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();
        // The click starts the theater's main screen from the main activity.
        Intent theater = shadowOf(main).getNextStartedActivity();
        assertEquals(TheaterMainActivity.class.getName(), theater.getComponent().getClassName());
    }
}
