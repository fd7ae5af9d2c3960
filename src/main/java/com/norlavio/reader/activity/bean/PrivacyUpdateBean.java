/*
 * Holds one privacy-policy change notice from the server: a time value, a title and body text, and
 * a list of titled links.
 */
package com.norlavio.reader.activity.bean;

import java.util.List;

/**
 * Privacy policy update notice: its time, text and linked points.
 */
public class PrivacyUpdateBean {

    private long time;
    private String title;
    private String content;
    /**
     * Stays null when not filled, so check it before iterating.
     */
    private List<UpdatePointBean> point;

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<UpdatePointBean> getPoint() {
        return point;
    }

    /**
     * One link of the notice: a title paired with its url.
     */
    public static class UpdatePointBean {

        private String title;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
