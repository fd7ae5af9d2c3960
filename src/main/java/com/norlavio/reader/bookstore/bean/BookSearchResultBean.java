/*
 * Models a search result page as a list of books. Each book's fields keep the response's
 * snake_case keys and are read through getters only.
 */
package com.norlavio.reader.bookstore.bean;

import java.util.List;

/**
 * Search results.
 */
public class BookSearchResultBean {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * One found book; field names must stay as the response keys to be filled.
     */
    public static class ListDTO {

        private String book_id;
        private String book_name;
        private String cover_thumb;
        private String intro;
        private String author;
        /**
         * A ready-made display string, not a number.
         */
        private String font_num_str;
        /**
         * Text, not a boolean; a caller comparing it must know the server's values.
         */
        private String is_end;
        private String tags;
        private String category_str;

        public String getBook_id() {
            return book_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public String getCover_thumb() {
            return cover_thumb;
        }

        public String getIntro() {
            return intro;
        }

        public String getAuthor() {
            return author;
        }

        public String getFont_num_str() {
            return font_num_str;
        }

        public String getIs_end() {
            return is_end;
        }

        public String getTags() {
            return tags;
        }

        public String getCategory_str() {
            return category_str;
        }
    }
}
