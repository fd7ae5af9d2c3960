/*
 * Robolectric tests of the author page, reached either from the author button on the player's
 * episode page or by launching it directly, against the backend server the tests share. Each test
 * signs in a new guest, then follows the screens the app starts: startNext builds the activity
 * from the intent that the previous click or launch fired, so each step must come after the action
 * that starts it. Follow state is checked twice, on the server's user (read under the server lock
 * through sync) and on the player's item view model, which must reflect the change without
 * reopening the player.
 */
package com.alreno.playground.theater;

import static com.alreno.playground.theater.PlayerScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alreno.playground.theater.databinding.TheaterAuthorMainActivityBinding;
import com.alreno.playground.theater.ui.AuthorAllEpisodeActivity;
import com.alreno.playground.theater.ui.AuthorEpisodeActivity;
import com.alreno.playground.theater.ui.AuthorMainActivity;
import com.alreno.playground.theater.ui.EpisodePlayListActivity;
import com.alreno.playground.theater.viewmodel.AuthorItemVM;
import com.alreno.playground.theater.viewmodel.AuthorVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.User;

/** The author's page from the player, following, the author's episodes and other works. */
@RunWith(RobolectricTestRunner.class)
public class AuthorPagesTest {

    /** The author page, once the server's profile is in. */
    private static TheaterAuthorMainActivityBinding authorPage(String name) {
        // Only works after a click or launch has started the author page; the profile then arrives
        // from the server asynchronously.
        AuthorMainActivity author = startNext(AuthorMainActivity.class);
        TextView nameView = author.findViewById(R.id.tv_author_name);
        // Waiting for the name means the view model's lists are filled too, so callers can read
        // them at once.
        waitFor(() -> name.contentEquals(nameView.getText()));
        return DataBindingUtil.findBinding(nameView);
    }

    /**
     * Reduces items to drama ids so whole lists compare with equals, in order.
     */
    private static List<String> vids(List<AuthorItemVM> items) {
        List<String> vids = new ArrayList<>();
        for (AuthorItemVM item : items) vids.add(item.getItem().getVid());
        return vids;
    }

    @Test
    public void theAuthorOfThePlayingDramaOpensItsPageWhereFollowingReachesThePlayer() {
        User u = signIn(0);
        EpisodePlayListActivity player = open("d1", 1);
        View authorButton = page(player, 1).findViewById(R.id.author_view);
        // The button is clicked only once shown.
        waitFor(() -> authorButton.getVisibility() == View.VISIBLE);
        click(authorButton);
        TheaterAuthorMainActivityBinding page = authorPage("青禾影业");
        AuthorVM vm = page.getViewModel();
        // the author's other drama, and another author's sharing a tag with this one
        assertEquals(List.of("d5"), vids(vm.getObOtherEpisodeItems()));
        assertEquals(List.of("d4"), vids(vm.getObSimilarEpisodeItems()));
        assertEquals("归来仍是少年", page.tvEpisodeName.getText().toString());

        // Following is checked on the server first, then on the player still open underneath,
        // whose follow button hides (GONE).
        click(page.stvAddFollow);
        waitFor(() -> sync(() -> u.follows.contains("t1")));
        waitFor(() -> item(player, 1).getObAddFollowVisible().get() == View.GONE);
        // and back
        click(page.stvAddFollow);
        waitFor(() -> !sync(() -> u.follows.contains("t1")));
        waitFor(() -> item(player, 1).getObAddFollowVisible().get() == View.VISIBLE);
    }

    @Test
    public void theEpisodeStripsMoreTileListsEveryEpisodeToPlay() {
        signIn(0);
        host();
        // Needs the host() activity in front, since the launch starts from the current activity.
        AuthorMainActivity.Companion.launch("t1", "d1");
        RecyclerView strip = authorPage("青禾影业").crvEpisode;
        // five episodes and a "more" tile for the drama's twelve
        waitFor(() -> strip.getChildCount() == 6);
        // Child 5 is the sixth, the "more" tile after five episode tiles.
        click(strip.getChildAt(5));
        AuthorEpisodeActivity episodes = startNext(AuthorEpisodeActivity.class);
        RecyclerView list = episodes.findViewById(R.id.rv);
        // the drama's header, then its episodes (12 a page)
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 12);
        // Scrolling and idling lets the list lay out row 3 so its view holder exists; row 0 is the
        // header, so row 3 is episode 3, matching bundleData 3.
        list.scrollToPosition(3);
        idle(java.time.Duration.ofMillis(100));
        click(list.findViewHolderForAdapterPosition(3).itemView);
        Intent play = nextIntent(EpisodePlayListActivity.class);
        assertEquals("d1", play.getStringExtra("bundleId"));
        assertEquals(3, play.getIntExtra("bundleData", -1));
    }

    @Test
    public void theAuthorsOtherWorksOpenInAGridToPlay() {
        signIn(0);
        host();
        AuthorAllEpisodeActivity.Companion.launch("t2", "d2", "北辰工作室");
        AuthorAllEpisodeActivity works = startNext(AuthorAllEpisodeActivity.class);
        // The grid is the first visible RecyclerView found depth-first under the window.
        RecyclerView grid = (RecyclerView) find(works.getWindow().getDecorView(), v -> v instanceof RecyclerView ? v : null);
        waitFor(() -> grid.getChildCount() == 1);
        assertTrue(text(grid, "星河来信") != null);
        click(grid.getChildAt(0));
        assertEquals("d3", nextIntent(EpisodePlayListActivity.class).getStringExtra("bundleId"));
        // Starting the player leaves the works screen open behind it.
        assertFalse(works.isFinishing());
    }
}
