/*
 * Loads, deletes and caches the books on a shelf for the shelf child fragment. getBookShelf
 * fetches through BookShelfChildModel and passes the BookShelfBean to getBookShelfSuccess. If that
 * request fails, getCacheData reads the last list written by saveCacheData and hands it to
 * getBookShelfFailed. Unlike the reading-record cache, the shelf uses one fixed key in the
 * directory from FilePathManager.getPathShelfData, so each save replaces the whole stored list.
 * deleteBook sends the two id strings as given and tells the view only when the result is
 * non-null.
 */
package com.norlavio.reader.bookshelf.presenter;

import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.bean.ShelfStatusBean;
import com.norlavio.reader.baselib.cache.ACache;
import com.norlavio.reader.baselib.cache.FilePathManager;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.bookshelf.bean.BookShelfBean;
import com.norlavio.reader.bookshelf.contract.IBookShelfContract;
import com.norlavio.reader.bookshelf.model.BookShelfChildModel;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookShelfChildPresenter extends BasePresenter<IBookShelfContract.IBookShelfChildFragmentView> {

    BookShelfChildModel bookShelfChildModel = new BookShelfChildModel();

    /**
     * The caller's params go to getRequestParams as supplied, and nothing is added here.
     */
    public void getBookShelf(Map<String,String> params) {
        Disposable disposable = bookShelfChildModel.getBookShelf(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::onGetBookShelfSuccess,(throwable)->{
                    // Every error, whatever its type, falls back to the cached list.
                    onGetBookShelfError(throwable);
                });
        mDisposable.add(disposable);
    }

    /**
     * bookIds and listenIds are sent unchanged under "book_ids" and "listen_ids", so their format
     * is up to the caller.
     */
    public void deleteBook(String bookIds,String listenIds) {
        Map<String,String> params = new HashMap<>();
        params.put("book_ids",bookIds);
        params.put("listen_ids",listenIds);

        Disposable disposable = bookShelfChildModel.deleteBook(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::onDeleteBookSuccess,(throwable)->{
                    // On failure only a stack trace is printed, and the view gets no callback.
                    throwable.printStackTrace();
                });
        mDisposable.add(disposable);
    }



    private void onGetBookShelfSuccess(BookShelfBean bookShelfBean)throws Exception {
        if (null == getView()) {
            return;
        }
        getView().getBookShelfSuccess(bookShelfBean);
    }

    /**
     * The throwable is ignored, and the view gets cached data through getCacheData instead of an
     * error.
     */
    private void onGetBookShelfError(Throwable throwable) throws Exception{
        getCacheData();
    }

    /**
     * deleteBookSuccess takes no argument, so the ShelfStatusBean is only checked for null and is
     * otherwise unused.
     */
    private void onDeleteBookSuccess(ShelfStatusBean shelfStatusBean) throws Exception{
        if (null == getView() || shelfStatusBean == null) {
            return;
        }
        getView().deleteBookSuccess();
    }


    /**
     * This string is used as the whole key, with no suffix appended on read or write.
     */
    public final static String BOOK_SHELF_CACHE_KEY_PREFIX = "book_shelf_cache_key";

    @SuppressWarnings("unchecked")
    public void getCacheData() {
        Observable.create(new ObservableOnSubscribe<List<BookShelfBean.ListBean>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<BookShelfBean.ListBean>> emitter) {
                List<BookShelfBean.ListBean> listBeans = ACache.get(new File(FilePathManager.getInstance().getPathShelfData()))
                        .getListObject(BOOK_SHELF_CACHE_KEY_PREFIX,new TypeToken<List<BookShelfBean.ListBean>>() {
                        }.getType());
                // RxJava 2 rejects null in onNext, so an absent entry is emitted as an empty list.
                if (listBeans == null) {
                    listBeans = new ArrayList<>();
                }
                emitter.onNext(listBeans);
                emitter.onComplete();
            }
        })
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<List<BookShelfBean.ListBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<BookShelfBean.ListBean> listBeans) {
                        if (null == getView()) {
                            return;
                        }
                        // Cached books, possibly none, reach the view through getBookShelfFailed
                        // rather than getBookShelfSuccess.
                        getView().getBookShelfFailed(listBeans);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @SuppressWarnings("unchecked")
    public void saveCacheData(List<BookShelfBean.ListBean> bookList) {
        Disposable subscribe = Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Object> emitter) {
                ACache.get(new File(FilePathManager.getInstance().getPathShelfData())).
                        putObject(BOOK_SHELF_CACHE_KEY_PREFIX, bookList);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe();
        mDisposable.add(subscribe);
    }

}
