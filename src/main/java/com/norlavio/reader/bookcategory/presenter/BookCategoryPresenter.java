/*
 * Builds the book-category screen's data and sends it to the view. loadCategoryData requests the
 * tag list and the first page of books in parallel, then merges them into one flat list of rows
 * marked by alias: "category" tags first, then one "header", then "book" entries. If either
 * request fails, getCacheData reads the last list stored by saveCacheData under
 * CATEGORY_CACHE_KEY_PREFIX and passes it to the view's failure callback. loadTagBooksList pages
 * through books for a single tag on its own. Most subscriptions are added to the inherited
 * mDisposable, and every view callback first checks that getView() is not null.
 */
package com.norlavio.reader.bookcategory.presenter;

import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.cache.DiskCache;
import com.norlavio.reader.baselib.cache.StoragePathManager;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.bookcategory.bean.BookCategoryBookBean;
import com.norlavio.reader.bookcategory.bean.BookCategoryDataBean;
import com.norlavio.reader.bookcategory.bean.BookCategoryTagBean;
import com.norlavio.reader.bookcategory.contract.IBookCategoryContract;
import com.norlavio.reader.bookcategory.model.BookCategoryRepository;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分类筛选 Presenter
 */
public class BookCategoryPresenter extends BasePresenter<IBookCategoryContract.IBookCategoryFragmentView> {
    /**
     * The single cache key shared by saveCacheData and getCacheData; renaming it leaves previously
     * stored lists unreachable.
     */
    public static final String CATEGORY_CACHE_KEY_PREFIX = "category_cache_key";
    /**
     * Source of the network observables; each fetch returns a Response wrapper whose getData() may
     * be null.
     */
    IBookCategoryContract.BookCategoryApi model = new BookCategoryRepository();

