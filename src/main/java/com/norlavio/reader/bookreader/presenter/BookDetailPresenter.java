/*
 * Loads a book's detail profile and adds the book to the shelf. Each request goes through the
 * model, and results are forwarded to the attached detail view. Both subscriptions join the
 * inherited mDisposable, and each handler checks getView() because results arrive asynchronously.
 */
package com.norlavio.reader.bookreader.presenter;

import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.bean.ShelfStatusBean;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.bookreader.bean.BookProfileBean;
import com.norlavio.reader.bookreader.contract.IBookReaderContract;
import com.norlavio.reader.bookreader.model.BookDetailActivityModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class BookDetailPresenter extends BasePresenter<IBookReaderContract.IBookDetailActivityView> {

    /**
     * Package-private and set once in the constructor; both requests go through it.
     */
    IBookReaderContract.IBookDetailActivityModel model;

    public BookDetailPresenter(){
        this.model = new BookDetailActivityModel();
    }

    /**
     * The book id goes under key bid. A null BookProfileBean reaches neither view method.
     */
    public void getBookDetailInfo(String bid){
        final Map<String, String> params = new HashMap<>();
        params.put("bid", bid);

        Disposable disposable = model.getBookDetailInfo(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().<BookProfileBean>applySchedulers())
                .subscribe(bookProfileBean -> {
                    handleBookDetailInfo(bookProfileBean);
                }, throwable -> {
                    handleBookDetailInfoFailed(throwable);
                });

        mDisposable.add(disposable);
    }

    private void handleBookDetailInfo(BookProfileBean bookProfileBean) throws Exception {
        if (getView() != null && bookProfileBean != null){
            getView().loadBookDetailInfo(bookProfileBean);
        }
    }

    private void handleBookDetailInfoFailed(Throwable throwable) throws Exception {
        if (getView() != null){
            getView().loadBookDetailInfoFailed();
        }
    }

    /**
     * listen is "0" here, where the audiobook presenter sends "1" for the same call. Errors are
     * only printed.
     */
    public void addBookToShelf(String bookId){
        Map<String,String> params = new HashMap<>();
        params.put("book_id",bookId);
        params.put("listen","0");

        Disposable disposable = model.addBookToShelf(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().<ShelfStatusBean>applySchedulers())
                .subscribe(shelfStatusBean -> {
                    handleAddBookToShelfResult(shelfStatusBean);
                }, Throwable::printStackTrace);
        mDisposable.add(disposable);
    }

    /**
     * The view is told only when ret_status is "1" and a view is attached; unlike the audiobook
     * version there is no toast.
     */
    private void handleAddBookToShelfResult(ShelfStatusBean shelfStatusBean) throws Exception {
        if (getView() != null && shelfStatusBean != null && "1".equals(shelfStatusBean.getRet_status())){
            getView().addBookToShelfSuccess();
        }
    }
}
