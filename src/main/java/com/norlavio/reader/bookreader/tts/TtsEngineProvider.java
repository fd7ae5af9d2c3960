/*
 * Wraps the Baidu SpeechSynthesizer behind the TtsEngine interface. init stores the listener, sets
 * speaker and speed, starts the synthesizer and reports its return code. Later commands act on
 * that synthesizer, and its callbacks come back through this object to the same listener.
 * synthesizer is null before init and after release, so commands in those windows do nothing.
 */
package com.norlavio.reader.bookreader.tts;

import android.content.Context;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;

/**
 * The app's speech engine: Baidu TTS.
 */
public class TtsEngineProvider {

    /**
     * Builds a new engine on every call and caches nothing, so the caller keeps the instance it
     * gets and releases it.
     */
    public static TtsEngine getInstance() {
        return new BaiduTtsEngine();
    }

    private static class BaiduTtsEngine implements TtsEngine, SpeechSynthesizerListener {
        private SpeechSynthesizer synthesizer;
        private TtsListener listener;

        @Override
        public void init(Context context, TtsParams params, TtsListener listener) {
            this.listener = listener;
            synthesizer = SpeechSynthesizer.getInstance();
            synthesizer.setContext(context);
            synthesizer.setSpeechSynthesizerListener(this);
            // Speaker and speed are set before initTts. Speed goes in as its decimal string, so 5
            // becomes "5".
            synthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, params.speaker.type);
            synthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, String.valueOf(params.speed));
            int code = synthesizer.initTts(params.mode);
            // A code of 0 reports "ok"; any other code is passed through as is, so -1 gives "init
            // failed: -1". synthesizer stays set either way, so later calls still reach it.
            listener.onInit(code, code == 0 ? "ok" : "init failed: " + code);
        }

        @Override
        public void speak(String text, String utteranceId) {
            if (synthesizer != null) {
                synthesizer.speak(text, utteranceId);
            }
        }

        @Override
        public void pause(boolean isAuto) {
            // The listener hears about a pause only when the synthesizer returns 0; resume and
            // stop follow the same rule.
            if (synthesizer != null && synthesizer.pause() == 0) {
                listener.onPause(isAuto);
            }
        }

        @Override
        public void resume() {
            if (synthesizer != null && synthesizer.resume() == 0) {
                listener.onResume();
            }
        }

        @Override
        public void stop() {
            if (synthesizer != null && synthesizer.stop() == 0) {
                listener.onStopped();
            }
        }

        @Override
        public void setSpeed(int speed) {
            if (synthesizer != null) {
                synthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, String.valueOf(speed));
            }
        }

        @Override
        public void setSpeaker(SpeakerEnum speaker) {
            if (synthesizer != null) {
                synthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, speaker.type);
            }
        }

        @Override
        public void release() {
            if (synthesizer != null) {
                synthesizer.release();
                // Nulling it turns every later command into a no-op until init runs again.
                synthesizer = null;
            }
        }

        @Override
        public void onSynthesizeStart(String utteranceId) {
            listener.onSynthesizeStart(utteranceId);
        }

        @Override
        public void onSynthesizeDataArrived(String utteranceId, byte[] data, int progress) {
            // The synthesizer's data-arrived callback reaches the listener as onSpeechData, with
            // the same bytes and progress.
            listener.onSpeechData(utteranceId, data, progress);
        }

        @Override
        public void onSynthesizeFinish(String utteranceId) {
            listener.onSynthesizeFinish(utteranceId);
        }

        @Override
        public void onSpeechStart(String utteranceId) {
            listener.onSpeechStart(utteranceId);
        }

        @Override
        public void onSpeechProgressChanged(String utteranceId, int progress) {
            listener.onSpeechProgressChanged(utteranceId, progress);
        }

        @Override
        public void onSpeechFinish(String utteranceId) {
            listener.onSpeechFinish(utteranceId);
        }

        @Override
        public void onError(String utteranceId, SpeechError error) {
            // The SpeechError is unpacked into its code and description, so the listener never
            // sees the Baidu type.
            listener.onError(utteranceId, error.code, error.description);
        }
    }
}
