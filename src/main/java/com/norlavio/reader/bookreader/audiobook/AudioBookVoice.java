package com.norlavio.reader.bookreader.audiobook;

/**
 * A voice of the speech engine: its id (the key), the engine's code for it, gender (0 female,
 * 1 male) and source engine.
 */
public class AudioBookVoice extends AudioBookKV {
    public String id;
    public String voiceCode;
    public int gender;
    public String source;

    public AudioBookVoice(String id, String name) {
        super(id, name);
        this.id = id;
    }
}
