package com.norlavio.reader.baselib.bean;

/**
 * Order state: status 1 is paid. balance is the coin balance after it.
 */
public class OrderCheckBean {

    private int status;
    private int balance;

    public int getStatus() {
        return status;
    }

    public int getBalance() {
        return balance;
    }
}
