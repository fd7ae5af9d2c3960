/*
 * Robolectric tests that drive the player's own views (the episode chooser, a double tap, the like
 * and 追剧 buttons) and then check both what the player shows and the signed-in user's sets on the
 * server, read under its lock. playFirst opens a drama at episode 1 and waits for playback, so
 * later page(player, n) lookups start from a settled player.
 */
package com.alreno.playground.theater;

import static com.alreno.playground.theater.PlayerScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alreno.playground.theater.bean.EpisodeInfoBean;
import com.alreno.playground.theater.ui.ChooseEpisodeFragment;
import com.alreno.playground.theater.ui.EpisodePlayListActivity;
import com.alreno.playground.theater.ui.dialog.ChooseEpisodeDialog;
import com.alreno.playground.theater.viewmodel.item.PlayControlItemVM;
import com.alreno.playground.theater.widget.MyPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.User;

/** Choosing an episode, liking one, adding the drama to 追剧, from the player's own views. */
@RunWith(RobolectricTestRunner.class)
public class EpisodeActionsTest {

    /**
     * Waiting for playback means the page and item for episode 1 exist before a test touches them.
     */
    private EpisodePlayListActivity playFirst(String vid) {
        EpisodePlayListActivity player = open(vid, 1);
        waitFor(() -> playing(player) == 1);
        return player;
    }

    @Test
    public void choosingAnEpisodePlaysItAndALockedOneShowsItsLock() {
        signIn(0);
        EpisodePlayListActivity player = playFirst("d1");
        // The duration view on the episode page opens the chooser popup.
        click(page(player, 1).findViewById(R.id.duration_view));
        ChooseEpisodeDialog dialog = awaitPopup(player, ChooseEpisodeDialog.class);
        // clickable climbs from the "3" label to the row that holds the click listener.
        click(clickable(text(dialog, "3")));
        waitFor(() -> playing(player) == 3);
        assertFalse(dialog.isShow());

        // episode 5 costs coins
        click(page(player, 3).findViewById(R.id.duration_view));
        click(clickable(text(awaitPopup(player, ChooseEpisodeDialog.class), "5")));
        View lock = page(player, 5).findViewById(R.id.in_lock);
        waitFor(() -> lock.getVisibility() == View.VISIBLE);
        // playing returns 0 while no video plays, so a shown lock with 0 means the locked episode
        // did not start.
        assertEquals(0, playing(player));
    }

    @Test
    public void theChoosersPagesKeepTheDramaWhenTheSystemParcelsThem() {
        signIn(0);
        EpisodePlayListActivity player = playFirst("d1");
        click(page(player, 1).findViewById(R.id.duration_view));
        awaitPopup(player, ChooseEpisodeDialog.class);
        Fragment chooser = null;
        // Keeps the last ChooseEpisodeFragment the manager holds.
        for (Fragment page : player.getSupportFragmentManager().getFragments()) {
            if (page instanceof ChooseEpisodeFragment) chooser = page;
        }
        // Writing the arguments to a Parcel and reading them back mimics the system saving state;
        // setDataPosition(0) rewinds before reading.
        Parcel parcel = Parcel.obtain();
        chooser.requireArguments().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restored = Bundle.CREATOR.createFromParcel(parcel);
        // Without the app's class loader the bundle cannot unmarshal the EpisodeInfoBean values.
        restored.setClassLoader(EpisodeInfoBean.class.getClassLoader());
        EpisodeInfoBean drama = restored.getParcelable("videoInfo");
        assertEquals("d1", drama.getVid());
        assertEquals("归来仍是少年", drama.getName());
        List<EpisodeInfoBean> episodes = restored.getParcelableArrayList("episodes");
        // Index 2 is the third episode.
        assertEquals("第3集", episodes.get(2).getTitle());
    }

    @Test
    public void aDoubleTapLikesTheEpisodeOnceAndTheButtonTakesItBack() {
        User u = signIn(0);
        EpisodePlayListActivity player = playFirst("d1");
        View page = page(player, 1);
        MyPlayerView video = video(page);
        PlayControlItemVM item = item(player, 1);
        // Two taps 100 ms apart count as a double tap on the player view.
        tap(video, 2);
        waitFor(() -> item.getObIsPraise().get());
        // Likes are kept per episode as "vid#episode".
        assertTrue(sync(() -> u.likes.contains("d1#1")));
        // a second double tap keeps the like; the button then takes it back
        tap(video, 2);
        click(page.findViewById(R.id.praise_view));
        waitFor(() -> !item.getObIsPraise().get());
        assertFalse(sync(() -> u.likes.contains("d1#1")));
    }

    @Test
    public void thePursueButtonAddsTheDramaToThePursueList() {
        User u = signIn(0);
        EpisodePlayListActivity player = playFirst("d2");
        View button = page(player, 1).findViewById(R.id.pursue_watch_view);
        click(button);
        waitFor(() -> sync(() -> u.pursue.containsKey("d2")));
        // Once added, the pursue button hides and the item's text switches to 已追剧.
        waitFor(() -> button.getVisibility() == View.GONE);
        assertEquals("已追剧", item(player, 1).getObPursueWatchTxt().get());
    }
}
