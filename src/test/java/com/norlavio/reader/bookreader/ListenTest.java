/*
 * Robolectric tests of the audio book player and its background service. Robolectric records
 * started services without running them, so listen() builds the service itself from the recorded
 * intent and waits for the shared AudioBookHelper singleton to report playback. Later steps feed
 * the service the intents that the catalogue row or the notification button would send, through
 * startCommand with increasing start ids. The service built in a test is destroyed after it, so
 * each test begins with no running service.
 */
package com.norlavio.reader.bookreader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.reader.TestServer;
import com.norlavio.reader.baselib.router.provider.AudioBookProvider;
import com.norlavio.reader.bookreader.activity.AudioBookCoverActivity;
import com.norlavio.reader.bookreader.audiobook.AudioBookHelper;
import com.norlavio.reader.bookreader.audiobook.AudioBookServices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

/** Listening to a book from the player screen, with the background service, its sleep timer and notification. */
@RunWith(RobolectricTestRunner.class)
public class ListenTest {

    private Application app;
    /**
     * Set only by listen(); it stays null in tests that never start the service, which tearDown
     * checks.
     */
    private ServiceController<AudioBookServices> service;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Called for its effect before each test; the returned server is not kept.
        TestServer.get();
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
    }

    /** Opens the player through the other modules' way to it, and runs the service it starts. */
    private AudioBookCoverActivity listen(String bookId, int chapter) {
        // Goes through the provider that other modules use, so the test also checks the route to
        // the player screen.
        AudioBookProvider.getInstance().navToAudioBookCover(app, bookId, chapter, 0, "reader_listen", "", "");
        Intent screen = TestServer.nextStarted();
        assertEquals(AudioBookCoverActivity.class.getName(), screen.getComponent().getClassName());
        // Building the activity from the recorded intent gives it the provider's extras.
        AudioBookCoverActivity player = Robolectric.buildActivity(AudioBookCoverActivity.class, screen).setup().get();
        // Running the looper's pending work lets the player start its service, which the next line
        // reads back.
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(app).getNextStartedService();
        assertNotNull(start);
        assertEquals(AudioBookServices.class.getName(), start.getComponent().getClassName());
        // Flags 0 and start id 1; later commands to the same service use ids 2 and 3.
        service = Robolectric.buildService(AudioBookServices.class, start).create().startCommand(0, 1);
        // Playback starts asynchronously, so the test waits on the helper rather than asserting at
        // once.
        TestServer.await(() -> AudioBookHelper.getInstance().isPlaying());
        return player;
    }

    @Test
    public void theReadersListenButtonOpensThePlayerAtTheChapterRead() {
        // A fresh random token per run makes the reader treat this as a new user with no earlier
        // state.
        com.norlavio.reader.baselib.utils.LoginManager.saveToken("listen-test-" + java.util.UUID.randomUUID());
        Intent open = new Intent(app, com.norlavio.reader.bookreader.activity.BookReaderActivity.class)
                .putExtra("mBookId", "b2").putExtra("lastChapter", 2);
        com.norlavio.reader.bookreader.activity.BookReaderActivity reader =
                Robolectric.buildActivity(com.norlavio.reader.bookreader.activity.BookReaderActivity.class, open).setup().get();
        // The reader writes its read record only after loading, and the listen button is used
        // after that.
        TestServer.await(() -> com.norlavio.reader.baselib.db.NovelDB.getInstance().getReadRecordDao().queryOnce("b2") != null);
        // Clears the reader's own start records, so nextStarted returns the player launched by the
        // button.
        shadowOf(app).clearNextStartedActivities();

        reader.findViewById(R.id.listen_book_iv).performClick();
        Intent screen = TestServer.nextStarted();
        assertEquals(AudioBookCoverActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals("b2", screen.getStringExtra("bookId"));
        // The reader was opened with lastChapter 2 and the player gets chapter 1, since
        // lastChapter is one above the zero-based index.
        assertEquals(1, screen.getIntExtra("chapter", -1));
    }

    @Test
    public void theCataloguesRowPlaysItsChapter() {
        AudioBookCoverActivity player = listen("b2", 0);
        player.getCoverDialog().findViewById(R.id.catalog_tv).performClick();
        View decor = player.getWindow().getDecorView();
        // The catalogue view is added to the window later, so the test waits for it before
        // searching.
        TestServer.await(() -> decor.findViewById(R.id.lv_read_iv_category) != null);
        RecyclerView catalogue = decor.findViewById(R.id.lv_read_iv_category);
        // Row 1 must be laid out and bound before it can be clicked.
        TestServer.await(() -> catalogue.findViewHolderForAdapterPosition(1) != null);
        catalogue.findViewHolderForAdapterPosition(1).itemView.performClick();
        // what the row sends to the service
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        TestServer.await(() -> AudioBookHelper.getInstance().getAudioEvent().chapterIndex == 1);
    }

    private static void idle(int seconds) {
        // Moves the main looper's clock forward, running any delayed tasks that fall due, such as
        // the sleep timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void theSleepTimerStopsPlayback() {
        listen("b2", 0);
        // A timer of 1 is set, and the test then idles 2 seconds, past its end.
        AudioBookHelper.getInstance().setTimeCount(app, 1);
        assertTrue(AudioBookHelper.getInstance().getTimeCount() >= 0);
        idle(2);
        assertFalse(AudioBookHelper.getInstance().isPlaying());
        // After expiry the count reads -1 and playback has stopped.
        assertEquals(-1, AudioBookHelper.getInstance().getTimeCount());
    }

    @Test
    public void theNotificationsPlayButtonPausesAndResumes() {
        listen("b2", 0);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The service posts its notification with the custom audio book layout; the test checks
        // the first posted notification.
        assertEquals(R.layout.bookreader_notification_audiobook, notification.contentView.getLayoutId());
        // what the play/pause button sends to the service
        Intent toggle = AudioBookHelper.getInstance().getServiceIntent(app, AudioBookHelper.CMD_PLAY_PAUSE);
        service.withIntent(toggle).startCommand(0, 2);
        assertFalse(AudioBookHelper.getInstance().isPlaying());
        // The same toggle sent again as start id 3 resumes playback.
        service.withIntent(toggle).startCommand(0, 3);
        assertTrue(AudioBookHelper.getInstance().isPlaying());
    }

    @Test
    public void theEndOfAChapterMovesOnToTheNext() {
        listen("b2", 0);
        assertEquals(0, AudioBookHelper.getInstance().getAudioEvent().chapterIndex);
        // Up to 20 one-second steps, stopping as soon as the chapter index leaves 0.
        for (int i = 0; i < 20 && AudioBookHelper.getInstance().getAudioEvent().chapterIndex == 0; i++) {
            idle(1);
            TestServer.await(() -> true);
        }
        assertEquals(1, AudioBookHelper.getInstance().getAudioEvent().chapterIndex);
        // Moving to the next chapter keeps the same book loaded.
        assertEquals("b2", AudioBookHelper.getInstance().getCurrentAudioBook().getBookId());
    }
}
