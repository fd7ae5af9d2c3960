package com.norlavio.reader.baselib.bean;

/**
 * One timed segment of a chapter's audio: start time and length.
 */
public class AudioBookChapterProgressBean {

    private double currentTime;
    private double duration;

    public double getCurrentTime() {
        return currentTime;
    }

    public double getDuration() {
        return duration;
    }
}
