/*
 * Loads the book list behind a home navigation entry. It sends the page, the navigation name, the
 * style id and the style title as style_info_id, and hands the result to the view. Unlike the
 * "more" presenter, every page, including page 1 and later ones, goes to loadPageBooksList, so
 * this presenter does not tell a first load from paging. Errors reach the view as
 * loadPageBooksListFailed.
 */
package com.norlavio.reader.bookstore.presenter;

import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.bookstore.bean.BookMoreListBean;
import com.norlavio.reader.bookstore.contract.IBookStoreNaviContract;
import com.norlavio.reader.bookstore.model.BookStoreNaviModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class BookStoreNaviPresenter extends BasePresenter<IBookStoreNaviContract.IBookStoreNavigationActivityView> {
    IBookStoreNaviContract.IBookStoreNavigationModel model = new BookStoreNaviModel();

    /**
     * A null body is dropped without notifying the view.
     */
    private void onNaviBooksLoaded(BookMoreListBean bookMoreListBean) throws Exception {
        if (getView() != null && bookMoreListBean != null) {
            getView().loadPageBooksList(bookMoreListBean);
        }
    }

    private void onNaviBooksFailed(Throwable throwable) throws Exception {
        if (getView() != null) {
            getView().loadPageBooksListFailed();
        }
    }

    public void getHomeNaviBooksList(int page, String styleId, String name, String styleTitle, int modelId) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("page_index", String.valueOf(page));
        paramsMap.put("navi_name", name);
        paramsMap.put("style_id", styleId);
        paramsMap.put("style_info_id", styleTitle);
        Disposable disposable = model.getHomeNaviBooksList(RequestParamsUtils.getRequestParams(paramsMap), modelId)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(bookListBean -> {
                    onNaviBooksLoaded(bookListBean);
                }, throwable -> onNaviBooksFailed(throwable));
        mDisposable.add(disposable);
    }

}
