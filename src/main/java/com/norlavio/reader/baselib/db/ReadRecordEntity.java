package com.norlavio.reader.baselib.db;

/**
 * One book's last read or listened position: zero-based chapter index and character offset in it.
 * voiceMode marks a position saved by the audio-book player.
 */
public class ReadRecordEntity {

    private String bookId;
    private int chapterIndex;
    private int chapterOffset;
    private int speakLength;
    private boolean voiceMode;
    private String coverThumb;
    private String bookName;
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

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public int getChapterOffset() {
        return chapterOffset;
    }

    public void setChapterOffset(int chapterOffset) {
        this.chapterOffset = chapterOffset;
    }

    public int getSpeakLength() {
        return speakLength;
    }

    public void setSpeakLength(int speakLength) {
        this.speakLength = speakLength;
    }

    public boolean isVoiceMode() {
        return voiceMode;
    }

    public void setVoiceMode(boolean voiceMode) {
        this.voiceMode = voiceMode;
    }

    public String getCoverThumb() {
        return coverThumb;
    }

    public void setCoverThumb(String coverThumb) {
        this.coverThumb = coverThumb;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
