/*
 * Checks keyword search across the search screen, the result screen and the local history, which
 * is read raw from SharedPreUtils under "local_search_history". The helpers type a key and press
 * the search action, collect tag names from a list's adapter, and build the result screen with the
 * key as an extra. The tests cover hot words from the server, how history is ordered and capped,
 * that an empty key does nothing, and the no-match state.
 */
package com.norlavio.reader.bookstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.reader.TestServer;
import com.norlavio.reader.baselib.utils.SharedPreUtils;
import com.norlavio.reader.bookstore.activity.BookStoreResultActivity;
import com.norlavio.reader.bookstore.activity.BookStoreSearchActivity;
import com.norlavio.reader.bookstore.adapter.BookSearchTagAdapter;
import com.norlavio.reader.bookstore.bean.BookSearchHotBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Search by keyword with hot words from the server and a local history. */
@RunWith(RobolectricTestRunner.class)
public class BookStoreSearchTest {

    @Before
    public void signIn() {
        StoreScreens.guestLogin();
    }

    private static List<String> words(RecyclerView list) {
        List<String> words = new ArrayList<>();
        // With no adapter set yet the result is an empty list instead of a NullPointerException,
        // so callers can poll it from the start.
        if (list.getAdapter() != null) {
            for (BookSearchHotBean.KeysDTO key : ((BookSearchTagAdapter) list.getAdapter()).getData()) {
                words.add(key.getName());
            }
        }
        return words;
    }

    private static void search(BookStoreSearchActivity activity, String key) {
        ((TextView) activity.findViewById(R.id.et_search_book)).setText(key);
        activity.findViewById(R.id.tv_search_action).performClick();
    }

    private static String history() {
        return SharedPreUtils.getInstance().getString("local_search_history");
    }

    private static ActivityController<BookStoreResultActivity> results(String key) {
        // The result screen is built directly from this intent instead of from the one the search
        // screen starts.
        Intent intent = new Intent(Intent.ACTION_VIEW).putExtra("mSearchKey", key);
        return Robolectric.buildActivity(BookStoreResultActivity.class, intent).setup();
    }

    @Test
    public void searchShowsHotWordsFindsTheBookAndKeepsTheKeyUntilCleared() {
        ActivityController<BookStoreSearchActivity> controller = Robolectric.buildActivity(BookStoreSearchActivity.class).setup();
        BookStoreSearchActivity activity = controller.get();
        RecyclerView hot = activity.findViewById(R.id.rv_net_search);
        // Exactly six hot words are expected once the server list is in.
        TestServer.await(() -> words(hot).size() == 6);
        assertTrue(words(hot).contains("山海小镇"));

        search(activity, "山海");
        // History is stored as a JSON array string; after one search it holds just that key.
        assertEquals("[\"山海\"]", history());
        BookStoreResultActivity result = results("山海").get();
        RecyclerView found = result.findViewById(R.id.rv_local_search_history);
        // The result screen shows its matches in a list with this id; one match is expected for
        // this key.
        TestServer.await(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("搜索“山海”结果，共1条", ((TextView) result.findViewById(R.id.tv_search_result_tip)).getText().toString());

        // back on the search screen the key is in the history, until it is cleared
        controller.pause().resume();
        RecyclerView local = activity.findViewById(R.id.rv_local_search_history);
        assertEquals(List.of("山海"), words(local));
        activity.findViewById(R.id.tv_clear_tip).performClick();
        assertEquals(List.of(), words(local));
        // Clearing leaves an empty string stored, not an empty array.
        assertEquals("", history());
    }

    @Test
    public void anEmptyKeywordIsNotStoredAndStartsNoSearch() {
        BookStoreSearchActivity activity = Robolectric.buildActivity(BookStoreSearchActivity.class).setup().get();
        // Server events with id "749" are counted before the search; the count must be the same
        // after it.
        int searches = TestServer.get().reader().events("749");
        search(activity, "");
        // Posted main-thread work runs first, so a delayed write or request would show up in the
        // checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", history());
        assertEquals(searches, TestServer.get().reader().events("749"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void historyPutsTheNewestFirstKeepsRepeatsInPlaceAndStaysAtNine() {
        ActivityController<BookStoreSearchActivity> controller = Robolectric.buildActivity(BookStoreSearchActivity.class).setup();
        // k1, k2, k3 then k1 again gives k3, k2, k1: a repeated key is neither moved to the front
        // nor stored twice.
        for (int i = 1; i <= 3; i++) {
            search(controller.get(), "k" + i);
        }
        search(controller.get(), "k1");
        controller.pause().resume();
        assertEquals(List.of("k3", "k2", "k1"), words(controller.get().findViewById(R.id.rv_local_search_history)));

        // Eight more keys give eleven distinct ones; newest first and capped at nine, that is k11
        // down to k3, with k2 and k1 dropped.
        for (int i = 4; i <= 11; i++) {
            search(controller.get(), "k" + i);
        }
        controller.pause().resume();
        assertEquals(List.of("k11", "k10", "k9", "k8", "k7", "k6", "k5", "k4", "k3"),
                words(controller.get().findViewById(R.id.rv_local_search_history)));
    }

    @Test
    public void aKeywordWithoutMatchShowsTheEmptyState() {
        BookStoreResultActivity result = results("不存在的书").get();
        TextView tip = result.findViewById(R.id.tv_search_result_tip);
        // The tip is empty until the server answers, so its text is read only once it has any.
        TestServer.await(() -> tip.getText().length() > 0);
        assertEquals("没有找到“不存在的书”相关结果", tip.getText().toString());
        assertEquals(0, ((RecyclerView) result.findViewById(R.id.rv_local_search_history)).getAdapter().getItemCount());
    }
}
