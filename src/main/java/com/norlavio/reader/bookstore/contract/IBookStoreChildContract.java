/*
 * Declares the view callbacks and the network model for one store channel page. The model returns
 * Response-wrapped Observables for the page config and the guess list, each keyed by channel, and
 * the view is handed the results or told of a failure.
 */
package com.norlavio.reader.bookstore.contract;

import com.norlavio.reader.baselib.base.view.BaseIView;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.bookstore.bean.BookStoreConfigBean;
import com.norlavio.reader.bookstore.bean.GuessBookListBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * One channel page of the book store: its modules and the "guess you like" list.
 */
public interface IBookStoreChildContract {

    interface IBookStoreChildView extends BaseIView {
        void loadBookStoreConfig(List<BookStoreConfigBean> configBeans);

        void onLoadBookStoreConfigFailed(List<BookStoreConfigBean> configBeans);

        void onLoadGuessMoreFailed();

        /**
         * Each guess page's books are the same ListDTO items that the store config uses, and
         * pageIndex says which page the list belongs to.
         */
        void loadGuessMoreBook(int pageIndex, GuessBookListBean guessBookListBean);
    }

    interface IBookStoreChildModel {
        Observable<Response<List<BookStoreConfigBean>>> getBookStoreConfig(Map<String, String> params, int channel);

        Observable<Response<GuessBookListBean>> getGuessListBooks(Map<String, String> params, int channel);
    }
}
