package com.norlavio.reader.baselib.net.response;

import com.norlavio.reader.baselib.net.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Unwraps the server's envelope: a success with data emits the data, anything else fails with an
 * {@link ApiException} carrying the server's code and message.
 */
public class ResponseTransformer {

    public static <T> ObservableTransformer<Response<T>, T> handleResult() {
        return upstream -> upstream.flatMap(response -> {
            if (response.isSuccess() && response.getData() != null) {
                return Observable.just(response.getData());
            }
            return Observable.error(new ApiException(response.getCode(), response.getMsg()));
        });
    }
}
