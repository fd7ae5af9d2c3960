package com.norlavio.reader.bookreader.tts;

import android.content.Context;

/**
 * The speech engine that reads a book aloud.
 */
public interface TtsEngine {
    void init(Context context, TtsParams params, TtsListener listener);

    void speak(String text, String utteranceId);

    /** isAuto: a pause the app made (call, focus loss), which it may undo itself. */
    void pause(boolean isAuto);

    void resume();

    void stop();

    void setSpeed(int speed);

    void setSpeaker(SpeakerEnum speaker);

    void release();
}
