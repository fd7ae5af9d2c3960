package com.norlavio.reader.bookreader.tts;

/**
 * What the speech engine tells its user; utterances are named by the id given to speak().
 */
public interface TtsListener {
    /** code 0: ready. */
    void onInit(int code, String message);

    void onSynthesizeStart(String utteranceId);

    void onSynthesizeFinish(String utteranceId);

    void onSpeechStart(String utteranceId);

    void onSpeechProgressChanged(String utteranceId, int index);

    void onSpeechFinish(String utteranceId);

    void onError(String utteranceId, int errorCode, String errorDesc);

    void onStopped();

    void onSpeechData(String utteranceId, byte[] data, int progress);

    void onPause(boolean isAuto);

    void onResume();
}
