/*
 * Chapter purchase reply: the coin balance as returned and the server's message.
 */
package com.norlavio.reader.bookreader.bean;

/**
 * Chapter purchase answer.
 */
public class LockBean {

    private int coin_balance;
    private String ret_msg;

    public int getCoin_balance() {
        return coin_balance;
    }

    public String getRet_msg() {
        return ret_msg;
    }
}
