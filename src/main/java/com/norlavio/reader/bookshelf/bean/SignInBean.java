/*
 * Data holder for sign-in information: two strings and a list of SignListBean entries, each
 * carrying a date string plus int status and gain values. The fields are package-private with
 * plain accessors and no checks, so everything starts as null or 0 until set.
 */
package com.norlavio.reader.bookshelf.bean;

import java.util.List;

public class SignInBean {

    String open_sub;
    String text;
    /**
     * Null until setList is called, and the setter keeps the caller's list reference.
     */
    List<SignListBean> list;

    public List<SignListBean> getList() {
        return list;
    }

    public String getOpen_sub() {
        return open_sub;
    }

    public String getText() {
        return text;
    }

    public void setList(List<SignListBean> list) {
        this.list = list;
    }

    public void setOpen_sub(String open_sub) {
        this.open_sub = open_sub;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static class SignListBean {

        String date;
        /**
         * Defaults to 0 when never set.
         */
        int status;
        /**
         * Defaults to 0 when never set.
         */
        int gain;

        public String getDate() {
            return date;
        }

        public int getGain() {
            return gain;
        }

        public int getStatus() {
            return status;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setGain(int gain) {
            this.gain = gain;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
