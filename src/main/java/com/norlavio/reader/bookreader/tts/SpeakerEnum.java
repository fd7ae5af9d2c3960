/*
 * Lists five selectable speaker voices, each pairing a short string code with a display label, and
 * turns a stored code back into its constant.
 */
package com.norlavio.reader.bookreader.tts;

import android.text.TextUtils;

public enum SpeakerEnum {
    SPEAKER_1("0", "温柔淑女音"),
    SPEAKER_2("1", "普通青年音"),
    SPEAKER_3("2", "开朗青年音"),
    SPEAKER_4("3", "磁性青叔音"),
    SPEAKER_5("4", "甜美少女音");

    SpeakerEnum(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String type;
    public String name;

    /**
     * Checks speaker against each code in turn using null-tolerant TextUtils.equals, so "3" gives
     * SPEAKER_4, while null or an unknown code such as "9" falls back to SPEAKER_1.
     */
    public static SpeakerEnum mapOf(String speaker) {
        if (TextUtils.equals(speaker, SPEAKER_1.type)) {
            return SPEAKER_1;
        } else if (TextUtils.equals(speaker, SPEAKER_2.type)) {
            return SPEAKER_2;
        } else if (TextUtils.equals(speaker, SPEAKER_3.type)) {
            return SPEAKER_3;
        } else if (TextUtils.equals(speaker, SPEAKER_4.type)) {
            return SPEAKER_4;
        } else if (TextUtils.equals(speaker, SPEAKER_5.type)) {
            return SPEAKER_5;
        } else return SPEAKER_1;
    }

}
