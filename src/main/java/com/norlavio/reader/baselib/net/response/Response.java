package com.norlavio.reader.baselib.net.response;

/**
 * The reader server's envelope: {"code": 200, "msg": "...", "data": ...}. Code 200 is success.
 */
public class Response<T> {

    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
