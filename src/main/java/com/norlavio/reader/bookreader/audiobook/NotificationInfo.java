/*
 * Snapshot of what the playback notification shows: cover, titles, play state, and whether
 * previous and next controls apply. Its fields cannot be reassigned, so a new one is made for each
 * update.
 */
package com.norlavio.reader.bookreader.audiobook;

import android.graphics.Bitmap;

import com.norlavio.reader.baselib.event.TtsStatusEnum;

/**
 * What the playback notification shows.
 */
public class NotificationInfo {
    public final Bitmap cover;
    public final String chapterTitle;
    public final String bookName;
    public final TtsStatusEnum status;
    public final boolean hasNext;
    public final boolean hasPrev;

    public NotificationInfo(Bitmap cover, String chapterTitle, String bookName, TtsStatusEnum status,
                            boolean hasNext, boolean hasPrev) {
        this.cover = cover;
        this.chapterTitle = chapterTitle;
        this.bookName = bookName;
        this.status = status;
        this.hasNext = hasNext;
        this.hasPrev = hasPrev;
    }
}
