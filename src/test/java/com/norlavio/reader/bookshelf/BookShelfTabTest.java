/*
 * Robolectric tests drive the shelf tab against the test server. Each test sets up a fresh guest
 * and seeds reading records and shelf books through the book screens' models. It then shows the
 * tab, either alone in a bare activity or inside the started main screen. The tab's ViewPager
 * holds the reading record as child fragment 0 and the shelf as child fragment 1. Helpers wait for
 * a page's fragment, and for its adapter to reach a given row count, before anything is asserted.
 * EventBus posts are captured for the whole test, so registering in setup and unregistering in
 * teardown must come in pairs.
 */
package com.norlavio.reader.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norlavio.reader.TestServer;
import com.norlavio.reader.activity.AppStart;
import com.norlavio.reader.activity.MainActivity;
import com.norlavio.reader.baselib.base.fragment.FragmentServiceFactory;
import com.norlavio.reader.baselib.bean.BookRecordBean;
import com.norlavio.reader.baselib.bean.EventBean;
import com.norlavio.reader.bookshelf.adapter.BookRecordAdapter;
import com.norlavio.reader.bookshelf.adapter.BookShelfAdapter;
import com.norlavio.reader.bookshelf.bean.BookShelfBean;
import com.norlavio.reader.bookshelf.fragment.BookShelfFragment;
import com.norlavio.reader.bookstore.StoreScreens;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The shelf tab's reading record and shelf, "find books", deleting books. */
@RunWith(RobolectricTestRunner.class)
public class BookShelfTabTest {

    /**
     * Holds the message of every EventBean posted while this instance is registered, in order.
     * JUnit makes a new instance for each test, so the list starts empty each time.
     */
    private final List<Integer> events = new ArrayList<>();

    /**
     * EventBus calls this only because signIn registers the instance. With no threadMode given, it
     * runs on the posting thread.
     */
    @Subscribe
    public void onEvent(EventBean event) {
        events.add(event.getMessage());
    }

    @Before
    public void signIn() {
        // Each test starts as a guest the server has not seen, so books shelved or read by earlier
        // tests do not show up.
        ShelfScreens.newGuest();
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        // EventBus.getDefault() is process-wide, so a subscriber left over from a finished test
        // would keep collecting events.
        EventBus.getDefault().unregister(this);
        AppStart.uninstall();
    }

    private BookShelfFragment openShelfTab() {
        // The fragment comes from the service factory under the key "bookshelf" and is cast, so a
        // different fragment type registered there fails with ClassCastException.
        return ShelfScreens.showTab((BookShelfFragment) FragmentServiceFactory.getInstance().getBookShelfFragmentService().getFragment("bookshelf"));
    }

    private static RecyclerView list(Fragment tab, int page) {
        // Child fragments appear asynchronously. Waiting until there are more than page of them
        // makes sure get(page) has an element.
        TestServer.await(() -> tab.getChildFragmentManager().getFragments().size() > page);
        return tab.getChildFragmentManager().getFragments().get(page).getView().findViewById(R.id.recycler_view);
    }

    /** The shelf page, once it holds this many rows (books and the trailing "find books"). */
    private static RecyclerView shelfPage(Fragment tab, int rows) {
        ((ViewPager) tab.getView().findViewById(R.id.vp_novel_content)).setCurrentItem(1);
        // Only after the pager is switched to item 1 is the shelf's child fragment waited for and
        // read.
        RecyclerView list = list(tab, 1);
        // The count includes the trailing find-books entry, so one shelved book means rows == 2.
        TestServer.await(() -> list.getAdapter().getItemCount() == rows);
        // Draining the main looper lets queued adapter updates run before callers look at rows.
        ShelfScreens.idle();
        return list;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data rather than the views on screen, so the find-books entry is
        // included; its book name is null, as the last test's expected list shows.
        for (BookShelfBean.ListBean book : ((BookShelfAdapter) list.getAdapter()).getData()) names.add(book.getBook_name());
        return names;
    }

