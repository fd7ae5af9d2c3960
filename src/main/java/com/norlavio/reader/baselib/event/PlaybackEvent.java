package com.norlavio.reader.baselib.event;

import com.norlavio.reader.baselib.bean.BookChapterInfo;

/**
 * An {@link AudioEvent} posted by the audio-book service, with where it is in the book: subscribers of
 * AudioEvent receive it too.
 */
public class PlaybackEvent extends AudioEvent {

    public PlaybackEvent(AudioBookEventEnum eventType, TtsStatusEnum ttsStatus, String bookId, int chapterIndex,
                         int chapterOffset, int speakLength, BookChapterInfo chapterInfo) {
        super(eventType, ttsStatus, chapterInfo);
        this.bookId = bookId;
        this.chapterIndex = chapterIndex;
        this.chapterOffset = chapterOffset;
        this.speakLength = speakLength;
    }

    public void setChapterNavigation(boolean nextEnabled, boolean preEnabled) {
        setPlayContent(nextEnabled, preEnabled);
    }
}
