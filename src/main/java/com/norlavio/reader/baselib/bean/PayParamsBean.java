/*
 * A mutable holder that the caller fills field by field before a payment request. Every value,
 * including price and sort, is a String, and any field that is not set stays null.
 */
package com.norlavio.reader.baselib.bean;

/**
 * Request parameters of a cash payment (source, amount, book, chapter, batch).
 */
public class PayParamsBean {

    private String source;
    /**
     * price is kept as text, so any parsing or formatting of the amount happens outside this
     * class.
     */
    private String price;
    private String book_id;
    private String chapter_id;
    private String sort;
    /**
     * The setters do no validation, so empty or null values pass through unchanged.
     */
    private String batch_id;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getBatch_id() {
        return batch_id;
    }

    public void setBatch_id(String batch_id) {
        this.batch_id = batch_id;
    }
}
