/*
 * Issues the book detail screen's two server calls, detail info and add to shelf. Each one obtains
 * a BookReaderApi from HttpHelper's shared instance and passes the parameter map through
 * unchanged; the class keeps no state.
 */
package com.norlavio.reader.bookreader.model;

import com.norlavio.reader.baselib.bean.ShelfStatusBean;
import com.norlavio.reader.baselib.net.HttpHelper;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.bookreader.api.BookReaderApi;
import com.norlavio.reader.bookreader.bean.BookProfileBean;
import com.norlavio.reader.bookreader.contract.IBookReaderContract;

import java.util.Map;

import io.reactivex.Observable;

/**
 * The book detail screen's calls.
 */
public class BookDetailActivityModel implements IBookReaderContract.IBookDetailActivityModel {

    @Override
    public Observable<Response<BookProfileBean>> getBookDetailInfo(Map<String, String> params) {
        return HttpHelper.getInstance().create(BookReaderApi.class).getBookDetailInfo(params);
    }

    @Override
    public Observable<Response<ShelfStatusBean>> addBookToShelf(Map<String, String> params) {
        // This is the same BookReaderApi method the reader models call.
        return HttpHelper.getInstance().create(BookReaderApi.class).addBookToShelf(params);
    }
}
