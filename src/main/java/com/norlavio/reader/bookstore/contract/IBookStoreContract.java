/*
 * Groups the view and model interfaces of the store tab, its "more" book lists, and its search and
 * result screens. Each model returns Observables of Response-wrapped beans, and the matching view
 * receives those beans or is told of a failure through its Failed callbacks.
 */
package com.norlavio.reader.bookstore.contract;

import com.norlavio.reader.baselib.base.view.BaseIView;
import com.norlavio.reader.baselib.bean.BookChapterListInfo;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.bookstore.bean.BookMoreListBean;
import com.norlavio.reader.bookstore.bean.BookSearchHotBean;
import com.norlavio.reader.bookstore.bean.BookSearchResultBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The book store tab, its "more" lists and the search screens.
 */
public interface IBookStoreContract {

    /**
     * Declares nothing beyond BaseIView; BookStoreFragmentPresenter is typed to it.
     */
    interface IBookStoreFragmentView extends BaseIView {
    }

    interface IBookStoreMoreActivityView extends BaseIView {
        void loadPageBooksList(BookMoreListBean bookMoreListBean);

        void loadMoreBooks(BookMoreListBean bookMoreListBean);

        void loadPageBooksListFailed();

        /**
         * The bookId comes with the chapter info, so the view can match the answer to the book it
         * asked about.
         */
        void loadBookChapterListInfo(String bookId, BookChapterListInfo info);
    }

    interface IBookStoreMoreModel {
        Observable<Response<BookMoreListBean>> getCateMoreBooksList(Map<String, String> params, int channel);

        Observable<Response<BookMoreListBean>> getMoreBooksList(Map<String, String> params, int channel);
    }

    interface IBookStoreSearchActivityView extends BaseIView {
        void loadLocalHistory(List<BookSearchHotBean.KeysDTO> keysDTOList);

        void loadNetHotHistory(BookSearchHotBean bookSearchHotBean);
    }

    interface IBookStoreResultActivityView extends BaseIView {
        void loadBookChapterListInfo(String bookId, BookChapterListInfo info);

        void loadSearchResult(BookSearchResultBean bookSearchResultBean);

        void loadSearchResultFailed();
    }

    /**
     * Unlike the channel-based models, these three calls take only the parameter map and no
     * channel; BookStoreSearchModel implements them.
     */
    interface IBookStoreSearchActivityModel {
        Observable<Response<BookChapterListInfo>> getBookChapterInfo(Map<String, String> params);

        Observable<Response<BookSearchResultBean>> getSearchResult(Map<String, String> params);

        Observable<Response<BookSearchHotBean>> getSearchHot(Map<String, String> params);
    }
}
