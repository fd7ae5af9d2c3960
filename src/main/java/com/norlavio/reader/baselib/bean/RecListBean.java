/*
 * Holds a list of DataBean recommendations, each with a book id, name, title, cover thumb and
 * label, all strings with getters only.
 */
package com.norlavio.reader.baselib.bean;

import java.util.List;

/**
 * Recommended books.
 */
public class RecListBean {

    /**
     * null when the answer had no list, so check it before iterating.
     */
    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    public static class DataBean {

        private String book_id;
        private String book_name;
        private String title;
        private String cover_thumb;
        private String label;

        public String getBook_id() {
            return book_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public String getTitle() {
            return title;
        }

        public String getCover_thumb() {
            return cover_thumb;
        }

        public String getLabel() {
            return label;
        }
    }
}
