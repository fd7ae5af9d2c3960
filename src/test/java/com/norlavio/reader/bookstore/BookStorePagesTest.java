/*
 * Drives the store's list screens and tab fragments under Robolectric against the in-process test
 * server, each test starting with a guest signed in. The books helper builds a list activity from
 * an intent, checks its title, waits for the list to fill and returns the book names in adapter
 * order. The tab tests first serve a channel setup through StoreScreens.configure, then host the
 * fragment with StoreScreens.show and read its views.
 */
package com.norlavio.reader.bookstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.reader.TestServer;
import com.norlavio.reader.baselib.base.BaseAppCompatActivity;
import com.norlavio.reader.baselib.base.fragment.FragmentServiceFactory;
import com.norlavio.reader.baselib.db.NovelDB;
import com.norlavio.reader.baselib.db.ReadRecordEntity;
import com.norlavio.reader.bookstore.activity.BookStoreCateMoreActivity;
import com.norlavio.reader.bookstore.activity.BookStoreMoreActivity;
import com.norlavio.reader.bookstore.activity.BookStoreNavigationActivity;
import com.norlavio.reader.bookstore.adapter.BookStoreMoreAdapter;
import com.norlavio.reader.bookstore.bean.BookMoreListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A module's "more" list, a hot category, a middle-navigation entry, the featured tab, the "continue" card. */
@RunWith(RobolectricTestRunner.class)
public class BookStorePagesTest {

    @Before
    public void signIn() {
        // The guest is registered through the app's device call and saved as the current user, so
        // the screens' requests run as that account.
        StoreScreens.guestLogin();
    }

    /** The list screen's title and, once loaded, its books. */
    private static List<String> books(Class<? extends BaseAppCompatActivity<?, ?>> screen, String title, Intent extras) {
        // setup() takes the activity through its start-up calls up to resume, so the views exist
        // when it returns.
        BaseAppCompatActivity<?, ?> activity = Robolectric.buildActivity(screen, extras).setup().get();
        // The title is checked before any wait, so it is expected to be shown as soon as setup
        // returns.
        assertEquals(title, ((TextView) activity.findViewById(R.id.title_view)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.rv_more_books_list);
        // The list fills only after the server answers, so names are read once there is at least
        // one row; reading sooner would give an empty list.
        TestServer.await(() -> list.getAdapter().getItemCount() > 0);
        List<String> names = new ArrayList<>();
        // All three list screens are expected to use BookStoreMoreAdapter on this list; any other
        // adapter fails with a ClassCastException.
        for (BookMoreListBean.ListDTO book : ((BookStoreMoreAdapter) list.getAdapter()).getData()) {
            names.add(book.getName());
        }
        return names;
    }

    @Test
    public void aModulesMoreListShowsItsBooks() {
        // The name extra is also the expected title. List equality checks size and order, so a
        // missing, extra or reordered book fails.
        Intent intent = new Intent().putExtra("mStyleId", "rec").putExtra("mName", "主编力荐").putExtra("mSex", 2);
        assertEquals(List.of("晚风与你", "春日来信"), books(BookStoreMoreActivity.class, "主编力荐", intent));
    }

    @Test
    public void aHotCategoryListShowsTheCategorysBooks() {
        // The category screen also takes mCateId alongside the style, name and sex extras.
        Intent intent = new Intent().putExtra("mStyleId", "cate").putExtra("mCateId", "2").putExtra("mName", "玄幻").putExtra("mSex", 1);
        assertEquals(List.of("星火纪元", "青锋问道"), books(BookStoreCateMoreActivity.class, "玄幻", intent));
    }

    @Test
    public void aNavigationEntryListsItsBooks() {
        // The navigation entry adds style_info_id, mChannel and the two event ids.
        Intent intent = new Intent().putExtra("mStyleId", "nav").putExtra("mName", "都市").putExtra("style_info_id", "1")
                .putExtra("mChannel", 1).putExtra("readSrcEid", "206").putExtra("srcEid", "206");
        assertEquals(List.of("山海小镇", "夜行列车"), books(BookStoreNavigationActivity.class, "都市", intent));
    }

    @Test
    public void theFeaturedTabShowsOneChannelUnderTheConfiguredTitle() {
        // Here the featured title is "精品", then two channels as name/sex pairs: "女生" with 2 and
        // "男生" with 1.
        StoreScreens.configure("精品", "女生", 2, "男生", 1);
        Fragment featured = StoreScreens.show(FragmentServiceFactory.getInstance().getBookStoreFragmentService().getFragment("jingping"));
        View tabs = featured.getView().findViewById(R.id.magic_scroll_indicator);
        assertNotNull(StoreScreens.findText(tabs, "精品"));
        // INVISIBLE rather than GONE: the search icon is hidden but still takes up its space.
        assertEquals(View.INVISIBLE, featured.getView().findViewById(R.id.iv_book_search).getVisibility());
        // its page (channel 6, no category of its own) shows the whole store's modules
        TestServer.await(() -> !featured.getChildFragmentManager().getFragments().isEmpty());
        RecyclerView page = featured.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_child_content);
        // More than ten rows stands for the store's modules having loaded.
        TestServer.await(() -> page.getAdapter().getItemCount() > 10);
    }

    @Test
    public void theStoreOffersToContinueTheLastBook() {
        // An empty featured title leaves only the two channels.
        StoreScreens.configure("", "女生", 2, "男生", 1);
        // Two records are stored, one through addRecord and one through insert; the card is
        // expected to show the second, with listening wording.
        ReadRecordEntity read = new ReadRecordEntity("b1", 2, 120, 0, false);
        read.setBookName("山海小镇");
        NovelDB.getInstance().getReadRecordDao().addRecord(read);
        ReadRecordEntity listened = new ReadRecordEntity("b3", 0, 40, 12, true);
        listened.setBookName("晚风与你");
        NovelDB.getInstance().getReadRecordDao().insert(listened);

        View store = StoreScreens.show(FragmentServiceFactory.getInstance().getBookStoreFragmentService().getFragment("bookstore")).getView();
        // The card is checked only after the main looper's clock moves on 1100 ms, so work posted
        // with a delay up to that long has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(View.VISIBLE, store.findViewById(R.id.record_ll).getVisibility());
        assertEquals("晚风与你", ((TextView) store.findViewById(R.id.record_tv)).getText().toString());
        assertEquals("上次听到第1章", ((TextView) store.findViewById(R.id.record_tv2)).getText().toString());
        assertEquals("继续听", ((TextView) store.findViewById(R.id.go_read_tv)).getText().toString());

        // Closing the card hides it fully (GONE), not just its contents.
        store.findViewById(R.id.close_record_iv).performClick();
        assertEquals(View.GONE, store.findViewById(R.id.record_ll).getVisibility());
    }
}
