package com.norlavio.reader.bookreader.audiobook;

import android.graphics.Bitmap;

import com.norlavio.reader.baselib.event.TtsStatusEnum;

/**
 * The content of the playback notification that {@link AudioBookNotificationWrapper} builds.
 */
public class NotificationParam {
    public Bitmap cover;
    public String chapterTitle;
    public String bookName;
    public TtsStatusEnum status;
    public boolean hasPrev;
    public boolean hasNext;
}
