/*
 * Robolectric tests of the category tab, each starting as a signed-in guest with the store's
 * channels configured. A test opens the tab through the fragment service, finds the first
 * channel's page among the pager's child fragments, and reads book names from that page's list
 * adapter. It then clicks filter rows and waits for the loaded names to change. Two tests reroute
 * a backend endpoint and restore the default routes in a finally block, so later tests see the
 * normal server.
 */
package com.norlavio.reader.bookcategory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.reader.TestServer;
import com.norlavio.reader.baselib.base.fragment.FragmentServiceFactory;
import com.norlavio.reader.bookcategory.adapter.BookCategoryAdapter2;
import com.norlavio.reader.bookcategory.bean.BookCategoryBookBean;
import com.norlavio.reader.bookcategory.fragment.BookCategoryItemFragment;
import com.norlavio.reader.bookstore.StoreScreens;

import backend.ApiException;
import backend.BackendServer;
import backend.ReaderRoutes;
import backend.StoreRoutesAccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/** Books by category, filtered and paged. */
@RunWith(RobolectricTestRunner.class)
public class BookCategoryTabTest {

    @Before
    public void signIn() {
        StoreScreens.guestLogin();
        // Three channel labels are configured, but the first test expects only the first two as
        // tabs.
        StoreScreens.configure("", "男生", 1, "女生", 2, "听书", 4);
    }

    /**
     * Collects the names of item-type-0 rows only, so other rows such as the type-2 end row are
     * ignored. A set makes the check blind to order and duplicates.
     */
    private static Set<String> books(BookCategoryAdapter2 adapter) {
        Set<String> names = new HashSet<>();
        for (BookCategoryBookBean.ListDTO row : adapter.getData()) {
            if (row.getItemType() == 0) {
                names.add(row.getBook_name());
            }
        }
        return names;
    }

    private static Fragment openCategoryTab() {
        // Shows the fragment the category service returns for "category" and returns it with its
        // view, which the helpers below search.
        return StoreScreens.show(FragmentServiceFactory.getInstance().getCategoryFragmentService().getFragment("category"));
    }

    /** The first channel's page. */
    private static BookCategoryItemFragment boys(Fragment tab) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so
        // position 0 of the content pager is the first channel's page.
        return (BookCategoryItemFragment) tab.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_novel_content + ":0");
    }

    private static BookCategoryAdapter2 adapter(BookCategoryItemFragment page) {
        // Only valid once the page has a view; the cast fails if the list uses another adapter
        // type.
        return (BookCategoryAdapter2) ((RecyclerView) page.getView().findViewById(R.id.rv_more_books_list)).getAdapter();
    }

    @Test
    public void theCategoryTabFiltersTheChannelsBooks() {
        Fragment tab = openCategoryTab();
        View tabs = tab.getView().findViewById(R.id.magic_scroll_indicator);
        assertNotNull(StoreScreens.findText(tabs, "男生"));
        assertNotNull(StoreScreens.findText(tabs, "女生"));
        // The third configured label must not appear among the tabs.
        assertNull(StoreScreens.findText(tabs, "听书"));

        BookCategoryItemFragment boys = boys(tab);
        RecyclerView list = boys.getView().findViewById(R.id.rv_more_books_list);
        BookCategoryAdapter2 adapter = adapter(boys);
        // Books arrive asynchronously, so the test waits for all four before comparing the exact
        // set.
        TestServer.await(() -> books(adapter).size() == 4);
        assertEquals(Set.of("山海小镇", "星火纪元", "青锋问道", "夜行列车"), books(adapter));
        // one page holds the channel's books: the list ends with the "no more" row
        assertEquals(2, adapter.getData().get(adapter.getData().size() - 1).getItemType());

        // The click goes to the row holding the "连载" label rather than the label itself.
        TextView running = StoreScreens.findText(list, "连载");
        ((View) running.getParent()).performClick();
        // The "连载" filter narrows the four books to two.
        TestServer.await(() -> books(adapter).equals(Set.of("星火纪元", "夜行列车")));
        assertTrue(boys.isHasFilter());
        // The header text reflects the chosen filter.
        assertEquals("连载", ((TextView) boys.getView().findViewById(R.id.pull_show_tv)).getText().toString());

        // filters add up: running books of one category
        ((View) StoreScreens.findText(list, "都市").getParent()).performClick();
        TestServer.await(() -> books(adapter).equals(Set.of("夜行列车")));
        // With both filters set, the header joins the category and the status as "都市 · 连载", and
        // only one book matches both.
        assertEquals("都市 · 连载", ((TextView) boys.getView().findViewById(R.id.pull_show_tv)).getText().toString());
    }

    @Test
    public void aChannelWithoutFilterGroupsStillListsItsBooks() {
        BackendServer server = TestServer.get();
        // The filter endpoint answers with an empty list, so the page has no filter groups at all.
        server.route("/api/category/filter", ReaderRoutes.READER, req -> new ArrayList<>());
        try {
            BookCategoryAdapter2 adapter = adapter(boys(openCategoryTab()));
            // Even without filter groups, the channel's four books must still load.
            TestServer.await(() -> books(adapter).size() == 4);
        } finally {
            // Restoring in finally keeps the override from leaking into other tests when the await
            // times out.
            StoreRoutesAccess.restore(server);
        }
    }

    @Test
    public void retryingAFailedFirstPageKeepsOnePickPerFilterGroup() {
        BackendServer server = TestServer.get();
        // Every search fails, so the first page cannot load and the page shows its retry view.
        server.route("/api/category/search", ReaderRoutes.READER, req -> {
            throw new ApiException("服务器繁忙");
        });
        BookCategoryItemFragment boys;
        try {
            boys = boys(openCategoryTab());
            TestServer.await(() -> boys.getView().findViewById(R.id.retry_view) != null);
        } finally {
            // Routes are restored before the retry click, so the retry hits the working search.
            StoreRoutesAccess.restore(server);
        }
        // The retry reloads the first page; the filter groups must not gain duplicate picks from
        // the failed attempt.
        boys.getView().findViewById(R.id.retry_view).performClick();
        BookCategoryAdapter2 adapter = adapter(boys);
        TestServer.await(() -> books(adapter).size() == 4);

        RecyclerView list = boys.getView().findViewById(R.id.rv_more_books_list);
        ((View) StoreScreens.findText(list, "连载").getParent()).performClick();
        TestServer.await(() -> books(adapter).equals(Set.of("星火纪元", "夜行列车")));
        // After the retry, picking "连载" still yields the same two books and a header naming only
        // that one pick.
        assertEquals("连载", ((TextView) boys.getView().findViewById(R.id.pull_show_tv)).getText().toString());
    }
}
