/*
 * Declares the app module's server calls as a Retrofit interface: each is a form-encoded POST to a
 * path resolved against the base URL, sends the caller's map as form fields and emits the body
 * wrapped in Response. The model classes obtain an implementation through HttpHelper and hand
 * these Observables to their callers.
 */
package com.norlavio.reader.activity.api;

import com.norlavio.reader.activity.bean.PrivacyUpdateBean;
import com.norlavio.reader.baselib.bean.AppConfigBean;
import com.norlavio.reader.baselib.bean.LoginBean;
import com.norlavio.reader.baselib.bean.OrderBean;
import com.norlavio.reader.baselib.bean.OrderCheckBean;
import com.norlavio.reader.baselib.bean.RecListBean;
import com.norlavio.reader.baselib.bean.VersionInfoBean;
import com.norlavio.reader.baselib.net.response.Response;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The reader server's calls of the app module (start-up, main screen, login, web pages).
 */
public interface MainApi {

    /**
     * Each map entry becomes one form field; Retrofit rejects a null key or value in a FieldMap
     * with an IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("api/app/config")
    Observable<Response<AppConfigBean>> getAppConfig(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/user/login")
    Observable<Response<LoginBean>> startLogin(@FieldMap Map<String, String> params);

    /**
     * Answers with the same LoginBean type as startLogin.
     */
    @FormUrlEncoded
    @POST("api/user/device")
    Observable<Response<LoginBean>> uploadUserDeviceInfo(@FieldMap Map<String, String> params);

    /**
     * Response<Object> leaves the payload untyped.
     */
    @FormUrlEncoded
    @POST("api/user/sms_code")
    Observable<Response<Object>> getPhoneAuthCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/user/push_register")
    Observable<Response<Object>> uploadRegistrationId(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/app/version")
    Observable<Response<VersionInfoBean>> checkVersion(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/app/privacy_update")
    Observable<Response<PrivacyUpdateBean>> getPrivacyUpdate(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/app/rec_list")
    Observable<Response<RecListBean>> getRecList(@FieldMap Map<String, String> params);

    /**
     * checkOrder below reports the state of an order made here.
     */
    @FormUrlEncoded
    @POST("api/pay/order")
    Observable<Response<OrderBean>> getPayRequest(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/pay/check")
    Observable<Response<OrderCheckBean>> checkOrder(@FieldMap Map<String, String> params);
}
