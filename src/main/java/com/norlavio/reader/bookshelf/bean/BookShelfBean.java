/*
 * Wraps the shelf's book list as the server sends it, and list stays null when the field is
 * absent. Each book implements the adapter library's MultiItemEntity, so a multi-type adapter
 * picks each row's layout from the client-set type.
 */
package com.norlavio.reader.bookshelf.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * The book shelf.
 */
public class BookShelfBean {

    /**
     * Null when the answer has no list, so callers check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A shelf book. type (row type) and edit (checked in edit mode) are set on the client.
     */
    public static class ListBean implements MultiItemEntity {

        private String book_id;
        private String book_name;
        private String cover_thumb;
        private int last_chapter_sort;
        private String listen;
        private String status;
        /**
         * 0 until setType is called, so rows are of type 0 by default.
         */
        private int type;
        /**
         * Starts unchecked for each parsed book.
         */
        private boolean edit;

        @Override
        public int getItemType() {
            // The row type comes from the client-set field, not from any server field.
            return type;
        }

        public String getBook_id() {
            return book_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public String getCover_thumb() {
            return cover_thumb;
        }

        public int getLast_chapter_sort() {
            return last_chapter_sort;
        }

        public String getListen() {
            return listen;
        }

        public String getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isEdit() {
            return edit;
        }

        public void setEdit(boolean edit) {
            this.edit = edit;
        }
    }
}
