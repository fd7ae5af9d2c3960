/*
 * Holds a book's chapter catalogue: a short book header and the chapter list, each null if not
 * filled.
 */
package com.norlavio.reader.baselib.bean;

import java.util.List;

/**
 * Chapter catalog of a book.
 */
public class BookChapterListInfo {

    private BookInfoDTO book_info;
    private List<BookChapter> list;

    public BookInfoDTO getBook_info() {
        return book_info;
    }

    public List<BookChapter> getList() {
        return list;
    }

    /**
     * A different class from BookChapterInfo.BookInfoDTO despite the same name; this one adds
     * listen and isBookshelfListen and lacks author, id and several others.
     */
    public static class BookInfoDTO {

        private String name;
        private String thumb;
        private String channel;
        private String end;
        /**
         * listen and isBookshelfListen are ints, 0 when not filled.
         */
        private int listen;
        private int isBookshelfListen;

        public String getName() {
            return name;
        }

        public String getThumb() {
            return thumb;
        }

        public String getChannel() {
            return channel;
        }

        public String getEnd() {
            return end;
        }

        public int getListen() {
            return listen;
        }

        public int getIsBookshelfListen() {
            return isBookshelfListen;
        }
    }
}
