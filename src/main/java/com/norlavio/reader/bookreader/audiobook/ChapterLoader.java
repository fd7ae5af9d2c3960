package com.norlavio.reader.bookreader.audiobook;

import android.os.SystemClock;

import com.norlavio.reader.baselib.bean.BookChapterInfo;
import com.norlavio.reader.baselib.event.TtsStatusEnum;
import com.norlavio.reader.bookreader.bean.LockBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The audio service's way to the server, through {@link NovelPresenter}: loads chapters (with the
 * place to start speaking), buys them, saves the listen record and runs the sleep timer.
 */
public class ChapterLoader implements INovelAudioBookService {

    private static final int FROM_PLAY = 0, FROM_LOCK = 1;
    private final ChapterLoadListener listener;
    private final NovelPresenter presenter;
    /** Where to start speaking in a chapter being loaded. */
    private final Map<Integer, Integer> offsets = new HashMap<>();
    private boolean lockNotice;
    /** When the sleep timer runs out (uptime), or 0. */
    private long sleepEnd;

    public ChapterLoader(ChapterLoadListener listener) {
        this.listener = listener;
        this.presenter = new NovelPresenter(this);
    }

    public void loadChapter(String bookId, int index, int chapterOffset) {
        offsets.put(index, chapterOffset);
        listener.onChapterLoadStarted(bookId, index);
        presenter.getBookInfo(bookId, index, FROM_PLAY, null);
    }

    /** Loads a locked chapter to tell about its lock (spoken when updateNotification is set). */
    public void loadChapterLocked(String bookId, int index, int chapterOffset, boolean updateNotification) {
        offsets.put(index, chapterOffset);
        lockNotice = updateNotification;
        presenter.getBookInfo(bookId, index, FROM_LOCK, null);
    }

    /** Buys the chapter with coins; it is loaded again once bought. */
    public void loadChapterByCid(String bookId, String cid, int index) {
        presenter.startBuyChapter(bookId, cid, index);
    }

    public void startSleepTimer(long seconds) {
        sleepEnd = SystemClock.uptimeMillis() + seconds * 1000;
        presenter.setTimeCount(seconds);
    }

    /** Stops the sleep timer. */
    public void cancelLoad() {
        sleepEnd = 0;
        presenter.cancelTimeCount();
    }

    /** Seconds left on the sleep timer, or -1 when none runs. */
    public long getSleepSecondsLeft() {
        long left = sleepEnd - SystemClock.uptimeMillis();
        return sleepEnd == 0 || left <= 0 ? -1 : left / 1000;
    }

    /** Saves the listen record (sort one-based; readType 1 free, 0 locked). */
    public void updateBookInfo(String bookId, int sort, int readType) {
        presenter.sendBookRecord(bookId, sort, readType);
    }

    /** Tells the screens which chapter plays and in what state. */
    public void updatePlayState(TtsStatusEnum playState, BookChapterInfo chapterInfo) {
        presenter.sendSyncNovelChapter(playState, chapterInfo);
    }

    public void release() {
        sleepEnd = 0;
        presenter.release();
    }

    @Override
    public void resetTimeOut() {
        sleepEnd = 0;
        listener.clearSleepTimer();
    }

    @Override
    public void loadBookInfoSuccess(int chapterSort, int from, BookChapterInfo bookChapterInfo, boolean scrollFirst) {
        Integer offset = offsets.remove(chapterSort);
        boolean isAuto = from != FROM_LOCK || lockNotice;
        listener.onChapterLoaded(chapterSort, offset == null ? -1 : offset, bookChapterInfo, isAuto);
    }

    @Override
    public void loadBookInfoFailed(int sort) {
        offsets.remove(sort);
        listener.loadBookInfoFailed(sort);
    }

    @Override
    public void buyChapterSuccess(LockBean lockBean, int orderSort) {
        listener.buyChapterSuccess(lockBean, orderSort);
    }
}
