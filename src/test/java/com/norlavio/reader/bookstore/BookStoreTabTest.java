/*
 * Checks the store tab fragment against the test server with three channels set up before each
 * test. channelPage finds a channel's page fragment by the pager's tag, page waits until its rows
 * include the "猜你喜欢" header, and names and guessBooks read the rows by name and by module name.
 * guessBooks counts only rows whose module name is "猜你喜欢", which leaves the header itself out, as
 * the no-modules test's size minus one shows. Two tests swap the config route for an empty or
 * failing one and restore it in a finally block.
 */
package com.norlavio.reader.bookstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.reader.TestServer;
import com.norlavio.reader.baselib.base.fragment.FragmentServiceFactory;
import com.norlavio.reader.bookstore.adapter.BookStoreChildAdapter;
import com.norlavio.reader.bookstore.bean.BookStoreConfigBean;

import com.google.gson.reflect.TypeToken;
import com.norlavio.reader.baselib.cache.ACache;
import com.norlavio.reader.baselib.cache.FilePathManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.ApiException;
import backend.BackendServer;
import backend.ReaderRoutes;
import backend.StoreRoutesAccess;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** The store tab's channels and modules from the server, "guess you like" pages, swapping a batch. */
@RunWith(RobolectricTestRunner.class)
public class BookStoreTabTest {

    @Before
    public void signIn() {
        StoreScreens.guestLogin();
        // Channels in order: "女生" with 2, "男生" with 1, "出版" with 3. The tests take page 0 as "女生"
        // and page 2 as "出版", with no featured title.
        StoreScreens.configure("", "女生", 2, "男生", 1, "出版", 3);
    }

    private Fragment openStore() {
        return StoreScreens.show(FragmentServiceFactory.getInstance().getBookStoreFragmentService().getFragment("bookstore"));
    }

    private static View channelPage(Fragment store, int index) {
        // the pager's adapter tags each page with its position
        String tag = "android:switcher:" + R.id.vp_novel_content + ":" + index;
        TestServer.await(() -> store.getChildFragmentManager().findFragmentByTag(tag) != null);
        return store.getChildFragmentManager().findFragmentByTag(tag).getView();
    }

    /** The channel page's rows, once its modules and first "guess you like" page are in. */
    private static BookStoreChildAdapter page(Fragment store, int index) {
        RecyclerView list = channelPage(store, index).findViewById(R.id.rv_child_content);
        BookStoreChildAdapter adapter = (BookStoreChildAdapter) list.getAdapter();
        // The header is in only once the modules and the first "guess you like" page have loaded.
        TestServer.await(() -> names(adapter).contains("猜你喜欢"));
        return adapter;
    }

    private static int guessBooks(BookStoreChildAdapter adapter) {
        int n = 0;
        for (BookStoreConfigBean.ListDTO row : adapter.getData()) {
            if ("猜你喜欢".equals(row.getModuleName())) {
                n++;
            }
        }
        return n;
    }

    private static List<String> names(BookStoreChildAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (BookStoreConfigBean.ListDTO row : adapter.getData()) {
            names.add(row.getName());
        }
        return names;
    }

    @Test
    public void storeTabShowsTheServersChannelsAndModules() {
        Fragment store = openStore();
        View tabs = store.getView().findViewById(R.id.magic_scroll_indicator);
        assertNotNull(StoreScreens.findText(tabs, "女生"));
        assertNotNull(StoreScreens.findText(tabs, "男生"));
        assertNotNull(StoreScreens.findText(tabs, "出版"));

        List<String> rows = names(page(store, 0));
        // The rows' text is the failure message, so a failing run shows what was actually listed.
        assertTrue(rows.toString(), rows.containsAll(List.of("主编力荐", "大家都在看", "热门分类", "新书速递")));
        // the girls' channel has the love stories
        assertTrue(rows.toString(), rows.containsAll(List.of("晚风与你", "春日来信")));
        // A boys' channel book may show only below "大家都在看", never in the modules above it.
        assertTrue(rows.toString(), !rows.contains("星火纪元") || rows.indexOf("星火纪元") > rows.indexOf("大家都在看"));
    }

