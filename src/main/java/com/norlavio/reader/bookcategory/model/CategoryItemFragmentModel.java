/*
 * Implements the channel page's model by passing the parameter map and the channel straight to the
 * filter and search endpoints of the category service from HttpHelper. It adds nothing to the
 * request and keeps no state, so results and errors arrive only through the returned Observable.
 */
package com.norlavio.reader.bookcategory.model;

import com.norlavio.reader.baselib.net.HttpHelper;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.bookcategory.api.BookCategoryApi;
import com.norlavio.reader.bookcategory.bean.BookCategoryBookBean;
import com.norlavio.reader.bookcategory.bean.FilterBean;
import com.norlavio.reader.bookcategory.contract.ICategoryItemContract;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class CategoryItemFragmentModel implements ICategoryItemContract.IBookCategoryFragmentModel {

    @Override
    public Observable<Response<List<List<FilterBean>>>> getFilter(Map<String, String> params, int channel) {
        return HttpHelper.getInstance().create(BookCategoryApi.class).getFilter(params, channel);
    }

    @Override
    public Observable<Response<BookCategoryBookBean>> multipleSearch(Map<String, String> params, int channel) {
        return HttpHelper.getInstance().create(BookCategoryApi.class).multipleSearch(params, channel);
    }
}
