package com.norlavio.reader.bookreader.audiobook;

/**
 * Whether the audio service has started (its notification and speech engine are up).
 */
public class ServiceState {
    private static final ServiceState INSTANCE = new ServiceState();
    public volatile boolean running;

    public static ServiceState getInstance() {
        return INSTANCE;
    }
}
