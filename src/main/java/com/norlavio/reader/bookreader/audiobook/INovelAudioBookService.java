package com.norlavio.reader.bookreader.audiobook;

import com.norlavio.reader.baselib.bean.BookChapterInfo;
import com.norlavio.reader.bookreader.bean.LockBean;

/**
 * What {@link NovelPresenter} reports back: chapters loaded or not, chapters bought, the sleep
 * timer ran out.
 */
public interface INovelAudioBookService {
    void resetTimeOut();

    void loadBookInfoSuccess(int chapterSort, int from, BookChapterInfo bookChapterInfo, boolean scrollFirst);

    void loadBookInfoFailed(int sort);

    void buyChapterSuccess(LockBean lockBean, int orderSort);
}