    private static View row(RecyclerView list, int position) {
        // A view holder exists only for a laid-out position. Measuring and laying out at a fixed
        // 1080 by 1920 creates the holders; without this, findViewHolderForAdapterPosition returns
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void shelfTabShowsHistoryAndShelf() {
        // b2 is read to chapter 3 and b1 is only shelved. So the record's first entry is b2, and
        // the recommendations must leave out both books.
        ShelfScreens.read("b2", 3);
        ShelfScreens.addToShelf("b1");
        BookShelfFragment tab = openShelfTab();

        BookRecordAdapter record = (BookRecordAdapter) list(tab, 0).getAdapter();
        // More than one entry means at least the read book and the row after it have loaded.
        TestServer.await(() -> record.getData().size() > 1);
        BookRecordBean first = record.getData().get(0);
        assertEquals("星火纪元", first.getBook_name());
        assertEquals(3, first.getChapter_sort());
        assertNotNull(StoreScreens.findText(tab.getView(), "阅读到：第3章"));
        // books neither read nor on the shelf are recommended under a "guess you like" row
        assertEquals(1, record.getData().get(1).getItemType());
        // Entry 1 is the header with item type 1. Entries from index 2 on are the recommendations
        // checked here.
        for (BookRecordBean rec : record.getData().subList(2, record.getData().size())) {
            assertTrue(rec.isIs_rec());
            assertFalse(List.of("b1", "b2").contains(rec.getBook_id()));
        }

        // Two rows: the one shelved book, then the find-books entry, whose type is 1.
        RecyclerView shelf = shelfPage(tab, 2);
        assertEquals("山海小镇", names(shelf).get(0));
        assertEquals(1, ((BookShelfAdapter) shelf.getAdapter()).getData().get(1).getType());
    }

    @Test
    public void findBooksAsksForTheStoreTab() {
        ShelfScreens.addToShelf("b1");
        BookShelfFragment tab = openShelfTab();
        RecyclerView shelf = shelfPage(tab, 2);

        // Row 1 is the find-books entry, which follows the single shelved book.
        row(shelf, 1).performClick();
        // The event list doubles as the failure message, so a miss shows what was posted instead.
        assertTrue(events.toString(), events.contains(10000));
    }

    @Test
    public void tappingAShelfBookOpensItInTheReaderAtItsLastChapter() {
        ShelfScreens.addToShelf("b1");
        // Reading b1 after shelving it gives its shelf entry a last chapter of 2, which the click
        // must pass on to the reader.
        ShelfScreens.read("b1", 2);
        BookShelfFragment tab = openShelfTab();
        RecyclerView shelf = shelfPage(tab, 2);

        row(shelf, 0).performClick();
        // ARouter's interceptor pass runs on its own threads
        Intent next = TestServer.nextStarted();
        assertEquals(com.norlavio.reader.bookreader.activity.BookReaderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("b1", next.getStringExtra("mBookId"));
        // The default of -1 makes a missing lastChapter extra fail, instead of matching a chapter.
        assertEquals(2, next.getIntExtra("lastChapter", -1));
    }

    @Test
    public void longPressDeleteRemovesTheBookAndReloadsTheShelf() {
        ShelfScreens.addToShelf("b1");
        ShelfScreens.addToShelf("b3");
        // the shelf tab of the main screen as the app starts it, with the main screen's edit bar
        MainActivity main = AppStart.startApp(null);
        BookShelfFragment tab = ShelfScreens.shelfTab(main);
        RecyclerView shelf = shelfPage(tab, 3);
        // Row 0 is b3, the book shelved last, and b1 follows; the subList leaves out the
        // find-books entry.
        assertEquals(List.of("晚风与你", "山海小镇"), names(shelf).subList(0, 2));

        // The long press puts the shelf into edit mode, which shows a popup edit bar and the tab's
        // cancel view.
        row(shelf, 0).performLongClick();
        // Robolectric keeps the latest PopupWindow shown in the app, which is the edit bar as long
        // as nothing else pops up in between.
        PopupWindow editBar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(editBar.isShowing());
        TextView cancel = tab.getView().findViewById(R.id.cancel_tv);
        assertEquals(View.VISIBLE, cancel.getVisibility());

        editBar.getContentView().findViewById(R.id.shelf_delete_tv).performClick();
        // Deleting goes through the server and reloads the list, so the test waits for one row
        // fewer: b1 and the find-books entry.
        TestServer.await(() -> shelf.getAdapter().getItemCount() == 2);
        assertEquals(List.of("山海小镇"), names(shelf).subList(0, 1));
        // the server's shelf lost the book too: a fresh shelf tab shows the same
        RecyclerView again = shelfPage(openShelfTab(), 2);
        assertEquals("山海小镇", names(again).get(0));
    }

    @Test
    public void aShelfReloadInEditModeLeavesNoHiddenSelectionToDelete() {
        ShelfScreens.addToShelf("b1");
        ShelfScreens.addToShelf("b3");
        MainActivity main = AppStart.startApp(null);
        BookShelfFragment tab = ShelfScreens.shelfTab(main);
        RecyclerView shelf = shelfPage(tab, 3);
        // Long-pressing row 0 enters edit mode, so the rows hold an edit state before the reload
        // below replaces them.
        row(shelf, 0).performLongClick();
        PopupWindow editBar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();

        // a login while editing reloads the shelf: fresh rows, none of them selected
        BookShelfBean.ListBean selected = ((BookShelfAdapter) shelf.getAdapter()).getData().get(0);
        // Posting message 10001 is what starts the reload here; no login request is made.
        EventBus.getDefault().post(new EventBean(10001));
        // Waits on object identity, since a reloaded row for the same book is a new object even
        // where its content matches.
        TestServer.await(() -> ((BookShelfAdapter) shelf.getAdapter()).getData().get(0) != selected);
        // The fresh row must not carry the edit flag, so the edit bar's delete finds nothing
        // marked.
        assertFalse(((BookShelfAdapter) shelf.getAdapter()).getData().get(0).isEdit());

        editBar.getContentView().findViewById(R.id.shelf_delete_tv).performClick();
        // Either the toast or a changed row count ends the wait. The server check below tells
        // which of the two happened.
        TestServer.await(() -> "请选择书籍".equals(ShadowToast.getTextOfLatestToast()) || shelf.getAdapter().getItemCount() != 3);
        // the server's shelf kept both books
        RecyclerView again = shelfPage(openShelfTab(), 3);
        // All three entries, including the find-books entry with its null name, show that the
        // server deleted nothing.
        assertEquals(Arrays.asList("晚风与你", "山海小镇", null), names(again));
    }
}
