/*
 * Holds one set of speech settings: mode, speaker and speed. A Builder starts from online mode,
 * the first speaker and speed 5, and build() copies its current values into a new TtsParams that
 * cannot change.
 */
package com.norlavio.reader.bookreader.tts;

import com.baidu.tts.client.TtsMode;

/**
 * How the engine speaks: mode, voice and speed (0..15, 5 normal).
 */
public class TtsParams {

    /**
     * One Builder is shared by all callers, so a value set through it stays for every later
     * build() until it is set again.
     */
    public static final Builder builder = new Builder();

    public final TtsMode mode;
    public final SpeakerEnum speaker;
    public final int speed;

    private TtsParams(TtsMode mode, SpeakerEnum speaker, int speed) {
        this.mode = mode;
        this.speaker = speaker;
        this.speed = speed;
    }

    public static class Builder {
        private TtsMode mode = TtsMode.ONLINE;
        private SpeakerEnum speaker = SpeakerEnum.SPEAKER_1;
        private int speed = 5;

        public Builder setMode(TtsMode mode) {
            this.mode = mode;
            return this;
        }

        public Builder setSpeaker(SpeakerEnum speaker) {
            this.speaker = speaker;
            return this;
        }

        public Builder setSpeed(int speed) {
            this.speed = speed;
            return this;
        }

        public TtsParams build() {
            return new TtsParams(mode, speaker, speed);
        }
    }
}
