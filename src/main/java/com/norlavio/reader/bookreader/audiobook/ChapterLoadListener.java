package com.norlavio.reader.bookreader.audiobook;

import com.norlavio.reader.baselib.bean.BookChapterInfo;
import com.norlavio.reader.bookreader.bean.LockBean;

/**
 * What a {@link ChapterLoader} tells the audio service.
 */
public interface ChapterLoadListener {
    void onChapterLoadStarted(String bookId, int chapterIndex);

    /** index: zero-based chapter; chapterOffset: where to start speaking (-1: the saved place). */
    void onChapterLoaded(int index, int chapterOffset, BookChapterInfo info, boolean isAuto);

    void loadBookInfoFailed(int errorCode);

    void buyChapterSuccess(LockBean lockBean, int selectIndex);

    /** The sleep timer ran out. */
    void clearSleepTimer();
}
