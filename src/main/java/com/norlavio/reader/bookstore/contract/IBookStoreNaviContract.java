/*
 * Declares the contract for a middle-navigation book list screen: its model fetches one
 * BookMoreListBean page for a channel, and its view either shows that page or is told the load
 * failed.
 */
package com.norlavio.reader.bookstore.contract;

import com.norlavio.reader.baselib.base.view.BaseIView;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.bookstore.bean.BookMoreListBean;

import java.util.Map;

import io.reactivex.Observable;

/**
 * The book list behind a middle-navigation entry of the store.
 */
public interface IBookStoreNaviContract {

    interface IBookStoreNavigationActivityView extends BaseIView {
        void loadPageBooksList(BookMoreListBean bookMoreListBean);

        void loadPageBooksListFailed();
    }

    interface IBookStoreNavigationModel {
        Observable<Response<BookMoreListBean>> getHomeNaviBooksList(Map<String, String> params, int channel);
    }
}
