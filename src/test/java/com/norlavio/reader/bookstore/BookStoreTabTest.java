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
import com.norlavio.reader.bookstore.fragment.BookStoreChildFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** R2.1-R2.3: the store tab's channels and modules from the server, "guess you like" pages, swapping a batch. */
@RunWith(RobolectricTestRunner.class)
public class BookStoreTabTest {

    @Before
    public void signIn() {
        StoreScreens.guestLogin();
        StoreScreens.configure("", "女生", 2, "男生", 1, "出版", 3);
    }

    private Fragment openStore() {
        return StoreScreens.show(FragmentServiceFactory.getInstance().getBookStoreFragmentService().getFragment("bookstore"));
    }

    /** The channel page shown, once its modules and first "guess you like" page are in. */
    private BookStoreChildAdapter page(Fragment store, int index) {
        TestServer.await(() -> store.getChildFragmentManager().getFragments().size() > index);
        BookStoreChildFragment child = (BookStoreChildFragment) store.getChildFragmentManager().getFragments().get(index);
        RecyclerView list = child.getView().findViewById(R.id.rv_child_content);
        BookStoreChildAdapter adapter = (BookStoreChildAdapter) list.getAdapter();
        TestServer.await(() -> names(adapter).contains("猜你喜欢"));
        return adapter;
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
        assertTrue(rows.toString(), rows.containsAll(List.of("主编力荐", "大家都在看", "热门分类", "新书速递")));
        // the girls' channel has the love stories
        assertTrue(rows.toString(), rows.containsAll(List.of("晚风与你", "春日来信")));
        assertTrue(rows.toString(), !rows.contains("星火纪元") || rows.indexOf("星火纪元") > rows.indexOf("大家都在看"));
    }
}
