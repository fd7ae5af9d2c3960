package com.alreno.playground.theater;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alreno.game.common.theater.TheaterServiceKt;
import com.alreno.playground.theater.model.TheaterModel;
import com.alreno.playground.theater.network.TheaterUserManager;
import com.alreno.playground.theater.ui.EpisodePlayListActivity;
import com.alreno.playground.theater.viewmodel.EpisodePlayListVM;
import com.alreno.playground.theater.viewmodel.item.PlayControlItemVM;
import com.alreno.playground.theater.widget.MyPlayerView;
import com.lxj.xpopup.core.BasePopupView;
import com.norlavio.reader.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import backend.BackendServer;
import backend.User;

/**
 * What the player, author and unreached-screen tests share: a theater user signed in as the app
 * does it, the player opened the way the reader opens it, and the lookups the tests read the screen
 * and the backend stand-in with.
 */
final class PlayerScreens {

    private PlayerScreens() {
    }

    static BackendServer server() {
        return TestServer.get();
    }

    /**
     * A new theater guest with these coins: the token User/init gives is kept as the app keeps it,
     * then the profile, wallet and pay plans are fetched as MainVM does.
     */
    static User signIn(int gold) {
        BackendServer server = server();
        User u;
        synchronized (server.lock()) {
            u = server.store().newGuest();
            u.gold = gold;
        }
        TheaterUserManager.INSTANCE.saveToken(u.token);
        refreshUser(u);
        // ARouter keeps the first test's application for navigation() without a context
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return u;
    }

    /** The app's user refresh (after a payment, a purchase...), waited for. */
    static void refreshUser(User u) {
        int gold = sync(() -> u.gold);
        TheaterModel.Companion.getUserInfo();
        waitFor(() -> TheaterUserManager.INSTANCE.getUserInfo() != null
                && u.id.equals(TheaterUserManager.INSTANCE.getUserInfo().getId())
                && TheaterUserManager.INSTANCE.getUserInfo().getGold() == gold);
    }

    /** Reads the backend's state under its lock. */
    static <T> T sync(java.util.function.Supplier<T> read) {
        synchronized (server().lock()) {
            return read.get();
        }
    }

    /** The episode the server last recorded as watched for the drama, or 0. */
    static int watched(User u, String vid) {
        return sync(() -> u.watchHistory.getOrDefault(vid, 0));
    }

    /** A screen of the app in front, so that launches from AppManager's current activity start from it. */
    static Activity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** The next activity started, built and shown. */
    static <A extends Activity> A startNext(Class<A> type) {
        Intent next = nextIntent(type);
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static Intent nextIntent(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && type.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** The player opened on the drama's episode as the reader opens it (ITheaterService.navTheaterList). */
    static EpisodePlayListActivity open(String vid, int episode) {
        host();
        TheaterServiceKt.getTheaterService().navTheaterList(vid, String.valueOf(episode));
        EpisodePlayListActivity player = startNext(EpisodePlayListActivity.class);
        waitFor(() -> !vm(player).getObItems().isEmpty());
        return player;
    }

    static EpisodePlayListVM vm(EpisodePlayListActivity player) {
        return (EpisodePlayListVM) player.getViewModel();
    }

    static PlayControlItemVM item(EpisodePlayListActivity player, int episode) {
        for (PlayControlItemVM item : vm(player).getObItems()) {
            if (item.getItemValue() != null && item.getItemValue().getDramaNum() == episode) return item;
        }
        throw new AssertionError("no episode " + episode);
    }

    static RecyclerView pages(EpisodePlayListActivity player) {
        return player.findViewById(R.id.recycler_view);
    }

    /** The page on screen holding the player view, or null. */
    static View playerPage(RecyclerView pages) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            if (find(page, v -> v instanceof MyPlayerView ? v : null) != null) return page;
        }
        return null;
    }

    /** The episode whose page holds the player view and is playing, or 0. */
    static int playing(EpisodePlayListActivity player) {
        RecyclerView pages = pages(player);
        View page = playerPage(pages);
        if (page == null) return 0;
        MyPlayerView video = (MyPlayerView) find(page, v -> v instanceof MyPlayerView ? v : null);
        if (!video.isPlaying()) return 0;
        PlayControlItemVM item = vm(player).getObItems().get(pages.getChildAdapterPosition(page));
        return item.getItemValue() == null ? 0 : item.getItemValue().getDramaNum();
    }

    /** The player's page for an episode once it is shown. */
    static View page(EpisodePlayListActivity player, int episode) {
        RecyclerView pages = pages(player);
        View[] page = new View[1];
        waitFor(() -> {
            View p = playerPage(pages);
            if (p == null || pages.getChildAdapterPosition(p) < 0) return false;
            PlayControlItemVM item = vm(player).getObItems().get(pages.getChildAdapterPosition(p));
            page[0] = p;
            return item.getItemValue() != null && item.getItemValue().getDramaNum() == episode;
        });
        return page[0];
    }

    /** A finger drawn up the screen: the next page. */
    static void swipeUp(RecyclerView pages) {
        float x = pages.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, pages.getHeight() * 0.8f, 0));
        for (int i = 1; i <= 5; i++) {
            pages.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x,
                    pages.getHeight() * (0.8f - i * 0.12f), 0));
        }
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, pages.getHeight() * 0.2f, 0));
        idle(Duration.ofSeconds(1));
    }

    /** A tap, or two close together: the player view tells a single from a double tap. */
    static void tap(View view, int times) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < times; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100 + 30, MotionEvent.ACTION_UP, x, y, 0));
        }
        idle(Duration.ofSeconds(1));
    }

    /** A click, then the time the app's double-click guard (RxUtils.onMultiClick) waits out. */
    static void click(View view) {
        view.performClick();
        idle(Duration.ofSeconds(1));
    }

    /** The view itself or its nearest parent that takes clicks (a list row, a tab). */
    static View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    /** A fragment shown in a screen of its own, as a tab the user looks at. */
    static <F extends Fragment> F show(F fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(Duration.ofMillis(100));
        return fragment;
    }

    /** The popup of this kind shown on the activity, or null. */
    static <P extends BasePopupView> P popup(Activity activity, Class<P> type) {
        View found = find(activity.getWindow().getDecorView(),
                v -> type.isInstance(v) && ((BasePopupView) v).isShow() ? v : null);
        return type.cast(found);
    }

    static <P extends BasePopupView> P awaitPopup(Activity activity, Class<P> type) {
        waitFor(() -> popup(activity, type) != null);
        return popup(activity, type);
    }

    /** The first view under root showing exactly this text, or null. */
    static TextView text(View root, String text) {
        return (TextView) find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()) ? v : null);
    }

    static View find(View root, Function<View, View> match) {
        if (root.getVisibility() != View.VISIBLE) return null;
        View found = match.apply(root);
        if (found != null) return found;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found = find(group.getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the main looper on the clock until the condition holds (requests answer on other threads), for at most 10 s. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }
}
