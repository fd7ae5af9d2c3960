package me.goldze.mvvmhabit.http;

/**
 * A failed request: the HTTP or business code and the message to show.
 */
public class ResponseThrowable extends Exception {
    public int code;
    public String responseMessage;

    public ResponseThrowable(Throwable throwable, int code, String responseMessage) {
        super(responseMessage, throwable);
        this.code = code;
        this.responseMessage = responseMessage;
    }
}
