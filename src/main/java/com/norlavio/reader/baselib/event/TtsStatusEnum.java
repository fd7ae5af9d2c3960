package com.norlavio.reader.baselib.event;

/**
 * The state of the speech engine reading a book.
 */
public enum TtsStatusEnum {
    IDLE, PLAYING, PAUSE, PAUSE_AUTO_RESUME, COMPLETE, PLAYING_ERROR
}
