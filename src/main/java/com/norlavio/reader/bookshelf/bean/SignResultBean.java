package com.norlavio.reader.bookshelf.bean;

/**
 * Sign-in answer; ret_msg holds the result shown in the success dialog.
 */
public class SignResultBean {

    private ResultBean ret_msg;

    public ResultBean getRet_msg() {
        return ret_msg;
    }

    public static class ResultBean {

    }
}
