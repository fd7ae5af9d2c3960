package com.norlavio.reader.bookreader.view.readutils;

import android.text.TextUtils;

import com.norlavio.reader.baselib.bean.BookChapterInfo;

import java.util.HashMap;

/**
 * The reader's loaded chapters by zero-based index, and which one is current. The lock, price and
 * book questions are answered for the current chapter.
 */
public class ChapterManager {

    private final HashMap<Integer, BookChapterInfo> chapterMap = new HashMap<>();
    private int currentChapterPos;
    /** The book's chapter count, from the last chapter loaded. */
    private int totalChapter;
    private BookChapterInfo.BookInfoDTO bookInfo;

    public void addData(int chapterPos, BookChapterInfo chapterInfo) {
        chapterMap.put(chapterPos, chapterInfo);
        if (chapterInfo != null && chapterInfo.getBook_info() != null) {
            bookInfo = chapterInfo.getBook_info();
            try {
                totalChapter = Integer.parseInt(bookInfo.getCnum());
            } catch (NumberFormatException ignored) {
            }
        }
    }

    public BookChapterInfo getChapterInfo(int chapterPos) {
        return chapterMap.get(chapterPos);
    }

    public HashMap<Integer, BookChapterInfo> getChapterMap() {
        return chapterMap;
    }

    public void removeAllChapter() {
        chapterMap.clear();
    }

    /** Keeps only the given chapter. */
    public void removeOtherChapter(int chapterPos) {
        BookChapterInfo keep = chapterMap.get(chapterPos);
        chapterMap.clear();
        if (keep != null) {
            chapterMap.put(chapterPos, keep);
        }
    }

    public int getCurrentChapterPos() {
        return currentChapterPos;
    }

    public void setCurrentChapterPos(int currentChapterPos) {
        this.currentChapterPos = currentChapterPos;
    }

    public int getTotalChapter() {
        return totalChapter;
    }

    public BookChapterInfo.BookInfoDTO getBookInfo() {
        return bookInfo;
    }

    /** "1" when the book is finished. */
    public String getBookIsEnd() {
        return bookInfo == null ? "0" : bookInfo.getEnd();
    }

    private BookChapterInfo current() {
        return chapterMap.get(currentChapterPos);
    }

    private BookChapterInfo.ChapterInfoDTO currentChapter() {
        BookChapterInfo info = current();
        return info == null ? null : info.getChapter_info();
    }

    public String getChapterTitle() {
        BookChapterInfo.ChapterInfoDTO chapter = currentChapter();
        return chapter == null ? "" : chapter.getCharpterName();
    }

    public String getCid() {
        BookChapterInfo.ChapterInfoDTO chapter = currentChapter();
        return chapter == null ? "" : chapter.getCid();
    }

    /** The current chapter's price in coins ("?" unknown), or null when it is not for sale. */
    public String getCoinNeed() {
        BookChapterInfo info = current();
        return info == null || info.getCoin_info() == null ? null : info.getCoin_info().getCoin_need();
    }

    public boolean isChapterLock() {
        BookChapterInfo.ChapterInfoDTO chapter = currentChapter();
        return chapter != null && "0".equals(chapter.getCan_view());
    }

    /** A locked chapter of a free book: it opens by a reward video (or by coins in pay mode). */
    public boolean isVideoLock() {
        BookChapterInfo info = current();
        if (!isChapterLock() || info.getBook_info() == null) {
            return false;
        }
        int bookVip = info.getBook_info().getVip();
        return info.getChapter_info().getVip() == 1 && (bookVip == 0 || bookVip == 1);
    }

    /** A free book read in pay mode: its locked chapters are bought with coins. */
    public boolean isFreeReadPayMode() {
        BookChapterInfo info = current();
        return info != null && info.getCoin_info() != null && !TextUtils.isEmpty(info.getCoin_info().getCoin_need())
                && info.getCoin_info().isIs_free();
    }

    /** A locked chapter bought with coins (a paid book). */
    public boolean isPayLock() {
        BookChapterInfo info = current();
        return isChapterLock() && info.getCoin_info() != null && !TextUtils.isEmpty(info.getCoin_info().getCoin_need())
                && !info.getCoin_info().isIs_free();
    }

    /** A chapter can be listened to once its text is there. */
    public boolean isCanListen() {
        BookChapterInfo.ChapterInfoDTO chapter = currentChapter();
        return chapter != null && !TextUtils.isEmpty(chapter.getContent());
    }

    public boolean isShowAd() {
        BookChapterInfo.ChapterInfoDTO chapter = currentChapter();
        return chapter != null && chapter.getShow_ad() == 1;
    }

    /** The prompt that the reader's VIP runs out, if the server sent one. */
    public String getVipExpireText() {
        BookChapterInfo info = current();
        return info == null ? null : info.getExpire_vip();
    }

    public BookChapterInfo.ExpireCoinBean getCoinExpireBean() {
        BookChapterInfo info = current();
        return info == null ? null : info.getExpire_coin();
    }

    public BookChapterInfo.BookVipStay getBookVipStay() {
        BookChapterInfo info = current();
        return info == null ? null : info.getBook_vip_stay();
    }
}
