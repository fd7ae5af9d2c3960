/*
 * Loads paged book lists for the "more" screen from two endpoints: a category list and a style
 * list. Both methods build a parameter map with page_index and pass it through RequestParamsUtils
 * to the model. They route the result by page number: page 1 goes to loadPageBooksList, and any
 * other page goes to loadMoreBooks. A failure on any page, or from either endpoint, reaches the
 * view as loadPageBooksListFailed. The two success and failure handler pairs behave the same.
 */
package com.norlavio.reader.bookstore.presenter;

import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.bookstore.bean.BookMoreListBean;
import com.norlavio.reader.bookstore.contract.IBookStoreContract;
import com.norlavio.reader.bookstore.model.BookStoreMoreModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class BookStoreMorePresenter extends BasePresenter<IBookStoreContract.IBookStoreMoreActivityView> {
    IBookStoreContract.IBookStoreMoreModel model = new BookStoreMoreModel();

    /**
     * A null response body is dropped without notifying the view.
     */
    private void onPageBooksLoaded(int page, BookMoreListBean bookMoreListBean) throws Exception {
        if (getView() != null && bookMoreListBean != null) {
            if (page == 1) {
                getView().loadPageBooksList(bookMoreListBean);
            } else {
                getView().loadMoreBooks(bookMoreListBean);
            }
        }
    }

    private void onPageBooksFailed(Throwable throwable) throws Exception {
        if (getView() != null) {
            getView().loadPageBooksListFailed();
        }
    }

    private void onMoreBooksLoaded(int page, BookMoreListBean bookMoreListBean) throws Exception {
        if (getView() != null && bookMoreListBean != null) {
            if (page == 1) {
                getView().loadPageBooksList(bookMoreListBean);
            } else {
                getView().loadMoreBooks(bookMoreListBean);
            }
        }
    }

    private void onMoreBooksFailed(Throwable throwable) throws Exception {
        if (getView() != null) {
            getView().loadPageBooksListFailed();
        }
    }

    /**
     * Arguments are not sent under their own names: type is sent as style_id and styleId as
     * home_cate_id.
     */
    public void getCateMoreBookList(int page, String type, String styleId, int modelId) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("style_id", type);
        paramsMap.put("home_cate_id", styleId);
        paramsMap.put("page_index", String.valueOf(page));
        Disposable disposable = model.getCateMoreBooksList(RequestParamsUtils.getRequestParams(paramsMap), modelId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bookListBean -> {
                    onPageBooksLoaded(page, bookListBean);
                }, throwable -> onPageBooksFailed(throwable));
        mDisposable.add(disposable);
    }


    /**
     * Here styleId is sent as style_id, unlike in getCateMoreBookList.
     */
    public void getMoreBookList(int page, String styleId, int modelId) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("page_index", String.valueOf(page));
        paramsMap.put("style_id", styleId);
        Disposable disposable = model.getMoreBooksList(RequestParamsUtils.getRequestParams(paramsMap), modelId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bookListBean -> {
                    onMoreBooksLoaded(page, bookListBean);
                }, throwable -> onMoreBooksFailed(throwable));
        mDisposable.add(disposable);
    }

}
