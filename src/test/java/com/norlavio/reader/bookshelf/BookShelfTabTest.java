package com.norlavio.reader.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norlavio.reader.TestServer;
import com.norlavio.reader.baselib.base.fragment.FragmentServiceFactory;
import com.norlavio.reader.baselib.bean.BookRecordBean;
import com.norlavio.reader.bookshelf.adapter.BookRecordAdapter;
import com.norlavio.reader.bookshelf.adapter.BookShelfAdapter;
import com.norlavio.reader.bookshelf.bean.BookShelfBean;
import com.norlavio.reader.bookstore.StoreScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** R4.1, R4.2: the shelf tab shows the server's reading record (with recommendations) and shelf. */
@RunWith(RobolectricTestRunner.class)
public class BookShelfTabTest {

    @Before
    public void signIn() {
        StoreScreens.guestLogin();
    }

    private Fragment openShelfTab() {
        return ShelfScreens.showTab(FragmentServiceFactory.getInstance().getBookShelfFragmentService().getFragment("bookshelf"));
    }

    private static <A> A adapter(Fragment tab, int page, Class<A> type) {
        TestServer.await(() -> tab.getChildFragmentManager().getFragments().size() > page);
        Fragment child = tab.getChildFragmentManager().getFragments().get(page);
        RecyclerView list = child.getView().findViewById(R.id.recycler_view);
        return type.cast(list.getAdapter());
    }

    @Test
    public void shelfTabShowsHistoryAndShelf() {
        ShelfScreens.read("b2", 3);
        ShelfScreens.addToShelf("b1");
        Fragment tab = openShelfTab();

        BookRecordAdapter record = adapter(tab, 0, BookRecordAdapter.class);
        TestServer.await(() -> record.getData().size() > 1);
        BookRecordBean first = record.getData().get(0);
        assertEquals("星火纪元", first.getBook_name());
        assertEquals(3, first.getChapter_sort());
        assertNotNull(StoreScreens.findText(tab.getView(), "阅读到：第3章"));

        ViewPager pager = tab.getView().findViewById(R.id.vp_novel_content);
        pager.setCurrentItem(1);
        BookShelfAdapter shelf = adapter(tab, 1, BookShelfAdapter.class);
        TestServer.await(() -> !shelf.getData().isEmpty());
        List<String> names = new ArrayList<>();
        for (BookShelfBean.ListBean book : shelf.getData()) names.add(book.getBook_name());
        assertEquals("山海小镇", names.get(0));
        assertEquals(1, shelf.getData().get(names.size() - 1).getType());
        assertTrue(names.toString(), names.size() == 2);
    }
}
