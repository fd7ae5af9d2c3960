/*
 * Declares the bookshelf module's calls as a Retrofit interface. Each method POSTs the map's
 * entries as form fields to its path, relative to the Retrofit instance's base URL, and returns an
 * RxJava Observable of the server's Response wrapper around the typed body. The map supplies all
 * parameters, and its keys are the form field names. The request goes out only when the Observable
 * is subscribed.
 */
package com.norlavio.reader.bookshelf.api;

import com.norlavio.reader.baselib.bean.OrderBean;
import com.norlavio.reader.baselib.bean.OrderCheckBean;
import com.norlavio.reader.baselib.bean.ShelfStatusBean;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.bookshelf.bean.ActivityInfoBean;
import com.norlavio.reader.bookshelf.bean.ActivityRechargeBean;
import com.norlavio.reader.bookshelf.bean.BookShelfBean;
import com.norlavio.reader.bookshelf.bean.RecordListBean;
import com.norlavio.reader.bookshelf.bean.SignInBean;
import com.norlavio.reader.bookshelf.bean.SignRecordBean;
import com.norlavio.reader.bookshelf.bean.SignResultBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The reader server's calls of the bookshelf module: shelf, reading record, daily sign-in and the
 * limited-time promotion activity.
 */
public interface BookShelfApi {

    /**
     * Returns the shelf's books.
     */
    @FormUrlEncoded
    @POST("api/bookshelf/list")
    Observable<Response<BookShelfBean>> getBookShelf(@FieldMap Map<String, String> params);

    /**
     * Removes books from the shelf; the body reports the shelf status.
     */
    @FormUrlEncoded
    @POST("api/bookshelf/delete")
    Observable<Response<ShelfStatusBean>> deleteBook(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/bookshelf/record")
    Observable<Response<RecordListBean>> getBookRecordInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/activity/info")
    Observable<Response<ActivityInfoBean>> getActivityInfo(@FieldMap Map<String, String> params);

    /**
     * The coin and VIP recharge calls parse into the same bean type.
     */
    @FormUrlEncoded
    @POST("api/activity/recharge_coin")
    Observable<Response<ActivityRechargeBean>> rechargeCoin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/activity/recharge_vip")
    Observable<Response<ActivityRechargeBean>> rechargeVip(@FieldMap Map<String, String> params);

    /**
     * Pay returns an order; check_order returns an OrderCheckBean for an order.
     */
    @FormUrlEncoded
    @POST("api/activity/pay")
    Observable<Response<OrderBean>> startPay(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/activity/check_order")
    Observable<Response<OrderCheckBean>> checkOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/sign/list")
    Observable<Response<SignInBean>> getSignInList(@FieldMap Map<String, String> params);

    /**
     * The sign-in result's ret_msg carries the coins shown to the user.
     */
    @FormUrlEncoded
    @POST("api/sign/sign_in")
    Observable<Response<SignResultBean>> startSignIn(@FieldMap Map<String, String> params);

    /**
     * Its body parses as plain Object, so callers get no typed fields, only the Response wrapper.
     */
    @FormUrlEncoded
    @POST("api/sign/double")
    Observable<Response<Object>> startDoubleSignIn(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/sign/record")
    Observable<Response<SignRecordBean>> getSignInRecordList(@FieldMap Map<String, String> params);
}
