/*
 * Builds and posts the audio service's playback notification by copying each NotificationInfo into
 * a fresh NotificationParam for AudioBookNotificationWrapper. createBuilder returns a builder for
 * the caller to use, while updateNotification passes the param to the wrapper's sendNotification.
 */
package com.norlavio.reader.bookreader.audiobook;

import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * The audio service's playback notification, built by {@link AudioBookNotificationWrapper}.
 */
public class NotificationHelper {

    private final AudioBookNotificationWrapper wrapper;

    public NotificationHelper(Context context) {
        wrapper = new AudioBookNotificationWrapper(context);
    }

    /**
     * Copies field by field, so a field added to NotificationInfo shows only once it is copied
     * here too.
     */
    private static NotificationParam param(NotificationInfo info) {
        NotificationParam param = new NotificationParam();
        param.cover = info.cover;
        param.chapterTitle = info.chapterTitle;
        param.bookName = info.bookName;
        param.status = info.status;
        param.hasNext = info.hasNext;
        param.hasPrev = info.hasPrev;
        return param;
    }

    public NotificationCompat.Builder createBuilder(NotificationInfo info) {
        return wrapper.getNotification(param(info));
    }

    public void updateNotification(NotificationInfo info) {
        wrapper.sendNotification(param(info));
    }
}
