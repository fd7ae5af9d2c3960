/*
 * Implements the "more" list model as two pass-throughs to BookStoreApi from the HttpHelper
 * singleton, one for getCateMoreBooksList and one for getMoreBooksList, both forwarding params and
 * channel as given.
 */
package com.norlavio.reader.bookstore.model;

import com.norlavio.reader.baselib.net.HttpHelper;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.bookstore.api.BookStoreApi;
import com.norlavio.reader.bookstore.bean.BookMoreListBean;
import com.norlavio.reader.bookstore.contract.IBookStoreContract;

import java.util.Map;

import io.reactivex.Observable;

public class BookStoreMoreModel implements IBookStoreContract.IBookStoreMoreModel {

    @Override
    public Observable<Response<BookMoreListBean>> getCateMoreBooksList(Map<String, String> params, int channel) {
        // The two methods differ only in which BookStoreApi endpoint they call, and both return a
        // BookMoreListBean response.
        return HttpHelper.getInstance().create(BookStoreApi.class).getCateMoreBooksList(params, channel);
    }

    @Override
    public Observable<Response<BookMoreListBean>> getMoreBooksList(Map<String, String> params, int channel) {
        return HttpHelper.getInstance().create(BookStoreApi.class).getMoreBooksList(params, channel);
    }
}
