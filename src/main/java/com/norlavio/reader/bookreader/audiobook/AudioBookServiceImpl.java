/*
 * Exposes the audio-book player to other modules through an ARouter-registered provider: the
 * navigation methods open the player screen, and the playback methods forward to the
 * AudioBookHelper singleton. The context given to init is kept and used for playback calls; if
 * init has not run, or got null, the application context is used instead.
 */
package com.norlavio.reader.bookreader.audiobook;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.router.provider.AudioBookProvider;
import com.norlavio.reader.bookreader.activity.AudioBookCoverActivity;

/**
 * The audio-book player for the other modules ({@link AudioBookProvider}): opens the player screen
 * and controls the playing book through {@link AudioBookHelper}.
 */
@Route(path = AudioBookProvider.PATH)
public class AudioBookServiceImpl implements AudioBookProvider.Service {

    /**
     * Set by init, which ARouter calls when it creates the provider; it may stay null.
     */
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    /**
     * The application-context fallback lets playback calls work before init.
     */
    private Context context() {
        return context != null ? context : AppApplication.getApplication();
    }

    @Override
    public void navToAudioBookCover(Context context, String bookId, String pageSource, String srcEid, String pageSourceDetail) {
        // Navigation uses the caller's context, not the stored one, so the screen starts from the
        // caller's own context.
        AudioBookCoverActivity.launch(context, bookId, pageSource, srcEid, pageSourceDetail);
    }

    @Override
    public void navToAudioBookCover(Context context, String bookId, int chapterPos, int offset, String from,
                                    String pageSource, String pageSourceDetail) {
        AudioBookCoverActivity.launch(context, bookId, chapterPos, offset, from, pageSource, pageSourceDetail);
    }

    @Override
    public boolean isAudioBookRunning() {
        return AudioBookHelper.getInstance().isRunning();
    }

    @Override
    public void pauseAndResume() {
        AudioBookHelper.getInstance().pauseAndResume(context());
    }

    @Override
    public void pauseAudioBook() {
        AudioBookHelper.getInstance().pause(context());
    }

    @Override
    public void resumeAudioBook() {
        AudioBookHelper.getInstance().resume(context());
    }

    @Override
    public void closeAudioBook() {
        AudioBookHelper.getInstance().close(context());
    }

    @Override
    public void syncAudioBookInfo() {
        AudioBookHelper.getInstance().syncChapterInfo(context(), true);
    }
}
