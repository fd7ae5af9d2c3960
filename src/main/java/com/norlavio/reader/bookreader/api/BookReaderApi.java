/*
 * Declares the reader server's endpoints for a Retrofit client. Each method is a form-encoded POST
 * whose fields come from the caller's map, and each returns an RxJava Observable of the server's
 * Response wrapper around a typed body. Retrofit makes the request only when the Observable is
 * subscribed, so callers choose the threads and own cancelling.
 */
package com.norlavio.reader.bookreader.api;

import com.norlavio.reader.baselib.bean.BookChapterInfo;
import com.norlavio.reader.baselib.bean.BookChapterListInfo;
import com.norlavio.reader.baselib.bean.GuessBookListBean;
import com.norlavio.reader.baselib.bean.OrderBean;
import com.norlavio.reader.baselib.bean.OrderCheckBean;
import com.norlavio.reader.baselib.bean.RecListBean;
import com.norlavio.reader.baselib.bean.ShelfStatusBean;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.bookreader.bean.BatchBuyBean;
import com.norlavio.reader.bookreader.bean.BatchMsgBean;
import com.norlavio.reader.bookreader.bean.BookProfileBean;
import com.norlavio.reader.bookreader.bean.LockBean;
import com.norlavio.reader.bookreader.bean.SwitchModeBean;
import com.norlavio.reader.bookreader.bean.UnLockBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The reader server's calls of the bookreader module (book detail, reader, audio book cover).
 */
public interface BookReaderApi {

    /**
     * The map's entries are the whole request; this interface adds no fields of its own except
     * book_channel where declared.
     */
    @FormUrlEncoded
    @POST("api/reader/detail")
    Observable<Response<BookProfileBean>> getBookDetailInfo(@FieldMap Map<String, String> params);

    /** Shared with the bookshelf module. */
    @FormUrlEncoded
    @POST("api/shelf/add")
    Observable<Response<ShelfStatusBean>> addBookToShelf(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/reader/catalog")
    Observable<Response<BookChapterListInfo>> getBookChapterInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/reader/chapter")
    Observable<Response<BookChapterInfo>> getBookInfo(@FieldMap Map<String, String> params);

    /**
     * The body is typed Object, so callers can check only the Response wrapper; the same holds for
     * auto pay, expire coin, stay tip and unlock stay.
     */
    @FormUrlEncoded
    @POST("api/reader/record")
    Observable<Response<Object>> sendBookRecord(@FieldMap Map<String, String> params);

    /**
     * book_channel goes as its own form field next to the map's fields; if the map also holds that
     * key, the field is sent twice.
     */
    @FormUrlEncoded
    @POST("api/reader/rec_list")
    Observable<Response<RecListBean>> getRecList(@FieldMap Map<String, String> params, @Field("book_channel") String channel);

    /**
     * Takes book_channel the same way as getRecList.
     */
    @FormUrlEncoded
    @POST("api/reader/guess_like")
    Observable<Response<GuessBookListBean>> getAudioBookGuessBooks(@FieldMap Map<String, String> params, @Field("book_channel") String channel);

    /**
     * Also sends book_channel separately; each returned price choice has a select flag that is
     * changed on the client.
     */
    @FormUrlEncoded
    @POST("api/reader/batch_list")
    Observable<Response<BatchBuyBean>> getBatchBuyList(@FieldMap Map<String, String> params, @Field("book_channel") String channel);

    /**
     * The reply's ret_code reports whether the batch purchase went through.
     */
    @FormUrlEncoded
    @POST("api/reader/batch_buy")
    Observable<Response<BatchMsgBean>> startBatchBuy(@FieldMap Map<String, String> params);

    /**
     * The reply carries a coin balance and the server's message for the purchase.
     */
    @FormUrlEncoded
    @POST("api/reader/buy_chapter")
    Observable<Response<LockBean>> startBuyChapter(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/reader/unlock")
    Observable<Response<UnLockBean>> unLockChapter(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/reader/auto_pay")
    Observable<Response<Object>> setAutoPay(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/reader/switch_mode")
    Observable<Response<SwitchModeBean>> switchReadMode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/reader/expire_coin")
    Observable<Response<Object>> userExpireCoin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/reader/stay_tip")
    Observable<Response<Object>> uploadStayTip(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/reader/unlock_stay")
    Observable<Response<Object>> unlockStay(@FieldMap Map<String, String> params);

    /**
     * Creating a pay order and checking it are two calls; the check needs its own map, since
     * nothing carries over from the first.
     */
    @FormUrlEncoded
    @POST("api/reader/pay_order")
    Observable<Response<OrderBean>> getPayRequest(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/reader/check_order")
    Observable<Response<OrderCheckBean>> checkOrder(@FieldMap Map<String, String> params);
}
