/*
 * Implements the tag page's model by forwarding each call to the Retrofit service that HttpHelper
 * creates for the category API. The interface implemented here is also named BookCategoryApi, so
 * the service is referred to by its full name.
 */
package com.norlavio.reader.bookcategory.model;

import com.norlavio.reader.baselib.net.HttpHelper;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.bookcategory.bean.BookCategoryBookBean;
import com.norlavio.reader.bookcategory.bean.BookCategoryTagBean;
import com.norlavio.reader.bookcategory.contract.IBookCategoryContract;

import java.util.Map;

import io.reactivex.Observable;

public class BookCategoryRepository implements IBookCategoryContract.BookCategoryApi {

    @Override
    public Observable<Response<BookCategoryTagBean>> fetchCategoryTags(Map<String, String> params) {
        // The request runs when the returned Observable is subscribed, not when this method is
        // called.
        return HttpHelper.getInstance().create(com.norlavio.reader.bookcategory.api.BookCategoryApi.class).fetchCategoryTags(params);
    }

    @Override
    public Observable<Response<BookCategoryBookBean>> fetchCategoryBooks(Map<String, String> params) {
        return HttpHelper.getInstance().create(com.norlavio.reader.bookcategory.api.BookCategoryApi.class).fetchCategoryBooks(params);
    }
}
