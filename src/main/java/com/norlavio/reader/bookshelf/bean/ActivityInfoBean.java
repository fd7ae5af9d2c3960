package com.norlavio.reader.bookshelf.bean;

/**
 * An activity entry shown on the book shelf.
 */
public class ActivityInfoBean {

    private String activity_id;
    private String type;
    private String icon;

    public String getActivity_id() {
        return activity_id;
    }

    public String getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }
}
