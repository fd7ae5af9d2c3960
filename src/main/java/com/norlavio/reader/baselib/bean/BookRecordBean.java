package com.norlavio.reader.baselib.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A reading-record row. type is the row type of the record list (0 book, 1 guess-like divider,
 * 2 empty placeholder) and is_rec marks recommended books; both are set on the client.
 */
public class BookRecordBean implements MultiItemEntity {

    private String book_id;
    private String book_name;
    private String author;
    private String thumb;
    private String last_read_time;
    private int chapter_sort;
    private String status;
    private String listen;
    private boolean is_rec;
    private int type;

    @Override
    public int getItemType() {
        return type;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getBook_name() {
        return book_name;
    }

    public String getAuthor() {
        return author;
    }

    public String getThumb() {
        return thumb;
    }

    public String getLast_read_time() {
        return last_read_time;
    }

    public int getChapter_sort() {
        return chapter_sort;
    }

    public String getStatus() {
        return status;
    }

    public String getListen() {
        return listen;
    }

    public boolean isIs_rec() {
        return is_rec;
    }

    public void setIs_rec(boolean is_rec) {
        this.is_rec = is_rec;
    }

    public void setType(int type) {
        this.type = type;
    }
}
