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
import com.alreno.playground.theater.bean.EpisodeInfoBean;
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

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.function.Supplier;

import backend.BackendServer;
import backend.User;

/**
 * What the theater tests share: a user signed in as the app does it, the player opened as the
 * reader opens it, and lookups of the screen and of the backend stand-in's state.
 */
final class PlayerScreens {

    private PlayerScreens() {
    }

    static BackendServer server() {
        return TestServer.get();
    }

    /** A new guest with these coins: its token kept as after User/init, its profile, wallet and plans fetched as MainVM does. */
    static User signIn(int gold) {
        User u = sync(() -> server().store().newGuest());
        sync(() -> u.gold = gold);
        TheaterUserManager.INSTANCE.saveToken(u.token);
        TheaterModel.Companion.getUserInfo();
        waitFor(() -> TheaterUserManager.INSTANCE.getUserInfo() != null
                && u.id.equals(TheaterUserManager.INSTANCE.getUserInfo().getId()));
        return u;
    }

    /** Reads or changes the backend's state under its lock. */
    static <T> T sync(Supplier<T> read) {
        synchronized (server().lock()) {
            return read.get();
        }
    }

    /** A screen of the app in front: launches from AppManager's current activity start from it. */
    static Activity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** A fragment shown in a screen of its own, as a tab the user looks at. */
    static <F extends Fragment> F show(F fragment) {
        ((AppCompatActivity) host()).getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle(Duration.ofMillis(100));
        return fragment;
    }

    static Intent nextIntent(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && type.getName().equals(next[0].getComponent().getClassName()));
        return next[0];
    }

    /** The next activity started, shown. */
    static <A extends Activity> A startNext(Class<A> type) {
        return Robolectric.buildActivity(type, nextIntent(type)).setup().get();
    }

    /** The player on the drama's episode, opened as the reader opens it (ITheaterService.navTheaterList). */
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

    static MyPlayerView video(View root) {
        return (MyPlayerView) find(root, v -> v instanceof MyPlayerView ? v : null);
    }

    /** The page the player view is in, or null. */
    private static View playerPage(EpisodePlayListActivity player) {
        RecyclerView pages = pages(player);
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (video(pages.getChildAt(i)) != null) return pages.getChildAt(i);
        }
        return null;
    }

    private static int episodeOf(EpisodePlayListActivity player, View page) {
        int position = page == null ? -1 : pages(player).getChildAdapterPosition(page);
        EpisodeInfoBean episode = position < 0 ? null : vm(player).getObItems().get(position).getItemValue();
        return episode == null ? 0 : episode.getDramaNum();
    }

    /** The episode playing, or 0. */
    static int playing(EpisodePlayListActivity player) {
        View page = playerPage(player);
        return page != null && video(page).isPlaying() ? episodeOf(player, page) : 0;
    }

    /** The episode's page, once the player is on it. */
    static View page(EpisodePlayListActivity player, int episode) {
        waitFor(() -> episodeOf(player, playerPage(player)) == episode);
        return playerPage(player);
    }

    /** A finger drawn up the screen: the next page. */
    static void swipeUp(RecyclerView pages) {
        float x = pages.getWidth() / 2f, h = pages.getHeight();
        long t = SystemClock.uptimeMillis();
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, h * 0.8f, 0));
        for (int i = 1; i <= 5; i++) {
            pages.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, h * (0.8f - i * 0.12f), 0));
        }
        pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, h * 0.2f, 0));
        idle(Duration.ofSeconds(1));
    }

    /** One tap, or two close together (the player view tells them apart). */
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

    /** The view or its nearest parent that takes clicks (a list row, a tab). */
    static View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    /** The popup of this kind showing on the activity, or null. */
    static <P extends BasePopupView> P popup(Activity activity, Class<P> type) {
        return type.cast(find(activity.getWindow().getDecorView(), v -> type.isInstance(v) && ((BasePopupView) v).isShow() ? v : null));
    }

    static <P extends BasePopupView> P awaitPopup(Activity activity, Class<P> type) {
        waitFor(() -> popup(activity, type) != null);
        return popup(activity, type);
    }

    /** The first shown view under root with exactly this text, or null. */
    static TextView text(View root, String text) {
        return (TextView) find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()) ? v : null);
    }

    static View find(View root, Function<View, View> match) {
        if (root.getVisibility() != View.VISIBLE) return null;
        View found = match.apply(root);
        for (int i = 0; found == null && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found = find(((ViewGroup) root).getChildAt(i), match);
        }
        return found;
    }

    /** Runs the main looper on the clock until the condition holds (requests answer on other threads), for at most 10 s. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            idle(Duration.ofMillis(50));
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
