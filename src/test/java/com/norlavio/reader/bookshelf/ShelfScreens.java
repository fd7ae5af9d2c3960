package com.norlavio.reader.bookshelf;

import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.norlavio.reader.TestServer;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.baselib.utils.SharedPreUtils;
import com.norlavio.reader.bookreader.model.BookDetailActivityModel;
import com.norlavio.reader.bookreader.model.BookReaderActivityModel;
import com.norlavio.reader.bookshelf.fragment.BookShelfFragment;
import com.norlavio.reader.bookstore.StoreScreens;
import com.norlavio.reader.mine.model.MineModel;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import backend.Order;
import backend.User;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the shelf and mine tests share: books put on the shelf and read as the book screens do it (their
 * models' calls to the server).
 */
public final class ShelfScreens {

    private static ActivityController<AppCompatActivity> host;

    private ShelfScreens() {
    }

    /**
     * A guest of its own for each test: the server knows guests by their device, so this phone
     * gets a new Android id first (the server's state lives as long as the test JVM), and the last
     * test's user is forgotten (the app's settings object outlives a test).
     */
    public static void newGuest() {
        SharedPreUtils.getInstance().removeAll();
        TestServer.get();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        StoreScreens.guestLogin();
    }

    /** "Add to shelf" on a book's detail page. */
    public static void addToShelf(String bookId) {
        Map<String, String> params = new HashMap<>();
        params.put("book_id", bookId);
        new BookDetailActivityModel().addBookToShelf(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult()).blockingFirst();
    }

    /** The reader's reading record: the book read up to a chapter. */
    public static void read(String bookId, int chapter) {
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
    public static <F extends Fragment> F showTab(F fragment) {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = host.get();
        fragment.setUserVisibleHint(true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    /** The shelf tab of a started main screen. */
    public static BookShelfFragment shelfTab(AppCompatActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BookShelfFragment) return (BookShelfFragment) f;
        }
        return null;
    }

    /** The user leaves the screen showing the last tab and comes back to it. */
    public static void comeBack() {
        host.pause().stop().restart().start().resume();
        idle();
    }

    /** The user's coins as the mine tab reads them from the server. */
    public static int coins() {
        return new MineModel().getMineInfo(RequestParamsUtils.getRequestParams(null))
                .compose(ResponseTransformer.handleResult()).blockingFirst().getInfo().getCoin_balance();
    }

    /** The user's last order on the server (pay requests make unpaid ones), or null. */
    public static Order lastOrder() {
        BackendServer server = TestServer.get();
        synchronized (server.lock()) {
            User user = server.store().userByToken(LoginManager.getToken());
            List<Order> orders = server.store().orders(user);
            orders.sort(Comparator.comparingLong(o -> o.createdAt));
            return orders.isEmpty() ? null : orders.get(orders.size() - 1);
        }
    }

    /** Whether a dialog on screen shows this text. */
    public static boolean dialogShows(String text) {
        return dialogText(text) != null;
    }

    /** The view of a dialog on screen that shows this text, or null. */
    public static android.widget.TextView dialogText(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            android.widget.TextView found = StoreScreens.findText(dialog.getWindow().getDecorView(), text);
            if (dialog.isShowing() && found != null) return found;
        }
        return null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static {
        TestServer.get();
    }
}
