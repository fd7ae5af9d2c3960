/*
 * Holds one recommended book entry as the nested ListDTO: id, name, title, cover thumb and
 * description, all strings with getters only. GuessBookListBean carries pages of these entries in
 * its list.
 */
package com.norlavio.reader.baselib.bean;

/**
 * Recommended book list (guess you like) of the audio book cover.
 */
public class BookStoreConfigBean {


    public static class ListDTO {

        private String id;
        private String name;
        private String title;
        private String thumb;
        private String book_desc;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getBook_desc() {
            return book_desc;
        }
    }
}
