package com.norlavio.reader.bookreader.audiobook;

/**
 * What reads the book aloud: the speech engine on the phone (BD_TTS), recorded audio from the
 * server (SERVER), or nothing running (UNKNOWN).
 */
public enum ServiceTypeEnum {
    BD_TTS, SERVER, UNKNOWN
}
