package com.norlavio.reader.bookreader.audiobook;

/**
 * A choice of the audio player (a speed, a sleep time, a voice): its key, the value it sets (the
 * key) and the label shown for it.
 */
public class AudioBookKV {
    public String key;
    public String value;
    public String label;

    public AudioBookKV(String key, String label) {
        this.key = key;
        this.value = key;
        this.label = label;
    }
}
