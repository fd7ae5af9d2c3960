package com.norlavio.reader.baselib.bean;

import java.util.List;

/**
 * Server voice data of one chapter: the timed segments of its audio.
 */
public class AudioBookChapterBean {

    private List<AudioBookChapterProgressBean> progressList;

    public List<AudioBookChapterProgressBean> getProgressLists() {
        return progressList;
    }

    public List<AudioBookChapterProgressBean> getProgressList() {
        return progressList;
    }
}
