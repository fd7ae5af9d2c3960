package com.norlavio.reader.bookreader.audiobook;

/**
 * The audio service changed the sleep timer (0 none, -2 stop after this chapter): a
 * {@link CountDownEvent}, so the player shows it as one.
 */
public class SleepTimerEvent extends CountDownEvent {
    public SleepTimerEvent(Long remaining) {
        super(remaining);
    }
}
