/*
 * Backs the shelf list with two BookShelfApi calls: loading the shelf and deleting books. Each
 * call passes the caller's params unchanged.
 */
package com.norlavio.reader.bookshelf.model;

import com.norlavio.reader.baselib.bean.ShelfStatusBean;
import com.norlavio.reader.baselib.net.HttpHelper;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.bookshelf.api.BookShelfApi;
import com.norlavio.reader.bookshelf.bean.BookShelfBean;

import java.util.Map;

import io.reactivex.Observable;

public class BookShelfChildModel {

    public Observable<Response<BookShelfBean>> getBookShelf(Map<String, String> params) {
        return HttpHelper.getInstance().create(BookShelfApi.class).getBookShelf(params);
    }

    /**
     * Returns the baselib shelf status bean, not the shelf itself, so the list has to be reloaded
     * or edited by the caller.
     */
    public Observable<Response<ShelfStatusBean>> deleteBook(Map<String, String> params) {
        return HttpHelper.getInstance().create(BookShelfApi.class).deleteBook(params);
    }
}
