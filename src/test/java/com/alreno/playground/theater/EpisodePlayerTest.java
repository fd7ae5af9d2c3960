package com.alreno.playground.theater;

import static com.alreno.playground.theater.PlayerScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.alreno.game.common.theater.TheaterServiceKt;
import com.alreno.playground.theater.ui.EpisodePlayListActivity;
import com.alreno.playground.theater.ui.dialog.AfterLastEpisodeRecommendDialog;
import com.alreno.playground.theater.viewmodel.item.PlayControlItemVM;
import com.alreno.playground.theater.widget.MyPlayerView;

import me.goldze.mvvmhabit.utils.MMKVUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import backend.TheaterRoutesAccess;
import backend.User;

/** The episode player, opened as the reader opens it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EpisodePlayerTest {

    @Test
    public void theReaderOpensADramaAtItsEpisodeAndASwipePlaysTheNext() {
        User u = signIn(0);
        // the app's storage outlives a test in this JVM: a first start
        MMKVUtils.getInstance().encode(EpisodePlayListActivity.EPISODE_GUIDE, false);
        EpisodePlayListActivity player = open("d1", 2);
        waitFor(() -> playing(player) == 2);
        // the watch record the app saves, and the first-time guide
        assertEquals(2, (int) sync(() -> u.watchHistory.get("d1")));
        assertEquals(View.VISIBLE, player.findViewById(R.id.stv_guide_top).getVisibility());

        swipeUp(pages(player));
        waitFor(() -> playing(player) == 3);
        assertEquals(3, (int) sync(() -> u.watchHistory.get("d1")));
    }

    @Test
    public void anEpisodesEndPlaysTheNext() {
        User u = signIn(0);
        EpisodePlayListActivity player = open("d1", 1);
        waitFor(() -> playing(player) == 1);
        // the stand-in's episodes last 20 to 79 s
        for (int second = 0; second < 80 && playing(player) == 1; second++) {
            idle(Duration.ofSeconds(1));
        }
        waitFor(() -> playing(player) == 2);
        assertEquals(2, (int) sync(() -> u.watchHistory.get("d1")));
    }

    @Test
    public void aTapShowsThePlayButtonWhichPausesAndResumes() {
        signIn(0);
        EpisodePlayListActivity player = open("d1", 1);
        waitFor(() -> playing(player) == 1);
        View page = page(player, 1);
        MyPlayerView video = video(page);
        tap(video, 1);
        ImageView control = (ImageView) find(page, v -> v instanceof ImageView && v.getParent() == video.getParent()
                && v.getVisibility() == View.VISIBLE ? v : null);
        click(control);
        assertFalse(video.isPlaying());
        click(control);
        assertTrue(video.isPlaying());
    }

    @Test
    public void aVideoThatFailsToLoadIsAskedForAgain() {
        signIn(0);
        int[] asked = new int[1];
        server().route("/VideoCenter/getVideoDramaSite", req -> {
            if (!"1".equals(req.param("id"))) return Collections.singletonMap("url", req.baseUrl() + "media/video/d1/2.mp4");
            // the first address given is broken
            return Collections.singletonMap("url", req.baseUrl() + (++asked[0] == 1 ? "media/none.mp4" : "media/video/d1/1.mp4"));
        });
        try {
            EpisodePlayListActivity player = open("d1", 1);
            waitFor(() -> playing(player) == 1);
            assertEquals(2, asked[0]);
        } finally {
            TheaterRoutesAccess.restore(server());
        }
    }

    /** Draw-feed ad rows between episodes, filled by the Pangle stand-in. */
    @Test
    public void adRowsComeBetweenEpisodesShowingAnAdAndAreSwipedPast() {
        User u = signIn(0);
        // episodes 4 to 6 bought before
        sync(() -> u.episodeUnlocks.addAll(List.of("d1#4", "d1#5", "d1#6")));
        EpisodePlayListActivity player = open("d1", 4);
        waitFor(() -> playing(player) == 4);
        // from the user's 4th episode on, every 3rd playable one (User/get_info): a row before episode 5
        PlayControlItemVM row = vm(player).getObItems().get(4);
        assertEquals(1, row.getItemType());
        swipeUp(pages(player));
        assertEquals(0, playing(player));
        waitFor(() -> row.getAd() != null && row.getAd().getExpressAdView().isShown());
        swipeUp(pages(player));
        waitFor(() -> playing(player) == 5);
    }

    /** Turning the phone with an ad row before the episode keeps that episode. */
    @Test
    public void turningThePhoneKeepsTheEpisodeAfterAnAdRow() {
        User u = signIn(0);
        sync(() -> u.episodeUnlocks.addAll(List.of("d1#5", "d1#6")));
        host();
        TheaterServiceKt.getTheaterService().navTheaterList("d1", "5");
        ActivityController<EpisodePlayListActivity> screen =
                Robolectric.buildActivity(EpisodePlayListActivity.class, nextIntent(EpisodePlayListActivity.class)).setup();
        waitFor(() -> playing(screen.get()) == 5);
        // an ad row before episode 5 (User/get_info)
        assertEquals(1, vm(screen.get()).getObItems().get(4).getItemType());
        screen.recreate();
        EpisodePlayListActivity turned = screen.get();
        waitFor(() -> playing(turned) != 0);
        assertEquals(5, playing(turned));
    }

    /** The full-screen ad at the 4th episode played here (User/get_info), the episode waiting for its end. */
    @Test
    public void theFourthEpisodePlayedWaitsForAFullScreenAd() {
        User u = signIn(0);
        sync(() -> u.episodeUnlocks.add("d1#4"));
        // the ads shown, a count the app keeps across starts
        MMKVUtils.getInstance().encode(EpisodePlayListActivity.TOTAL_AD_PLAY_COUNT, 0);
        EpisodePlayListActivity player = open("d1", 1);
        waitFor(() -> playing(player) == 1);
        swipeUp(pages(player));
        waitFor(() -> playing(player) == 2);
        swipeUp(pages(player));
        waitFor(() -> playing(player) == 3);
        assertEquals(0, adsShown());
        swipeUp(pages(player));
        waitFor(() -> adsShown() == 1);
        assertEquals(0, playing(player));
        waitFor(() -> playing(player) == 4);
        assertEquals(1, adsShown());
    }

    private static int adsShown() {
        return MMKVUtils.getInstance().decodeInt(EpisodePlayListActivity.TOTAL_AD_PLAY_COUNT, 0);
    }

    @Test
    public void theLastEpisodesEndRecommendsAnotherDramaAndOpensIt() {
        User u = signIn(0);
        sync(() -> u.episodeUnlocks.add("d1#12"));
        EpisodePlayListActivity player = open("d1", 12);
        waitFor(() -> playing(player) == 12);
        // the stand-in's episodes last 20 to 79 s
        for (int second = 0; second < 80 && popup(player, AfterLastEpisodeRecommendDialog.class) == null; second++) {
            idle(Duration.ofSeconds(1));
        }
        AfterLastEpisodeRecommendDialog dialog = popup(player, AfterLastEpisodeRecommendDialog.class);
        assertNotNull(dialog);
        // the hottest drama not watched yet, opened when the 3 s countdown ends
        Intent next = nextIntent(EpisodePlayListActivity.class);
        assertEquals("d2", next.getStringExtra("bundleId"));
        assertFalse(dialog.isShow());
    }
}
