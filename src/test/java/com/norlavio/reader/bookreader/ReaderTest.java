/*
 * Robolectric tests of book detail and the reader: page turns across chapters, catalogue jumps,
 * locked chapters bought with coins, a reward video or a batch, persisted settings, the scroll
 * mode, and the end-of-book page. setUp resets singletons and statics that outlive a test, and
 * openReader waits until the chapter is laid out and its neighbours are fetched. Touches go
 * through two tap helpers, one by share of the view's size and one on a button rectangle the page
 * loader drew. The field helper reads private state by reflection, and user() reads the server's
 * record for the saved token under the server's lock. Tests check both the screen and that server
 * state.
 */
package com.norlavio.reader.bookreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norlavio.reader.TestServer;
import com.norlavio.reader.baselib.db.NovelDB;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.db.ReadRecordEntity;
import com.norlavio.reader.bookreader.activity.BookDetailActivity;
import com.norlavio.reader.bookreader.activity.BookReaderActivity;
import com.norlavio.reader.bookreader.view.page.PageMode;
import com.norlavio.reader.bookreader.view.page.PageView;
import com.norlavio.reader.bookreader.view.page.ReadSettingManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.UUID;

/** Book detail, reading with page turns into the next chapter, a locked chapter, the reading settings. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    @Before
    public void setUp() throws Exception {
        // Called for its effect; each test reaches the server again through user() or
        // TestServer.get().
        TestServer.get();
        // the guest the app registers on its first start: requests carry its token
        LoginManager.saveToken("reader-test-" + UUID.randomUUID());
        // the settings object outlives a test: each starts in the default page mode
        ReadSettingManager.getInstance().setPageMode(PageMode.COVER);
        ReadSettingManager.getInstance().setNightMode(false);
        // as do the ad config the splash saved and the ad-free time a reward video grants
        com.norlavio.reader.baselib.ad.AppConfigManager.getInstance().saveADConfig(null);
        // Only reset here, so aRewardVideoFromAnAdPageTakesTheAdsAway can show that the reward
        // sets it.
        com.norlavio.reader.baselib.ad.AppConfigManager.isAdEnabled = false;
        // and the balance and auto-buy switch the mine tab loaded
        com.norlavio.reader.baselib.AppApplication.totalCoin = 0;
        // These statics are the client's copies of the coin balance and auto-buy switch, separate
        // from the server's user.
        com.norlavio.reader.baselib.AppApplication.autoPay = false;
    }

    private static ActivityController<BookReaderActivity> openReader(String bookId, int lastChapter) {
        // lastChapter is one above the zero-based index: 3 opens index 2, as
        // buyingALockedChapterWithTooFewCoinsGoesToRecharge asserts.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookReaderActivity.class)
                .putExtra("mBookId", bookId).putExtra("lastChapter", lastChapter);
        ActivityController<BookReaderActivity> controller = Robolectric.buildActivity(BookReaderActivity.class, intent).setup();
        // The read record appears only after the reader has resolved its chapter.
        TestServer.await(() -> record(bookId) != null);
        // the chapter's text comes from the server on another thread; pages turn once it is laid out
        TestServer.await(() -> loader(controller.get()).getPageStatus() == com.norlavio.reader.bookreader.view.page.PageLoader.STATUS_FINISH);
        // and the catalogue, which the lock page's batch buy reads
        TestServer.await(() -> field(controller.get(), "mBookChapterListInfo") != null);
        // then the neighbours it fetches: an answer coming during a test's reload would be taken for the reloaded chapter
        com.norlavio.reader.bookreader.view.readutils.ChapterManager chapters =
                (com.norlavio.reader.bookreader.view.readutils.ChapterManager) field(loader(controller.get()), "chapterManager");
        // Example: at pos 0 of 4 chapters only chapter 1 must be cached; at the last pos only the
        // one before it.
        int pos = loader(controller.get()).getChapterPos();
        TestServer.await(() -> (pos + 1 >= chapters.getTotalChapter() || chapters.getChapterInfo(pos + 1) != null)
                && (pos == 0 || chapters.getChapterInfo(pos - 1) != null));
        // The controller is returned rather than the activity so a caller can drive its lifecycle,
        // as readingSettingsOutliveTheReader does.
        return controller;
    }

    private static ReadRecordEntity record(String bookId) {
        return NovelDB.getInstance().getReadRecordDao().queryOnce(bookId);
    }

    /** A tap at a share of the view's width and height. */
    private static void tap(View view, float xShare, float yShare) {
        // Example: xShare 0.9 on a 1080-pixel width taps at x 972, the right edge that turns
        // forward; 0.1 turns back and 0.5 opens the menu.
        float x = view.getWidth() * xShare, y = view.getHeight() * yShare;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point, 50 ms apart, make a single tap rather than a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // One second of looper time lets the page-turn animation and its delayed work finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aBooksDetailPutsItOnTheShelfAndItsReadButtonOpensTheReader() {
        Intent detailIntent = new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class).putExtra("mBookId", "b2");
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class, detailIntent).setup().get();
        TextView name = detail.findViewById(R.id.tv_book_name);
        // The name is filled in once the detail request returns.
        TestServer.await(() -> name.getText().length() > 0);
        assertEquals("星火纪元", name.getText().toString());
        // onto the shelf (the server keeps it)
        detail.findViewById(R.id.add_shelf).performClick();
        TextView onShelf = detail.findViewById(R.id.add_book_tv);
        // contentEquals compares against the CharSequence without converting it to a String.
        TestServer.await(() -> "已在书架".contentEquals(onShelf.getText()));
        // The shelf is checked in the server's user record, not just the button label.
        assertTrue(user().shelf.contains("b2"));

        detail.findViewById(R.id.tv_book_read).performClick();
        // The detail screen starts the reader directly, so Robolectric's plain start record is
        // enough here.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BookReaderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("b2", next.getStringExtra("mBookId"));

        BookReaderActivity reader = Robolectric.buildActivity(BookReaderActivity.class, next).setup().get();
        TextView title = reader.findViewById(R.id.tv_title);
        TestServer.await(() -> record("b2") != null && title.getText().length() > 0);
        // The detail's read button opens at the first chapter, index 0.
        assertEquals(0, record("b2").getChapterIndex());
        assertEquals("星火纪元", title.getText().toString());
    }

    @Test
    public void turningPastAChaptersLastPageOpensTheNextChapter() {
        BookReaderActivity reader = openReader("b2", 1).get();
        PageView pageView = reader.findViewById(R.id.read_pv_page);
        // Up to 60 forward taps, stopping once the record moves past chapter index 0.
        for (int i = 0; i < 60 && record("b2").getChapterIndex() == 0; i++) {
            tap(pageView, 0.9f, 0.5f);
            TestServer.await(() -> true);
        }
        assertEquals(1, record("b2").getChapterIndex());
        // and back: the previous chapter's last page
        tap(pageView, 0.1f, 0.5f);
        // A single backward tap from the first page of index 1 returns to index 0.
        assertEquals(0, record("b2").getChapterIndex());
    }

    @Test
    public void theCatalogueOpensTheChapterChosenInEitherOrder() {
        BookReaderActivity reader = openReader("b2", 1).get();
        // A centre tap shows the menu that holds the catalogue button.
        tap(reader.findViewById(R.id.read_pv_page), 0.5f, 0.5f);
        reader.findViewById(R.id.read_tv_category).performClick();
        android.widget.ListView catalogue = reader.findViewById(R.id.lv_read_iv_category);
        // The ListView is not laid out here, so its rows are created by hand before
        // performItemClick can use them.
        shadowOf(catalogue).populateItems();
        catalogue.performItemClick(null, 1, 0);
        TestServer.await(() -> loader(reader).getChapterPos() == 1);
        // in reverse order the first row is the last chapter
        reader.findViewById(R.id.tv_sequence).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        catalogue.performItemClick(null, 0, 0);
        // Reversed, row 0 is the last chapter, index 3.
        TestServer.await(() -> loader(reader).getChapterPos() == 3);
    }

    @Test
    public void theReversedCatalogueStillOpensTheChapterChosenAfterAnUnlockReloadsIt() {
        // Index 2 of "b2" is a locked chapter.
        BookReaderActivity reader = openReader("b2", 3).get();
        com.norlavio.reader.bookreader.view.page.PageLoader loader = loader(reader);
        PageView pageView = reader.findViewById(R.id.read_pv_page);
        // the menu (above the lock page's buttons), the catalogue, reversed
        tap(pageView, 0.5f, 0.1f);
        reader.findViewById(R.id.read_tv_category).performClick();
        reader.findViewById(R.id.tv_sequence).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the reward video unlocks the chapter, which reloads the chapter list
        tap(pageView, loader.payBtnRect);
        TestServer.await(() -> !loader.isChapterLock());
        android.widget.ListView catalogue = reader.findViewById(R.id.lv_read_iv_category);
        shadowOf(catalogue).populateItems();
        int firstChapterRow = -1;
        // The first chapter's row is found by title because the reloaded list is reversed; if
        // several titles match, the last one is kept.
        for (int i = 0; i < catalogue.getCount(); i++) {
            String title = ((com.norlavio.reader.baselib.bean.BookChapter) catalogue.getItemAtPosition(i)).getTitle();
            if (title.contains("第一章")) firstChapterRow = i;
        }
        catalogue.performItemClick(null, firstChapterRow, 0);
        // Waits until the reader leaves index 2, then checks that it landed on the first chapter.
        TestServer.await(() -> loader.getChapterPos() != 2);
        assertEquals(0, loader.getChapterPos());
    }

    @Test
    public void buyingALockedChapterWithTooFewCoinsGoesToRecharge() {
        BookReaderActivity reader = openReader("b1", 3).get();
        // Opened with lastChapter 3, the record holds index 2.
        assertEquals(2, record("b1").getChapterIndex());
        PageView pageView = reader.findViewById(R.id.read_pv_page);
        com.norlavio.reader.bookreader.view.page.PageLoader loader = loader(reader);
        assertTrue(loader.isPayLock());
        // the lock page's buy button
        tap(pageView, loader.payBtnRect);
        // ARouter's interceptor pass runs on its own threads
        Intent next = TestServer.nextStarted();
        assertEquals(com.norlavio.reader.mine.ui.RechargeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("b1", next.getStringExtra("book_id"));
        // The recharge screen gets the chapter's sort number, "3", one above index 2.
        assertEquals("3", next.getStringExtra("sort"));
    }

    @Test
    public void withAutoBuyOnTurningIntoALockedChapterBuysIt() {
        // The server's user needs the coins and the switch for the purchase to go through.
        user().gold = 1000;
        user().autoBuy = true;
        // as the mine tab loads them from the user's info
        com.norlavio.reader.baselib.AppApplication.totalCoin = 1000;
        com.norlavio.reader.baselib.AppApplication.autoPay = true;
        BookReaderActivity reader = openReader("b1", 2).get();
        // Forward taps from index 1 until the reader reaches the next chapter, at most 30.
        for (int i = 0; i < 30 && loader(reader).getChapterPos() == 1; i++) {
            tap(reader.findViewById(R.id.read_pv_page), 0.9f, 0.5f);
            TestServer.await(() -> true);
        }
        TestServer.await(() -> loader(reader).getChapterPos() == 2 && !loader(reader).isChapterLock());
        // Unlocks are keyed "book#sort", so "b1#3" is index 2.
        assertTrue(user().chapterUnlocks.contains("b1#3"));
        assertEquals(1000 - 20, user().gold);
        // The 20-coin price comes off both the server balance and the client's copy.
        assertEquals(1000 - 20, com.norlavio.reader.baselib.AppApplication.totalCoin);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "xxhdpi")
    public void readingSettingsOutliveTheReader() {
        ActivityController<BookReaderActivity> controller = openReader("b2", 1);
        BookReaderActivity reader = controller.get();
        tap(reader.findViewById(R.id.read_pv_page), 0.5f, 0.5f);
        reader.findViewById(R.id.read_tv_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReadSettingManager settings = ReadSettingManager.getInstance();
        // the settings popup's own views
        Object dialog = field(reader, "readSettingDialog");
        View content = ((android.widget.PopupWindow) dialog).getContentView();
        // the default size is in dp like the -/+ steps, on this density-3 screen too
        content.findViewById(R.id.read_setting_tv_font_minus).performClick();
        content.findViewById(R.id.read_setting_cb_font_default).performClick();
        assertEquals("20", ((TextView) content.findViewById(R.id.read_setting_tv_font)).getText().toString());
        // The default size is kept for comparison after reopening.
        int size = settings.getTextSize();
        content.findViewById(R.id.read_setting_tv_font_plus).performClick();
        ((RadioButton) content.findViewById(R.id.read_setting_rb_slide)).performClick();
        reader.findViewById(R.id.read_tv_night_mode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Destroying the reader forces the reopened one to read its settings from storage.
        controller.pause().stop().destroy();

        BookReaderActivity again = openReader("b2", 1).get();
        View againContent = ((android.widget.PopupWindow) field(again, "readSettingDialog")).getContentView();
        // One plus step from the default must come back as two above it.
        assertEquals(String.valueOf(size + 2), ((TextView) againContent.findViewById(R.id.read_setting_tv_font)).getText().toString());
        assertTrue(((RadioButton) againContent.findViewById(R.id.read_setting_rb_slide)).isChecked());
        assertEquals(PageMode.SLIDE, settings.getPageMode());
        // The reopened reader's private night flag must match the setting made before closing.
        assertEquals(true, field(again, "nightMode"));
    }

    @Test
    public void theScrollModeShowsTheChapterInTheScrollList() {
        BookReaderActivity reader = openReader("b2", 1).get();
        tap(reader.findViewById(R.id.read_pv_page), 0.5f, 0.5f);
        reader.findViewById(R.id.read_tv_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View content = ((android.widget.PopupWindow) field(reader, "readSettingDialog")).getContentView();
        ((RadioButton) content.findViewById(R.id.read_setting_rb_scroll)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        androidx.recyclerview.widget.RecyclerView list = reader.findViewById(R.id.upDownRecyclerView);
        assertTrue(list.getAdapter() instanceof com.norlavio.reader.bookreader.view.scroll.ContentAdapter);
        TestServer.await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, reader.findViewById(R.id.scrollLL).getVisibility());
        // In scroll mode the list replaces the page view, which is hidden rather than removed.
        assertEquals(View.INVISIBLE, reader.findViewById(R.id.read_pv_page).getVisibility());
        assertEquals(PageMode.SCROLL, ReadSettingManager.getInstance().getPageMode());
    }

    @Test
    public void leavingAPaidLockedChapterOffersTheRetentionDeal() {
        BookReaderActivity reader = openReader("b1", 3).get();
        assertTrue(loader(reader).isPayLock());
        // Leaving a chapter locked behind a paid price is expected to show the retention dialog
        // instead of finishing.
        reader.onBackPressed();
        TestServer.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof com.norlavio.reader.bookreader.dialog.DetentionDialog);
        assertTrue(dialog.isShowing());
        assertFalse(reader.isFinishing());
    }

    private static com.norlavio.reader.bookreader.view.page.PageLoader loader(BookReaderActivity reader) {
        return (com.norlavio.reader.bookreader.view.page.PageLoader) field(reader, "pageLoader");
    }

    /** A tap on a button the loader drew on the page. */
    private static void tap(View pageView, com.norlavio.reader.bookreader.view.bean.RectBtnBean button) {
        // the loader places its buttons when it draws the page
        TestServer.await(() -> button.getRectF() != null && !button.getRectF().isEmpty());
        android.graphics.RectF r = button.getRectF();
        long t = SystemClock.uptimeMillis();
        pageView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        pageView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        // Only tasks already due run here, unlike the one-second idle of the other tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFreeBooksLockedChapterOpensAfterTheRewardVideo() {
        BookReaderActivity reader = openReader("b2", 3).get();
        com.norlavio.reader.bookreader.view.page.PageLoader loader = loader(reader);
        assertTrue(loader.isVideoLock());
        // A free book's lock offers the video, marked by the button type "unlock".
        assertEquals("unlock", loader.payBtnRect.getBtnType());
        tap(reader.findViewById(R.id.read_pv_page), loader.payBtnRect);
        TestServer.await(() -> !loader.isChapterLock());
        // The unlock keeps the reader on index 2.
        assertEquals(2, loader.getChapterPos());
    }

    @Test
    public void aFreeBookSwitchedToPayModeSellsItsLockedChapters() {
        BookReaderActivity reader = openReader("b2", 3).get();
        com.norlavio.reader.bookreader.view.page.PageLoader loader = loader(reader);
        assertFalse(loader.isFreeReadPayMode());
        // The second button toggles between ad mode and pay mode; its type string is "mode_witch".
        assertEquals("mode_witch", loader.secondBtnRect.getBtnType());
        tap(reader.findViewById(R.id.read_pv_page), loader.secondBtnRect);
        TestServer.await(loader::isFreeReadPayMode);
        assertTrue(loader.isChapterLock());
        // In pay mode the same chapter stays locked, now at a price of 30 coins.
        assertEquals("30", ((com.norlavio.reader.bookreader.view.page.NetPageLoader) loader).getCoinNeedAmount());
        // and back to ad mode, whose video opens the chapter
        assertEquals("mode_witch", loader.secondBtnRect.getBtnType());
        tap(reader.findViewById(R.id.read_pv_page), loader.secondBtnRect);
        TestServer.await(() -> !loader.isChapterLock());
        // The server records the book's mode as "0" after switching back.
        assertEquals("0", user().readModes.get("b2"));
    }

    @Test
    public void aRewardVideoFromAnAdPageTakesTheAdsAway() {
        // a free book's chapter of several pages, an ad page after every text page (the config the splash saves)
        backend.BackendServer server = TestServer.get();
        // Config changes are made under the server's lock so they don't interleave with requests
        // being served.
        synchronized (server.lock()) {
            server.reader().config().getAsJsonObject("ad_config").addProperty("is_read_mid", 1);
            server.reader().config().getAsJsonObject("ad_config").addProperty("read_mid_frequency", 1);
            // with the offer of a video for 20 ad-free minutes
            server.reader().config().getAsJsonObject("ad_config").addProperty("free_video_switch", 1);
            server.reader().config().getAsJsonObject("ad_config").addProperty("free_video_time", 1200);
        }
        // Fetches the config the way the splash screen does and saves it, so the reader sees the
        // new ad settings.
        com.norlavio.reader.baselib.ad.AppConfigManager.getInstance().saveADConfig(new com.norlavio.reader.activity.model.SplashModel()
                .getAppConfig(com.norlavio.reader.baselib.utils.RequestParamsUtils.getRequestParams(null))
                .compose(com.norlavio.reader.baselib.net.response.ResponseTransformer.handleResult()).blockingFirst());
        BookReaderActivity reader = openReader("b5", 1).get();
        com.norlavio.reader.bookreader.view.page.PageLoader loader = loader(reader);
        PageView pageView = reader.findViewById(R.id.read_pv_page);
        // an ad page is skipped until the ad it shows has loaded
        TestServer.await(() -> !loader.getAdManager().adViewIsNull());
        // Up to 10 forward taps, stopping on the first ad page.
        for (int i = 0; i < 10 && !loader.curPage.isCustomView; i++) {
            tap(pageView, 0.9f, 0.5f);
            TestServer.await(() -> true);
        }
        assertTrue(loader.curPage.isCustomView);
        // the ad page's "free of ads" button
        TestServer.await(() -> loader.getFreeVideoRect() != null && !loader.getFreeVideoRect().isEmpty());
        android.graphics.RectF free = loader.getFreeVideoRect();
        // The rectangle's centre is turned into shares because the share-based tap expects
        // fractions of the view's size.
        tap(pageView, free.centerX() / pageView.getWidth(), free.centerY() / pageView.getHeight());
        // The toast names 20 minutes, which matches the 1200 seconds set above.
        TestServer.await(() -> "已为您免除20分钟广告，可尽情畅读啦".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(com.norlavio.reader.baselib.ad.AppConfigManager.isAdEnabled);
        // With ads removed, the ad page is no longer the current page.
        assertFalse(loader.curPage.isCustomView);
    }

    /** The reading user's state on the server. */
    private static backend.User user() {
        backend.BackendServer server = TestServer.get();
        synchronized (server.lock()) {
            // Looks the user up by the token the app saved; the lock guards the server's store
            // while it is read.
            return server.store().userFor(LoginManager.getToken(), null);
        }
    }

    @Test
    public void aBatchFromTheBatchDialogUnlocksItsChaptersForCoins() {
        user().gold = 1000;
        BookReaderActivity reader = openReader("b1", 3).get();
        com.norlavio.reader.bookreader.view.page.PageLoader loader = loader(reader);
        assertTrue(loader.isPayLock());
        assertEquals("multiple_buy", loader.batchBtnRect.getBtnType());
        // the page's batch button hands its tap to the reader's touch listener
        ((PageView.TouchListener) field(reader.findViewById(R.id.read_pv_page), "touchListener")).multipleBuy(loader.getChapterPos());
        TestServer.await(() -> field(reader, "batchBuyDialog") != null);
        com.norlavio.reader.bookreader.view.widget.BatchBuyDialog dialog =
                (com.norlavio.reader.bookreader.view.widget.BatchBuyDialog) field(reader, "batchBuyDialog");
        assertTrue(dialog.isShow());
        // chapters 3 to 5 are locked: only the "all the rest" batch, at 80%
        androidx.recyclerview.widget.RecyclerView prices = dialog.findViewById(R.id.price_rv);
        // With chapters 3 to 5 locked, only the "all the rest" batch is offered.
        assertEquals(1, prices.getAdapter().getItemCount());
        TextView pay = dialog.findViewById(R.id.pay_tv);
        // 48 is 80% of 60.
        assertEquals("购买（48书币）", pay.getText().toString());

        pay.performClick();
        TestServer.await(() -> !loader.isChapterLock());
        // The batch price comes off the server balance, and all three chapters are unlocked.
        assertEquals(1000 - 48, user().gold);
        assertTrue(user().chapterUnlocks.containsAll(java.util.List.of("b1#3", "b1#4", "b1#5")));
    }

    @Test
    public void aReaderWhoseVipRanOutIsOfferedTheVipPage() {
        // The VIP ended 86,400,000 ms, one day, before now.
        user().vipEndMillis = System.currentTimeMillis() - 86_400_000L;
        openReader("b2", 1);
        TestServer.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.norlavio.reader.bookreader.dialog.VipExpireDialog);
        android.app.Dialog expired = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(((TextView) expired.findViewById(R.id.text_tv)).getText().toString().contains("VIP会员已到期"));
        expired.findViewById(R.id.btn_tv).performClick();
        Intent next = TestServer.nextStarted();
        assertEquals(com.norlavio.reader.mine.ui.VipActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("696", next.getStringExtra("srcEid"));
        assertEquals("b2", next.getStringExtra("book_id"));
    }

    @Test
    public void giftCoinsAboutToExpireBuyTheChapterFromTheReminder() {
        backend.BackendServer server = TestServer.get();
        synchronized (server.lock()) {
            // A recharge order whose name holds 600 gift coins, paid at once.
            backend.Order recharge = server.store().createOrder(user(), "coin", "p2", "3000书币+600赠币", 30, 3600, 0);
            server.store().markOrderPaid(recharge.id);
            // paid 28 days ago: its gift coins run out within the reminder's three days
            recharge.paidAt -= 28 * 86_400_000L;
        }
        BookReaderActivity reader = openReader("b1", 3).get();
        TestServer.await(() -> com.norlavio.reader.bookshelf.ShelfScreens.dialogShows("您有600赠币即将过期"));
        // The price is read from the loader so the final balance check doesn't fix a number.
        int price = Integer.parseInt(((com.norlavio.reader.bookreader.view.page.NetPageLoader) loader(reader)).getCoinNeedAmount());
        com.norlavio.reader.bookshelf.ShelfScreens.dialogText("立即使用").performClick();
        TestServer.await(() -> !loader(reader).isChapterLock());
        // The chapter is paid from the 3600 the order credited.
        assertEquals(3600 - price, user().gold);
    }

    @Test
    public void theLastPageOfTheBookShowsTheRecommendations() {
        // a book no other test reads (the reading record would reopen it elsewhere), its last chapter bought
        user().chapterUnlocks.add("b3#4");
        // the server learns the book is read from the reader's record, which may come after the list's request
        user().readHistory.put("b3", 4);
        BookReaderActivity reader = openReader("b3", 4).get();
        PageView pageView = reader.findViewById(R.id.read_pv_page);
        // the list the reader asks for on opening; the end page is drawn from it
        TestServer.await(() -> field(reader, "recommendList") != null);
        com.norlavio.reader.bookreader.view.ad.PageAdManager ads = loader(reader).getAdManager();
        // Up to 20 forward taps, until the ad manager shows the recommendation layout.
        for (int i = 0; i < 20 && !(field(ads, "currentView") instanceof com.norlavio.reader.bookreader.view.widget.RecommendLayout); i++) {
            tap(pageView, 0.9f, 0.5f);
            TestServer.await(() -> true);
        }
        Object end = field(ads, "currentView");
        // The failure message prints what was shown instead.
        assertTrue(String.valueOf(end), end instanceof com.norlavio.reader.bookreader.view.widget.RecommendLayout);
        // books the user hasn't read, from the server's list
        java.util.List<?> books = ((com.norlavio.reader.bookreader.adapter.RecommendAdapter) field(end, "adapter")).getData();
        assertFalse(books.isEmpty());
        for (Object book : books) {
            // None of the recommendations may be the book just finished.
            assertFalse("b3".equals(((com.norlavio.reader.baselib.bean.RecListBean.DataBean) book).getBook_id()));
        }
    }

    /** A field of the object, declared by its class or a superclass. */
    private static Object field(Object target, String name) {
        // Walks from the runtime class up through its superclasses, because private fields are
        // only found on the class that declares them.
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field f = type.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException e) {
                // declared further up
            } catch (ReflectiveOperationException e) {
                // Any other reflection failure, such as denied access, fails the test at once.
                throw new AssertionError(e);
            }
        }
        // Reached only when no class in the chain declares the name.
        throw new AssertionError("no field " + name);
    }
}
