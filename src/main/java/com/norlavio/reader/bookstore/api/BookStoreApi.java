/*
 * Declares the book store's server calls as form-encoded POSTs that return Observables of the
 * shared Response wrapper. Callers pass common parameters as a map. The five list and config calls
 * also take the store channel as a separate book_channel field, while search, hot search and the
 * chapter catalog take only the map.
 */
package com.norlavio.reader.bookstore.api;

import com.norlavio.reader.baselib.bean.BookChapterListInfo;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.bookstore.bean.BookMoreListBean;
import com.norlavio.reader.bookstore.bean.BookSearchHotBean;
import com.norlavio.reader.bookstore.bean.BookSearchResultBean;
import com.norlavio.reader.bookstore.bean.BookStoreConfigBean;
import com.norlavio.reader.bookstore.bean.GuessBookListBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The reader server's calls of the book store module. book_channel is the store channel (the tab's
 * sex: 1 boys, 2 girls, 3 publishing, ...).
 */
public interface BookStoreApi {

    /**
     * The map and the channel go into one form body; a book_channel key left in the map would be
     * sent as a second field of the same name.
     */
    @FormUrlEncoded
    @POST("api/bookstore/config")
    Observable<Response<List<BookStoreConfigBean>>> getBookStoreConfig(@FieldMap Map<String, String> params, @Field("book_channel") int channel);

    /**
     * Same shape as the config call: the map plus the channel field.
     */
    @FormUrlEncoded
    @POST("api/bookstore/guess_like")
    Observable<Response<GuessBookListBean>> getGuessListBooks(@FieldMap Map<String, String> params, @Field("book_channel") int channel);

    /**
     * more, cate_more and navi_books share the BookMoreListBean result type.
     */
    @FormUrlEncoded
    @POST("api/bookstore/more")
    Observable<Response<BookMoreListBean>> getMoreBooksList(@FieldMap Map<String, String> params, @Field("book_channel") int channel);

    @FormUrlEncoded
    @POST("api/bookstore/cate_more")
    Observable<Response<BookMoreListBean>> getCateMoreBooksList(@FieldMap Map<String, String> params, @Field("book_channel") int channel);

    @FormUrlEncoded
    @POST("api/bookstore/navi_books")
    Observable<Response<BookMoreListBean>> getHomeNaviBooksList(@FieldMap Map<String, String> params, @Field("book_channel") int channel);

    /**
     * Takes no channel argument; only what the map holds is sent.
     */
    @FormUrlEncoded
    @POST("api/bookstore/search")
    Observable<Response<BookSearchResultBean>> getSearchResult(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/bookstore/search_hot")
    Observable<Response<BookSearchHotBean>> getSearchHot(@FieldMap Map<String, String> params);

    /** The book's chapter list (the book reader's call, served with its routes). */
    @FormUrlEncoded
    @POST("api/reader/catalog")
    Observable<Response<BookChapterListInfo>> getBookChapterInfo(@FieldMap Map<String, String> params);
}
