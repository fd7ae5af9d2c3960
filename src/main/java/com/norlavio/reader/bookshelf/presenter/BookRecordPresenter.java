/*
 * Loads the reading-record list for the record fragment, and falls back to a local file cache when
 * the request fails. getBookRecordInfo sends the caller's params through BookRecordModel, and on
 * success the RecordListBean goes to getBookRecordInfoSuccess. On any error, the page_index from
 * those same params selects a cached page, which is delivered to getBookRecordInfoFail instead.
 * saveCacheData stores pages under BOOK_RECORD_CACHE_KEY_PREFIX plus the page number, in the
 * directory from FilePathManager.getPathRecordData, so reads and writes must use the same page
 * numbering to meet.
 */
package com.norlavio.reader.bookshelf.presenter;

import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.bean.BookRecordBean;
import com.norlavio.reader.baselib.cache.ACache;
import com.norlavio.reader.baselib.cache.FilePathManager;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.bookshelf.bean.RecordListBean;
import com.norlavio.reader.bookshelf.contract.IBookShelfContract;
import com.norlavio.reader.bookshelf.model.BookRecordModel;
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
import java.util.List;
import java.util.Map;

public class BookRecordPresenter extends BasePresenter<IBookShelfContract.IBookRecordFragmentView> {

    BookRecordModel bookRecordModel = new BookRecordModel();

    public void getBookRecordInfo(Map<String, String> params) {
        Disposable disposable = bookRecordModel.getBookRecordInfo(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe((listBeans -> { onBookRecordInfoSuccess(listBeans); }), (throwable) -> { onBookRecordInfoError(params,throwable); });
        mDisposable.add(disposable);
    }

    private void onBookRecordInfoSuccess(RecordListBean recordListBean) throws Exception {
        if (null == getView()) {
            return;
        }
        getView().getBookRecordInfoSuccess(recordListBean);
    }

    /**
     * Each page gets its own key, so page 2 is saved and read as "book_record_cache_key_2".
     */
    public final static String BOOK_RECORD_CACHE_KEY_PREFIX = "book_record_cache_key_";

    /**
     * The throwable is not inspected, so every failure takes the cache path. If params has no
     * "page_index" entry, get returns null and the key becomes "book_record_cache_key_null".
     */
    private void onBookRecordInfoError(Map<String, String> params, Throwable throwable){
        String pageIndex = params.get("page_index");
        getCacheData(pageIndex);
    }

    @SuppressWarnings("unchecked")
    public void getCacheData(final String pageIndex) {
        Observable.create(new ObservableOnSubscribe<List<BookRecordBean>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<BookRecordBean>> emitter) {
                // The file read happens when the Observable is subscribed, on the thread chosen by
                // applySchedulers rather than inline in the caller.
                List<BookRecordBean> listBeans = ACache.get(new File(FilePathManager.getInstance().getPathRecordData()))
                        .getListObject(BOOK_RECORD_CACHE_KEY_PREFIX + pageIndex, new TypeToken<List<BookRecordBean>>() {
                        }.getType());
                // RxJava 2 rejects null items in onNext, so a null from getListObject becomes an
                // empty list and the view still gets a callback.
                if (listBeans == null) {
                    listBeans = new ArrayList<>();
                }

                emitter.onNext(listBeans);
                emitter.onComplete();
            }
        })
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<List<BookRecordBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull List<BookRecordBean> listBeans) {
                        if (null == getView()) {
                            return;
                        }
                        // Cached data, possibly empty, goes to the failure callback and never to
                        // getBookRecordInfoSuccess.
                        getView().getBookRecordInfoFail(listBeans);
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
    public void saveCacheData(List<BookRecordBean> listBeans, int pageIndex) {
        Disposable subscribe = Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Object> emitter) {

                ACache.get(new File(FilePathManager.getInstance().getPathRecordData())).
                        putObject(BOOK_RECORD_CACHE_KEY_PREFIX + pageIndex, listBeans);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribe();
        mDisposable.add(subscribe);
    }

}
