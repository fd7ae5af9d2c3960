package com.norlavio.reader.baselib.bean;

/**
 * Book channel ids, the "sex" value of a store channel: 1 men, 2 women, 3 publishing, 6 audio books.
 */
public class BookConstant {

    public static final int CHANNEL_MAN = 1;
    public static final int CHANNEL_WOMAN = 2;
    public static final int CHANNEL_PUBLISHING = 3;
    public static final int CHANNEL_LISTEN = 6;
}
