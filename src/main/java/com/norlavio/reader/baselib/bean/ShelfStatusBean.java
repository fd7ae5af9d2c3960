package com.norlavio.reader.baselib.bean;

/**
 * Answer of a book shelf change: ret_status "1" is done.
 */
public class ShelfStatusBean {

    private String ret_status;

    public String getRet_status() {
        return ret_status;
    }
}
