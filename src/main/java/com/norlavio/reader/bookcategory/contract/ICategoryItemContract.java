/*
 * Pairs the view and the model of one channel page. The model returns Observables for the filter
 * groups and for a single search. The view is told when the filters have loaded, and it receives
 * either the search result or, when the search fails, a list of cached rows to show instead.
 */
package com.norlavio.reader.bookcategory.contract;

import com.norlavio.reader.baselib.base.view.BaseIView;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.bookcategory.bean.BookCategoryBookBean;
import com.norlavio.reader.bookcategory.bean.FilterBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * One channel page of the category tab: filter groups and the filtered, paged book list.
 */
public interface ICategoryItemContract {

    interface IBookCategoryFragmentView extends BaseIView {
        void loadFilterSuccess(List<List<FilterBean>> filterBeans);

        void multipleSearchFailed(List<BookCategoryBookBean.ListDTO> cache);

        void multipleSearchSuccess(BookCategoryBookBean bookCategoryBookBean);
    }

    interface IBookCategoryFragmentModel {
        Observable<Response<List<List<FilterBean>>>> getFilter(Map<String, String> params, int channel);

        Observable<Response<BookCategoryBookBean>> multipleSearch(Map<String, String> params, int channel);
    }
}
