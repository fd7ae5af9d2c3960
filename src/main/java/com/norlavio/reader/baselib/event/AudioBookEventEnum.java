package com.norlavio.reader.baselib.event;

/**
 * What happened to the audio book that an {@link AudioEvent} reports.
 */
public enum AudioBookEventEnum {
    SHOW_LOADING, DISMISS_LOADING, UPDATE_CHAPTER, PLAYING, PROGRESS, PAUSE, RESUME, STOP, FINISH, CLOSE,
    BOOK_DOWN, LOCK_SUCCESS, PAY_LOCK, VIDEO_LOCK, VIDEO_PAY_LOCK
}
