package com.norlavio.reader.baselib.db;

/**
 * Where the user last was in a book: chapter (0-based) and the offset in it, and for listening the
 * length being spoken; voiceMode tells a listened book from a read one. Name and cover are kept for
 * the store's "continue" card.
 */
public class ReadRecordEntity {

    private String bookId;
    private int chapterIndex;
    private int chapterOffset;
    private int speakLength;
    private boolean voiceMode;
    private String bookName;
    private String coverThumb;
    private long updateTime;

    public ReadRecordEntity() {
    }

    public ReadRecordEntity(String bookId, int chapterIndex, int chapterOffset, int speakLength, boolean voiceMode) {
        this.bookId = bookId;
        this.chapterIndex = chapterIndex;
        this.chapterOffset = chapterOffset;
        this.speakLength = speakLength;
        this.voiceMode = voiceMode;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public int getChapterOffset() {
        return chapterOffset;
    }

    public int getSpeakLength() {
        return speakLength;
    }

    public boolean isVoiceMode() {
        return voiceMode;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getCoverThumb() {
        return coverThumb;
    }

    public void setCoverThumb(String coverThumb) {
        this.coverThumb = coverThumb;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
