/*
 * Declares the category module's Retrofit endpoints, each a form-encoded POST returning an RxJava
 * Observable of the shared Response wrapper. Callers pass the common form fields as a map. The
 * filter and search calls also send the channel as a separate book_channel field, while the tag
 * and tag-book calls send only the map. getFilter answers with a list of filter groups, each group
 * a list of choices.
 */
package com.norlavio.reader.bookcategory.api;

import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.bookcategory.bean.BookCategoryBookBean;
import com.norlavio.reader.bookcategory.bean.BookCategoryTagBean;
import com.norlavio.reader.bookcategory.bean.FilterBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The reader server's calls of the category module. book_channel is the channel (the tab's sex).
 */
public interface BookCategoryApi {

    @FormUrlEncoded
    @POST("api/category/filter")
    Observable<Response<List<List<FilterBean>>>> getFilter(@FieldMap Map<String, String> params, @Field("book_channel") int channel);

    @FormUrlEncoded
    @POST("api/category/search")
    Observable<Response<BookCategoryBookBean>> multipleSearch(@FieldMap Map<String, String> params, @Field("book_channel") int channel);

    @FormUrlEncoded
    @POST("api/category/tags")
    Observable<Response<BookCategoryTagBean>> fetchCategoryTags(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/category/tag_books")
    Observable<Response<BookCategoryBookBean>> fetchCategoryBooks(@FieldMap Map<String, String> params);
}
