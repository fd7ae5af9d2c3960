/*
 * Serves the search result screen with two independent requests: the search results for a query,
 * and the chapter list of one book. Both go through the model, ResponseTransformer and the shared
 * schedulers, and their disposables join mDisposable. Search failures are reported to the view,
 * but chapter-list failures are only printed, so the view gets no callback for them.
 */
package com.norlavio.reader.bookstore.presenter;

import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.bean.BookChapterListInfo;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.bookstore.bean.BookSearchResultBean;
import com.norlavio.reader.bookstore.contract.IBookStoreContract;
import com.norlavio.reader.bookstore.model.BookStoreSearchModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class BookStoreResultPresenter extends BasePresenter<IBookStoreContract.IBookStoreResultActivityView> {
    IBookStoreContract.IBookStoreSearchActivityModel model = new BookStoreSearchModel();

    /**
     * Passes the requested book id back with the info so the view can match the response to the
     * book it asked about.
     */
    private void onChapterListInfoLoaded(String mBookId, BookChapterListInfo info) throws Exception {
        if (getView() != null && info != null) {
            getView().loadBookChapterListInfo(mBookId, info);
        }
    }

    private void onSearchResultLoaded(BookSearchResultBean bookSearchResultBean) throws Exception {
        if (getView() != null && bookSearchResultBean != null) {
            getView().loadSearchResult(bookSearchResultBean);
        }
    }

    private void onSearchResultFailed(Throwable throwable) throws Exception {
        if (getView() != null) {
            getView().loadSearchResultFailed();
        }
    }

    /**
     * The book id is sent as "bid". On error the stack trace is printed and the view is not
     * notified.
     */
    public void getBookChapterListInfo(String bookId) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("bid", bookId);
        Disposable disposable = model.getBookChapterInfo(RequestParamsUtils.getRequestParams(paramsMap))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(info -> {
                    onChapterListInfoLoaded(bookId, info);
                }, throwable -> {
                    throwable.printStackTrace();
                });
        mDisposable.add(disposable);
    }

    /**
     * Always asks for page "1"; there is no paging parameter.
     */
    public void getSearchResult(String text) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("search_key", text);
        paramsMap.put("page", "1");
        Disposable disposable = model.getSearchResult(RequestParamsUtils.getRequestParams(paramsMap))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bookSearchResultBean -> {
                    onSearchResultLoaded(bookSearchResultBean);
                }, throwable -> onSearchResultFailed(throwable));
        mDisposable.add(disposable);
    }
}
