/** Stand-in for the Baidu TTS SDK (not served): a small working replacement written from the app's calls. */
package com.baidu.tts.client;

public class SpeechError {
    public int code;
    public String description;

    public SpeechError(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
