package com.norlavio.reader.bookshelf;

import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.norlavio.reader.TestServer;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.baselib.utils.SharedPreUtils;
import com.norlavio.reader.bookreader.model.BookDetailActivityModel;
import com.norlavio.reader.bookreader.model.BookReaderActivityModel;
import com.norlavio.reader.bookstore.StoreScreens;
import com.norlavio.reader.mine.model.MineModel;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the shelf tests share: books put on the shelf and read as the book screens do it (their
 * models' calls to the server).
 */
final class ShelfScreens {

    private ShelfScreens() {
    }

    /**
     * A guest of its own for each test: the server knows guests by their device, so this phone
     * gets a new Android id first (the server's state lives as long as the test JVM), and the last
     * test's user is forgotten (the app's settings object outlives a test).
     */
    static void newGuest() {
        SharedPreUtils.getInstance().removeAll();
        TestServer.get();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        StoreScreens.guestLogin();
    }

    /** "Add to shelf" on a book's detail page. */
    static void addToShelf(String bookId) {
        Map<String, String> params = new HashMap<>();
        params.put("book_id", bookId);
        new BookDetailActivityModel().addBookToShelf(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult()).blockingFirst();
    }

    /** The reader's reading record: the book read up to a chapter. */
    static void read(String bookId, int chapter) {
        Map<String, String> params = new HashMap<>();
        params.put("bid", bookId);
        params.put("sort", String.valueOf(chapter));
        new BookReaderActivityModel().sendBookRecord(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult()).blockingFirst();
    }

    /**
     * Shows a tab fragment in an activity the way the main screen's pager does: marked visible to
     * the user before it is added.
     */
    static <F extends Fragment> F showTab(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment.setUserVisibleHint(true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /** The user's coins as the mine tab reads them from the server. */
    static int coins() {
        return new MineModel().getMineInfo(RequestParamsUtils.getRequestParams(null))
                .compose(ResponseTransformer.handleResult()).blockingFirst().getInfo().getCoin_balance();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static {
        TestServer.get();
    }
}
