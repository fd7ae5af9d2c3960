/*
 * Plain data holder for a page of reading records: a total page count, two lists of
 * BookRecordBean, and a list of DayRecBean book entries. It has no logic beyond getters and
 * setters. Each setter stores the list reference it is given, and each getter returns that same
 * reference. Every field starts as null or 0 until set, except DayRecBean.labelList.
 */
package com.norlavio.reader.bookshelf.bean;

import com.norlavio.reader.baselib.bean.BookRecordBean;

import java.util.ArrayList;
import java.util.List;

public class RecordListBean {

    /**
     * Stays 0 until setTotal_page is called, so a caller cannot tell an unset value from a real
     * zero.
     */
    private int total_page;
    /**
     * Null until setList is called. Callers iterating it must handle null.
     */
    private List<BookRecordBean> list;
    /**
     * Null until setRec_list is called. It is held separately from list, although both hold the
     * same element type.
     */
    private List<BookRecordBean> rec_list;
    /**
     * Null until setDay_rec is called.
     */
    private List<DayRecBean> day_rec;

    public List<DayRecBean> getDay_rec() {
        return day_rec;
    }

    public void setDay_rec(List<DayRecBean> day_rec) {
        this.day_rec = day_rec;
    }

    public List<BookRecordBean> getList() {
        return list;
    }

    public List<BookRecordBean> getRec_list() {
        return rec_list;
    }

    public void setRec_list(List<BookRecordBean> rec_list) {
        this.rec_list = rec_list;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public void setList(List<BookRecordBean> list) {
        this.list = list;
    }

    /**
     * Static nested type, so instances are created without a RecordListBean. The fields have no
     * access modifier, so classes in this package can read and write them directly.
     */
    public static class DayRecBean {

        /**
         * The only field here with a starting value. A new DayRecBean returns an empty, non-null
         * list from getLabelList.
         */
        List<String> labelList = new ArrayList<>();
        String author;
        String book_id;
        String channel;
        String label;
        String name;
        String thumb;
        String title;

        public String getAuthor() {
            return author;
        }

        public String getBook_id() {
            return book_id;
        }

        public String getChannel() {
            return channel;
        }

        public String getLabel() {
            return label;
        }

        public List<String> getLabelList() {
            return labelList;
        }

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public void setBook_id(String book_id) {
            this.book_id = book_id;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        /**
         * Replaces the starting empty list outright. Passing null makes getLabelList return null
         * afterwards.
         */
        public void setLabelList(List<String> labelList) {
            this.labelList = labelList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
