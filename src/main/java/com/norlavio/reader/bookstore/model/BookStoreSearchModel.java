/*
 * Implements the search model as three pass-throughs to BookStoreApi from the HttpHelper
 * singleton: chapter info for a book, search results, and hot search keys. Each call returns the
 * API's Observable without subscribing.
 */
package com.norlavio.reader.bookstore.model;

import com.norlavio.reader.baselib.bean.BookChapterListInfo;
import com.norlavio.reader.baselib.net.HttpHelper;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.bookstore.api.BookStoreApi;
import com.norlavio.reader.bookstore.bean.BookSearchHotBean;
import com.norlavio.reader.bookstore.bean.BookSearchResultBean;
import com.norlavio.reader.bookstore.contract.IBookStoreContract;

import java.util.Map;

import io.reactivex.Observable;

public class BookStoreSearchModel implements IBookStoreContract.IBookStoreSearchActivityModel {

    @Override
    public Observable<Response<BookChapterListInfo>> getBookChapterInfo(Map<String, String> params) {
        // There is no channel argument and no other argument besides the map, so whatever names
        // the book or the query must already be inside params.
        return HttpHelper.getInstance().create(BookStoreApi.class).getBookChapterInfo(params);
    }

    @Override
    public Observable<Response<BookSearchResultBean>> getSearchResult(Map<String, String> params) {
        return HttpHelper.getInstance().create(BookStoreApi.class).getSearchResult(params);
    }

    @Override
    public Observable<Response<BookSearchHotBean>> getSearchHot(Map<String, String> params) {
        return HttpHelper.getInstance().create(BookStoreApi.class).getSearchHot(params);
    }
}
