/*
 * Models one page of a "more books" list as a list of ListDTO items whose string fields mirror the
 * response keys. Only getters are offered, so the values are read as received.
 */
package com.norlavio.reader.bookstore.bean;

import java.util.List;

/**
 * One page of a "more books" list.
 */
public class BookMoreListBean {

    /**
     * Null when the response has no list; the getter returns the list itself, not a copy.
     */
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * One book entry. Field names keep the response's snake_case keys, so a renamed field would no
     * longer match its key.
     */
    public static class ListDTO {

        private String book_id;
        private String name;
        private String title;
        private String author;
        private String thumb;
        private String cover_thumb_corner;
        /**
         * Kept as text like every field here; a caller needing a number must parse it.
         */
        private String fnum;
        /**
         * Text as sent by the server; no flag is derived from it here.
         */
        private String end;
        private String label;
        private String type;
        private String listen;

        public String getBook_id() {
            return book_id;
        }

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

        public String getCover_thumb_corner() {
            return cover_thumb_corner;
        }

        public String getFnum() {
            return fnum;
        }

        public String getEnd() {
            return end;
        }

        public String getLabel() {
            return label;
        }

        public String getType() {
            return type;
        }

        public String getListen() {
            return listen;
        }
    }
}
