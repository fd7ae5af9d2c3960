/** Stand-in for the Baidu TTS SDK (not served): a small working replacement written from the app's calls. */
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * The speech engine without sound: utterances are queued and "spoken" one after the other on the
 * main thread, each taking a time that grows with its length and the speed set; the listener hears
 * each one synthesized, started, progressing and finished, so a player moves on as it would.
 * pause() holds the queue, resume() goes on, stop() drops it.
 */
public class SpeechSynthesizer {

    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_SPEED = "spd";
    /** Time one character takes at speed 5 (the normal speed). */
    public static final long CHAR_MILLIS = 20;
    private static SpeechSynthesizer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayDeque<String[]> queue = new ArrayDeque<>();
    private final Map<String, String> params = new HashMap<>();
    private SpeechSynthesizerListener listener;
    private String[] speaking;
    private boolean paused;
    private final Runnable finishCurrent = this::finishCurrent;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setParam(String key, String value) {
        params.put(key, value);
        return 0;
    }

    /** 0: ready. */
    public int initTts(TtsMode mode) {
        return 0;
    }

    public int speak(String text, String utteranceId) {
        queue.add(new String[]{text == null ? "" : text, utteranceId});
        handler.post(this::next);
        return 0;
    }

    private void next() {
        if (paused || speaking != null || queue.isEmpty() || listener == null) {
            return;
        }
        speaking = queue.poll();
        String id = speaking[1];
        listener.onSynthesizeStart(id);
        listener.onSynthesizeFinish(id);
        listener.onSpeechStart(id);
        handler.postDelayed(finishCurrent, duration(speaking[0]));
    }

    private long duration(String text) {
        int speed = 5;
        try {
            speed = Math.max(1, Integer.parseInt(params.getOrDefault(PARAM_SPEED, "5")));
        } catch (NumberFormatException ignored) {
        }
        return Math.max(1, text.length() * CHAR_MILLIS * 5 / speed);
    }

    private void finishCurrent() {
        String[] done = speaking;
        speaking = null;
        if (done != null && listener != null) {
            listener.onSpeechProgressChanged(done[1], done[0].length());
            listener.onSpeechFinish(done[1]);
        }
        next();
    }

    public int pause() {
        paused = true;
        handler.removeCallbacks(finishCurrent);
        return 0;
    }

    public int resume() {
        paused = false;
        if (speaking != null) {
            handler.postDelayed(finishCurrent, duration(speaking[0]));
        } else {
            handler.post(this::next);
        }
        return 0;
    }

    public int stop() {
        queue.clear();
        speaking = null;
        paused = false;
        handler.removeCallbacks(finishCurrent);
        return 0;
    }

    public void release() {
        stop();
        listener = null;
    }
}
