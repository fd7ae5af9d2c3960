/*
 * Holds the book detail reply: the book's info, whether it is on the user's shelf, and VIP display
 * strings, all read-only after parsing. Most values stay the server's strings, so flags such as
 * end, status and vip are text rather than booleans or numbers.
 */
package com.norlavio.reader.bookreader.bean;

/**
 * Book detail page data.
 */
public class BookProfileBean {

    private BookInfoBean bookInfo;
    /**
     * An int, not a boolean, so callers compare it against the server's values.
     */
    private int isShelf;
    private String user_vip_bg;
    private String user_vip_button;

    public BookInfoBean getBookInfo() {
        return bookInfo;
    }

    public int getIsShelf() {
        return isShelf;
    }

    public String getUser_vip_bg() {
        return user_vip_bg;
    }

    public String getUser_vip_button() {
        return user_vip_button;
    }

    public static class BookInfoBean {

        private String name;
        private String title;
        private String author;
        private String thumb;
        private String label;
        private String end;
        private String fnum_w;
        private String status;
        private String vip;

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }

        public String getThumb() {
            return thumb;
        }

        public String getLabel() {
            return label;
        }

        public String getEnd() {
            return end;
        }

        public String getFnum_w() {
            return fnum_w;
        }

        public String getStatus() {
            return status;
        }

        public String getVip() {
            return vip;
        }
    }
}
