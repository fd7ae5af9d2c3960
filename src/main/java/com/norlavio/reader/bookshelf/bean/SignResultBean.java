/*
 * Wraps the sign-in result in one nested object; its coin counts are ints that read 0 when the
 * server omits them.
 */
package com.norlavio.reader.bookshelf.bean;

/**
 * Sign-in answer; ret_msg holds the result shown in the success dialog.
 */
public class SignResultBean {

    /**
     * Null when the answer has no ret_msg.
     */
    private ResultBean ret_msg;

    public ResultBean getRet_msg() {
        return ret_msg;
    }

    public static class ResultBean {
        private String title;
        private int coin;
        private int double_coin;
        private int next_coin;

        public String getTitle() {
            return title;
        }

        public int getCoin() {
            return coin;
        }

        public int getDouble_coin() {
            return double_coin;
        }

        public int getNext_coin() {
            return next_coin;
        }
    }
}
