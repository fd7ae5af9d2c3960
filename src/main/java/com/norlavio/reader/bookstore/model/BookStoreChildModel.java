/*
 * Implements the channel page model by passing each request straight to BookStoreApi, taken from
 * the HttpHelper singleton. The params map and channel go through unchanged, and nothing is cached
 * or mapped.
 */
package com.norlavio.reader.bookstore.model;

import com.norlavio.reader.baselib.net.HttpHelper;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.bookstore.api.BookStoreApi;
import com.norlavio.reader.bookstore.bean.BookStoreConfigBean;
import com.norlavio.reader.bookstore.bean.GuessBookListBean;
import com.norlavio.reader.bookstore.contract.IBookStoreChildContract;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class BookStoreChildModel implements IBookStoreChildContract.IBookStoreChildModel {

    @Override
    public Observable<Response<List<BookStoreConfigBean>>> getBookStoreConfig(Map<String, String> params, int channel) {
        // A service instance is obtained on every call, and nothing here subscribes to the
        // returned Observable.
        return HttpHelper.getInstance().create(BookStoreApi.class).getBookStoreConfig(params, channel);
    }

    @Override
    public Observable<Response<GuessBookListBean>> getGuessListBooks(Map<String, String> params, int channel) {
        return HttpHelper.getInstance().create(BookStoreApi.class).getGuessListBooks(params, channel);
    }
}
