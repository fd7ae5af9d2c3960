/*
 * Implements the navigation list model with a single pass-through. It gets BookStoreApi from the
 * HttpHelper singleton and returns its getHomeNaviBooksList Observable for the given params and
 * channel without subscribing.
 */
package com.norlavio.reader.bookstore.model;

import com.norlavio.reader.baselib.net.HttpHelper;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.bookstore.api.BookStoreApi;
import com.norlavio.reader.bookstore.bean.BookMoreListBean;
import com.norlavio.reader.bookstore.contract.IBookStoreNaviContract;

import java.util.Map;

import io.reactivex.Observable;

public class BookStoreNaviModel implements IBookStoreNaviContract.IBookStoreNavigationModel {

    @Override
    public Observable<Response<BookMoreListBean>> getHomeNaviBooksList(Map<String, String> params, int channel) {
        return HttpHelper.getInstance().create(BookStoreApi.class).getHomeNaviBooksList(params, channel);
    }
}
