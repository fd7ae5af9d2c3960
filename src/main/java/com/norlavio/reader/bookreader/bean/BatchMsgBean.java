package com.norlavio.reader.bookreader.bean;

/**
 * Batch purchase answer: ret_code 1 is done.
 */
public class BatchMsgBean {

    private int ret_code;
    private String ret_msg;

    public int getRet_code() {
        return ret_code;
    }

    public String getRet_msg() {
        return ret_msg;
    }
}
