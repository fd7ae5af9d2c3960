package com.norlavio.reader.bookreader.audiobook;

/**
 * The sleep timer: milliseconds left (0 when it ran out or was cancelled, -2 for "stop after this
 * chapter").
 */
public class CountDownEvent {
    public long remaining;

    public CountDownEvent(long remaining) {
        this.remaining = remaining;
    }
}
