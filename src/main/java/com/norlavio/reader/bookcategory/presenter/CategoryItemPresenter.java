/*
 * Fetches category filter options and filtered pages of books through the model, and hands each
 * non-null result to the attached view. Both network calls share one failure path. On failure they
 * read the last saved book list from a disk cache under a single fixed key and pass it to the
 * view's multipleSearchFailed, so the view gets the failure signal and fallback data in one call.
 * saveCacheData writes that same key on an io thread, so the fallback shows whatever list was
 * saved most recently.
 */
package com.norlavio.reader.bookcategory.presenter;

import android.text.TextUtils;

import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.cache.ACache;
import com.norlavio.reader.baselib.cache.FilePathManager;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.bookcategory.bean.BookCategoryBookBean;
import com.norlavio.reader.bookcategory.bean.FilterBean;
import com.norlavio.reader.bookcategory.contract.ICategoryItemContract;
import com.norlavio.reader.bookcategory.model.CategoryItemFragmentModel;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryItemPresenter extends BasePresenter<ICategoryItemContract.IBookCategoryFragmentView> {

    /**
     * Each presenter creates its own model, and both request methods go through it.
     */
    ICategoryItemContract.IBookCategoryFragmentModel model = new CategoryItemFragmentModel();
    /**
     * The same key is used for writing and reading, so each save replaces the previously cached
     * list rather than adding to it.
     */
    public static final String CATEGORY_CACHE_KEY_PREFIX = "category_cache_key";

    /**
     * The request carries no extra parameters, and type is forwarded to the model unchanged.
     */
    public void getFilter(int type) {
        Disposable disposable = model.getFilter(RequestParamsUtils.getRequestParams(null), type)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())//切换线程
                .subscribe(filterList -> handleFilterLoaded(filterList), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed filter load also falls back to the cached book list, so the
                        // view's search-failure callback fires even though no search was made.
                        getCacheData();
                    }
                });
        // The subscription is kept in the inherited composite so it can be disposed along with the
        // presenter's other requests.
        mDisposable.add(disposable);
    }

    /**
     * Each FilterBean becomes one request parameter, and a null or empty value is sent as "". If
     * two beans share a key, the later one wins. For example, [("sort", null), ("tag", "x")] with
     * page 2 gives {sort:"", tag:"x", page_index:"2"}.
     */
    public void multipleSearch(int type, List<FilterBean> filterBeanList, int page) {
        Map<String,String> params = new HashMap<>();
        for (int i = 0; i < filterBeanList.size(); i++) {
            FilterBean filterBean = filterBeanList.get(i);
            params.put(filterBean.getKey(),TextUtils.isEmpty(filterBean.getValue())?"":filterBean.getValue());
        }
        // This is put after the loop, so page_index overrides any filter that uses the same key.
        params.put("page_index", String.valueOf(page));
        Disposable disposable = model.multipleSearch(RequestParamsUtils.getRequestParams(params), type)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())//切换线程
                .subscribe(bookCategoryBookBean -> handleMultipleSearchResult(bookCategoryBookBean),
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                getCacheData();
                            }
                        });
        mDisposable.add(disposable);
    }

    /**
     * If the view is detached or the list is null, the result is dropped without notifying the
     * view.
     */
    private void handleFilterLoaded(List<List<FilterBean>> filterList) throws Exception {
        if (getView() != null && filterList != null) {
            getView().loadFilterSuccess(filterList);
        }
    }

    private void handleMultipleSearchResult(BookCategoryBookBean bookCategoryBookBeanList) throws Exception {
        if (getView() != null && bookCategoryBookBeanList != null) {
            getView().multipleSearchSuccess(bookCategoryBookBeanList);
        }
    }

    /**
     * The write runs on the io scheduler with no observer, so a caller gets no signal of success
     * or failure.
     */
    public void saveCacheData(List<BookCategoryBookBean.ListDTO> categoryBeanList) {
        Disposable disposable = Observable.create(new ObservableOnSubscribe<Object>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<Object> emitter) {
                        ACache.get(new File(FilePathManager.getInstance().getPathCategoryData()))
                                .putObject(CATEGORY_CACHE_KEY_PREFIX, categoryBeanList);
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
        mDisposable.add(disposable);
    }

    /**
     * 获取缓存数据
     */
    public void getCacheData() {
        Observable.create(new ObservableOnSubscribe<List<BookCategoryBookBean.ListDTO>>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<List<BookCategoryBookBean.ListDTO>> emitter) {
                        List<BookCategoryBookBean.ListDTO> bookCategoryBookBeen = ACache.get(new File(FilePathManager.getInstance().getPathCategoryData()))
                                .getListObject(CATEGORY_CACHE_KEY_PREFIX, new TypeToken<List<BookCategoryBookBean.ListDTO>>() {
                                }.getType());
                        // A missing cache entry becomes an empty list, because RxJava 2 rejects
                        // null in onNext and the view should always receive a list.
                        if (bookCategoryBookBeen == null) {
                            bookCategoryBookBeen = new ArrayList<>();
                        }
                        emitter.onNext(bookCategoryBookBeen);
                        emitter.onComplete();
                    }
                })
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<List<BookCategoryBookBean.ListDTO>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull List<BookCategoryBookBean.ListDTO> categoryList) {
                        if (getView() != null) {
                            getView().multipleSearchFailed(categoryList);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
