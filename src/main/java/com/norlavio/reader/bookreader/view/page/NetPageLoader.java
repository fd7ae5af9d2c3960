package com.norlavio.reader.bookreader.view.page;

import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.bean.BookChapterInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The page loader of a book read from the server: chapters come in through
 * {@link #setChapterContent}, and whenever the reader opens or moves to a chapter the missing ones
 * are asked for through the page change listener (the current one first, its neighbours once it is
 * there, so they are ready when the reader turns past the chapter's end).
 */
public class NetPageLoader extends PageLoader {

    public NetPageLoader(PageView pageView, String bookId, RelativeLayout rLayout) {
        super(pageView, bookId, rLayout);
    }

    @Override
    public void setChapterContent(int position, BookChapterInfo bookChapterInfo) {
        chapterManager.addData(position, bookChapterInfo);
    }

    /** Asks for the current chapter when it is missing, else for the neighbours that are missing. */
    @Override
    public void loadCurrentChapter() {
        if (pageChangeListener == null || isClose()) {
            return;
        }
        int current = getChapterPos();
        List<Integer> chapters = new ArrayList<>();
        if (chapterManager.getChapterInfo(current) == null) {
            chapters.add(current);
        } else {
            for (int pos : new int[]{current + 1, current - 1}) {
                if (pos >= 0 && pos < chapterManager.getTotalChapter() && chapterManager.getChapterInfo(pos) == null) {
                    chapters.add(pos);
                }
            }
        }
        if (!chapters.isEmpty()) {
            pageChangeListener.requestChapters(chapters);
        }
    }

    @Override
    boolean prepareCurrentChapter() {
        boolean prepared = super.prepareCurrentChapter();
        loadCurrentChapter();
        return prepared;
    }

    @Override
    boolean switchToNextChapter() {
        boolean switched = super.switchToNextChapter();
        if (!switched && status == STATUS_LOADING && isAutoBuy()) {
            // auto-buy: the locked chapter is bought, then shown
            pageChangeListener.autoPayUnlock(getChapterPos());
        } else {
            loadCurrentChapter();
        }
        return switched;
    }

    @Override
    boolean switchToPrevChapter() {
        boolean switched = super.switchToPrevChapter();
        loadCurrentChapter();
        return switched;
    }

    private boolean isAutoBuy() {
        String coinNeed = chapterManager.getCoinNeed();
        return pageChangeListener != null && AppApplication.autoPay && !TextUtils.isEmpty(coinNeed)
                && !"?".equals(coinNeed) && Integer.parseInt(coinNeed) <= AppApplication.totalCoin;
    }

    /** The current chapter's price in coins ("?" unknown, empty when it is not for sale). */
    public String getCoinNeedAmount() {
        String coinNeed = chapterManager.getCoinNeed();
        return coinNeed == null ? "" : coinNeed;
    }

    /** The current chapter's id. */
    public String getChapterId() {
        return chapterManager.getCid();
    }

    /** The id of the chapter at the given index, which the reader is moving to. */
    public String getNextChapterId(int chapterPos) {
        BookChapterInfo info = chapterManager.getChapterInfo(chapterPos);
        return info == null || info.getChapter_info() == null ? null : info.getChapter_info().getCid();
    }

    /** With first set, the chapter opened next starts at its first page, not at a kept text position. */
    public void setIsFirst(boolean first) {
        if (first) {
            pendingTextOffset = -1;
        }
    }
}
