/** Stand-in for the Baidu TTS SDK (not served): a small working replacement written from the app's calls. */
package com.baidu.tts.client;

/** Where speech is made: online, offline or both. */
public enum TtsMode {
    ONLINE, OFFLINE, MIX
}
