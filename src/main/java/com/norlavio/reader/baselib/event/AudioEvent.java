package com.norlavio.reader.baselib.event;

import com.norlavio.reader.baselib.bean.BookChapterInfo;

/**
 * EventBus event of the audio-book player: what happened, the speech state, and where in which book.
 */
public class AudioEvent {

    public AudioBookEventEnum eventType;
    public TtsStatusEnum ttsStatus;
    public BookChapterInfo chapterInfo;
    public String bookId;
    /** Zero-based chapter index. */
    public int chapterIndex;
    /** Character offset of the spoken text in the chapter. */
    public int chapterOffset;
    /** Length in characters of the text being spoken from chapterOffset on. */
    public int speakLength;
    /** Spoken share of the chapter, 0..1. */
    public float progress;
    public boolean nextEnabled;
    public boolean preEnabled;

    public AudioEvent(AudioBookEventEnum eventType) {
        this.eventType = eventType;
    }

    public AudioEvent(AudioBookEventEnum eventType, TtsStatusEnum ttsStatus, BookChapterInfo chapterInfo) {
        this.eventType = eventType;
        this.ttsStatus = ttsStatus;
        this.chapterInfo = chapterInfo;
    }

    public void setPlayContent(boolean nextEnabled, boolean preEnabled) {
        this.nextEnabled = nextEnabled;
        this.preEnabled = preEnabled;
    }

    @Override
    public String toString() {
        return "AudioEvent{" + eventType + ", " + ttsStatus + ", book " + bookId + ", chapter " + chapterIndex
                + ", offset " + chapterOffset + ", progress " + progress + "}";
    }
}
