/*
 * Chapter unlock reply: only the server's message is read.
 */
package com.norlavio.reader.bookreader.bean;

/**
 * Chapter unlock answer.
 */
public class UnLockBean {

    private String unlock_msg;

    public String getUnlock_msg() {
        return unlock_msg;
    }
}