    @Test
    public void guessYouLikeLoadsTheNextPageAtTheEnd() {
        Fragment store = openStore();
        // Waiting for page 2 first makes sure the pager has built it before its tab is clicked.
        channelPage(store, 2);
        StoreScreens.findText(store.getView().findViewById(R.id.magic_scroll_indicator), "出版").performClick();
        BookStoreChildAdapter adapter = page(store, 2);
        // The first page of "guess you like" holds four books for this channel.
        assertEquals(4, guessBooks(adapter));

        SmartRefreshLayout refresh = channelPage(store, 2).findViewById(R.id.bookstore_refreshLayout);
        // Load-more is started as the refresh layout would start it at the end of the list; two
        // seconds of looper time let its delayed steps run.
        refresh.autoLoadMore();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // the publishing channel has all six books: the second page holds the last two
        TestServer.await(() -> guessBooks(adapter) == 6);
    }

    @Test
    public void swappingABatchShowsTheModulesNextBooks() {
        Fragment store = openStore();
        BookStoreChildAdapter adapter = page(store, 0);
        List<BookStoreConfigBean.ListDTO> rows = adapter.getData();
        int header = names(adapter).indexOf("大家都在看");
        // The header row carries the module's whole book list; the two rows under it are expected
        // to show its first two books.
        List<BookStoreConfigBean.ListDTO> batches = rows.get(header).getChangeList();
        assertEquals(batches.get(0).getBook_id(), rows.get(header + 1).getBook_id());
        assertEquals(batches.get(1).getBook_id(), rows.get(header + 2).getBook_id());

        RecyclerView list = channelPage(store, 0).findViewById(R.id.rv_child_content);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // header is scrolled into view and the looper run before its view is used.
        list.scrollToPosition(header);
        shadowOf(getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(header).itemView.findViewById(R.id.tv_more_tips).performClick();

        // One click moves on by one batch of two: books 2 and 3 of the list, counting from 0.
        assertEquals(batches.get(2).getBook_id(), adapter.getData().get(header + 1).getBook_id());
        assertEquals(batches.get(3).getBook_id(), adapter.getData().get(header + 2).getBook_id());

        // six books in batches of two: the last batch comes before the first again
        assertEquals(6, batches.size());
        list.findViewHolderForAdapterPosition(header).itemView.findViewById(R.id.tv_more_tips).performClick();
        assertEquals(batches.get(4).getBook_id(), adapter.getData().get(header + 1).getBook_id());
        assertEquals(batches.get(5).getBook_id(), adapter.getData().get(header + 2).getBook_id());
    }

    @Test
    public void aChannelWithNoModulesStillShowsGuessYouLike() {
        BackendServer server = TestServer.get();
        // The config route now returns an empty module list.
        server.route("/api/bookstore/config", ReaderRoutes.READER, req -> new ArrayList<>());
        try {
            // the "guess you like" header and the channel's books are all it shows
            BookStoreChildAdapter adapter = page(openStore(), 0);
            // All rows but the header are "guess you like" books.
            assertEquals(adapter.getData().size() - 1, guessBooks(adapter));
        } finally {
            // The route is restored even when an assertion fails, so later tests get the normal
            // config.
            StoreRoutesAccess.restore(server);
        }
    }

    @Test
    public void aFailedRequestShowsTheCachedModules() {
        List<String> shown = names(page(openStore(), 0));
        // Only once the modules are cached is the route made to fail; otherwise the second open
        // could find nothing to show.
        ACache cache = ACache.get(new File(FilePathManager.getInstance().getPathStoreData()));
        TestServer.await(() -> cache.getListObject("bt_novel_store_2", new TypeToken<List<BookStoreConfigBean>>() {
        }.getType()) != null);

        BackendServer server = TestServer.get();
        server.route("/api/bookstore/config", ReaderRoutes.READER, req -> {
            // Every config request now fails; the reopened tab must list the same rows as before,
            // from the cache.
            throw new ApiException("服务器繁忙");
        });
        try {
            assertEquals(shown, names(page(openStore(), 0)));
        } finally {
            StoreRoutesAccess.restore(server);
        }
    }
}
