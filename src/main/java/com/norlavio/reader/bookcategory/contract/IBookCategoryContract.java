package com.norlavio.reader.bookcategory.contract;

import com.norlavio.reader.baselib.base.view.BaseIView;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.bookcategory.bean.BookCategoryBookBean;
import com.norlavio.reader.bookcategory.bean.BookCategoryDataBean;
import com.norlavio.reader.bookcategory.bean.BookCategoryTagBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The tag-filtered category page (tags on top, then the books of the chosen tag).
 */
public interface IBookCategoryContract {

    interface IBookCategoryFragmentView extends BaseIView {
        void loadCategoryData(List<BookCategoryDataBean> dataList);

        void onLoadCategoryDataFail(List<BookCategoryDataBean> cacheList);

        void loadTagBooksData(BookCategoryBookBean bookCategoryBookBean);

        void loadMoreTagBooksData(BookCategoryBookBean bookCategoryBookBean);
    }

    /** The model of the page (the presenter's name for it). */
    interface BookCategoryApi {
        Observable<Response<BookCategoryTagBean>> fetchCategoryTags(Map<String, String> params);

        Observable<Response<BookCategoryBookBean>> fetchCategoryBooks(Map<String, String> params);
    }
}
