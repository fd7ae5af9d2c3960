package com.norlavio.reader.baselib.bean;

import java.io.Serializable;

/**
 * A bottom bar tab. The built-in tabs use the local images (defaultImg, defaultSelectImg); the
 * appended server tab has icon urls and the title of its page.
 */
public class TabBarBean implements Serializable {

    private String text;
    private String iconPath;
    private String selectedIconPath;
    private String page_title;
    private int defaultImg;
    private int defaultSelectImg;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getSelectedIconPath() {
        return selectedIconPath;
    }

    public String getPage_title() {
        return page_title;
    }

    public int getDefaultImg() {
        return defaultImg;
    }

    public void setDefaultImg(int defaultImg) {
        this.defaultImg = defaultImg;
    }

    public int getDefaultSelectImg() {
        return defaultSelectImg;
    }

    public void setDefaultSelectImg(int defaultSelectImg) {
        this.defaultSelectImg = defaultSelectImg;
    }
}