    /**
     * Fallback loader used when the network load fails. A missing cache entry becomes an empty
     * list, so the view always gets a non-null list. Read errors also reach the view as an
     * empty list.
     */
    public void getCacheData() {
        Observable.create(new ObservableOnSubscribe<List<BookCategoryDataBean>>() {
            @Override
            public void subscribe(@androidx.annotation.NonNull ObservableEmitter<List<BookCategoryDataBean>> emitter) {
                // The anonymous TypeToken subclass keeps the generic element type at runtime, so
                // the cache can rebuild List<BookCategoryDataBean> rather than a list of untyped
                // objects.
                List<BookCategoryDataBean> list = DiskCache.open(new File(StoragePathManager.getInstance().getCacheDirPath())).get(CATEGORY_CACHE_KEY_PREFIX, new TypeToken<List<BookCategoryDataBean>>(){}.getType());
                if(list == null) {
                    list = new ArrayList<>();
                }
                // Emits exactly one list followed by completion, so onNext runs once for each
                // call.
                emitter.onNext(list);
                emitter.onComplete();
            }
        }).compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(new Observer<List<BookCategoryDataBean>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull List<BookCategoryDataBean> list) {
                // The view may already be detached when the result arrives, so every callback
                // checks for null first.
                if(getView() != null) {
                    // Even cached data is reported through the failure callback, so the view can
                    // tell that the network load did not succeed.
                    getView().onLoadCategoryDataFail(list);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if(getView() != null) {
                    getView().onLoadCategoryDataFail(new ArrayList<>());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 加载分类筛选数据
     */
    public void loadCategoryData() {
        // Tags are requested with only the common request parameters.
        Observable<Response<BookCategoryTagBean>> tagsObservable = model.fetchCategoryTags(RequestParamsUtils.getRequestParams(null));
        HashMap<String, String> params = new HashMap<String, String>();
        // The initial screen always shows page 1 of the unfiltered book list; later pages come
        // from loadTagBooksList.
        params.put("page_index", String.valueOf(1));
        Observable<Response<BookCategoryBookBean>> booksObservable = model.fetchCategoryBooks(RequestParamsUtils.getRequestParams(params));
        // zip emits only after both requests have produced a value; an error in either one, or in
        // apply, goes to the error handler and triggers the cache fallback.
        Disposable disposable = Observable.zip(tagsObservable, booksObservable, new BiFunction<Response<BookCategoryTagBean>, Response<BookCategoryBookBean>, List<BookCategoryDataBean>>() {
            @NonNull
            @Override
            public List<BookCategoryDataBean> apply(@NonNull Response<BookCategoryTagBean> bookCategoryTagBeanResponse, @NonNull Response<BookCategoryBookBean> bookCategoryBookBeanResponse) throws Exception {
                List<BookCategoryDataBean> dataList = new ArrayList<BookCategoryDataBean>();
                if(bookCategoryTagBeanResponse.getData() != null) {
                    BookCategoryTagBean categoryTagBean = bookCategoryTagBeanResponse.getData();
                    // Tag rows and the header row are added only when the server returns at least
                    // one tag; otherwise the list starts directly with books.
                    if(categoryTagBean.getList() != null && !categoryTagBean.getList().isEmpty()) {
                        List<BookCategoryTagBean.ListDTO> tagList = categoryTagBean.getList();
                        BookCategoryTagBean.ListDTO allTag = new BookCategoryTagBean.ListDTO();
                        allTag.setTag_name("全部");
                        allTag.setSelected(true);
                        // The synthetic "全部" tag is inserted into the response's own list at index
                        // 0 and starts out selected, so it is always the first category row.
                        tagList.add(0, allTag);
                        for(int i = 0; i < tagList.size();i++) {
                            BookCategoryTagBean.ListDTO tagBean = tagList.get(i);
                            BookCategoryDataBean categoryTagType = new BookCategoryDataBean();
                            categoryTagType.setAlias("category");
                            categoryTagType.setTag(tagBean);
                            // 第0~7，七个category，共计8个tag
                            categoryTagType.setTagShow(i < 8);
                            dataList.add(categoryTagType);
                        }
                        // The header row has no tag or dto set; it only marks the boundary between
                        // the category rows and the book rows.
                        BookCategoryDataBean headerType = new BookCategoryDataBean();
                        headerType.setAlias("header");
                        dataList.add(headerType);
                    }
                }
                // Books are appended whether or not the tag section was built, so a response with
                // only books still yields a usable list.
                if(bookCategoryBookBeanResponse.getData() != null) {
                    BookCategoryBookBean categoryBookBean = bookCategoryBookBeanResponse.getData();
                    if(categoryBookBean.getList() != null && !categoryBookBean.getList().isEmpty()) {
                        List<BookCategoryBookBean.ListDTO> bookList = categoryBookBean.getList();
                        for(BookCategoryBookBean.ListDTO bookBean : bookList) {
                            BookCategoryDataBean bookType = new BookCategoryDataBean();
                            bookType.setDto(bookBean);
                            bookType.setAlias("book");
                            dataList.add(bookType);
                        }
                    }
                }
                return dataList;
            }
        }).compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(bookCategoryBeanList -> {
            // An empty list is still delivered to the view; only a null list is dropped.
            if(getView() != null && bookCategoryBeanList != null) {
                getView().loadCategoryData(bookCategoryBeanList);
            }
        }, throwable -> {
            // Any failure falls back to the disk cache instead of reaching the view as an error.
            getCacheData();
        });
        // Kept in mDisposable so the combined request can be disposed along with the presenter's
        // other subscriptions.
        mDisposable.add(disposable);
    }

    /**
     * 加载分类 标签Tag Id对应的图书数据
     * @param pageIndex 页码
     * @param tagId 标签Id
     */
    public void loadTagBooksList(int pageIndex, String tagName, int tagId) {
        Map<String, String> params = new HashMap<String, String>();
        // A negative tagId means no filter: both tag_id and tag_str are left out and only
        // page_index is sent.
        if(tagId >= 0) {
            params.put("tag_id", String.valueOf(tagId));
            params.put("tag_str", tagName);
        }
        params.put("page_index", String.valueOf(pageIndex));
        // handleResult turns the response into the book bean that is passed to the lambda, so the
        // success branch never sees the Response wrapper.
        Disposable disposable = model.fetchCategoryBooks(RequestParamsUtils.getRequestParams(params)).compose(ResponseTransformer.handleResult()).compose(SchedulerProvider.getInstance().applySchedulers()).subscribe(bookCategoryBookBean -> {
            if(getView() != null && bookCategoryBookBean != null) {
                // Page 1 goes to loadTagBooksData and every later page goes to
                // loadMoreTagBooksData.
                if(pageIndex == 1) {
                    getView().loadTagBooksData(bookCategoryBookBean);
                }else{
                    getView().loadMoreTagBooksData(bookCategoryBookBean);
                }
            }
        }, Throwable::printStackTrace);
        mDisposable.add(disposable);
    }

    /**
     * Writes the list under the shared cache key on an io thread; nothing is emitted back, so the
     * caller gets no signal when the write finishes.
     */
    public void saveCacheData(List<BookCategoryDataBean> dataList) {
        Disposable disposable = Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(@androidx.annotation.NonNull ObservableEmitter<Object> emitter) {
                DiskCache.open(new File(StoragePathManager.getInstance().getCacheDirPath())).put(CATEGORY_CACHE_KEY_PREFIX, dataList);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).subscribe();
        mDisposable.add(disposable);
    }

}
