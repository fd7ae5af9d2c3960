package me.goldze.mvvmhabit.http;

/**
 * The envelope of every API answer: {"code": 200, "message": "...", "result": ...}. Code 200 is
 * success; any other code is a business failure whose text is in message.
 */
public class BaseResponse<T> {
    public static final int CODE_OK = 200;

    private int code;
    private String message;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }

    public boolean isOk() {
        return code == CODE_OK;
    }
}
