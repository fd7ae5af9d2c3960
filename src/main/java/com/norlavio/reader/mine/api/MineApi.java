/*
 * Declares the reader server's endpoints for the mine module as Retrofit methods. Every call is a
 * form-encoded POST whose fields all come from the caller's string map. Each returns an RxJava
 * Observable of the shared Response wrapper around the given bean type, so no request is sent
 * until something subscribes.
 */
package com.norlavio.reader.mine.api;

import com.norlavio.reader.baselib.bean.LoginBean;
import com.norlavio.reader.baselib.bean.OrderBean;
import com.norlavio.reader.baselib.bean.OrderCheckBean;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.mine.bean.GiftListsBean;
import com.norlavio.reader.mine.bean.MineInfoBean;
import com.norlavio.reader.mine.bean.OrderRecordBean;
import com.norlavio.reader.mine.bean.PayRecordBean;
import com.norlavio.reader.mine.bean.RechargeBean;
import com.norlavio.reader.mine.bean.VipInfoBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The reader server's calls of the mine module (account, coins, VIP, orders, records, settings).
 */
public interface MineApi {

    @FormUrlEncoded
    @POST("api/user/mine_info")
    Observable<Response<MineInfoBean>> getMineInfo(@FieldMap Map<String, String> params);

    /**
     * Sends the device's details; the answer is a LoginBean, the same type that logout returns.
     */
    @FormUrlEncoded
    @POST("api/user/device")
    Observable<Response<LoginBean>> uploadUserDeviceInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/user/logout")
    Observable<Response<LoginBean>> authLogout(@FieldMap Map<String, String> params);

    /**
     * The response body type is Object because no typed payload is read back.
     */
    @FormUrlEncoded
    @POST("api/user/auto_buy")
    Observable<Response<Object>> setAutoBuy(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/user/privacy")
    Observable<Response<Object>> setPrivacy(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/user/gift_list")
    Observable<Response<GiftListsBean>> getGiftLists(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/pay/charge_info")
    Observable<Response<RechargeBean>> getChargeInfo(@FieldMap Map<String, String> params);

    /**
     * Creates a pay order. checkOrder is then used to ask for that order's state.
     */
    @FormUrlEncoded
    @POST("api/pay/order")
    Observable<Response<OrderBean>> getPayRequest(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/pay/check")
    Observable<Response<OrderCheckBean>> checkOrder(@FieldMap Map<String, String> params);

    /**
     * Recharge history and spending history use separate endpoints and different beans, each one
     * page at a time as chosen by the fields passed in.
     */
    @FormUrlEncoded
    @POST("api/pay/order_record")
    Observable<Response<OrderRecordBean>> getOrderRecord(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/pay/cost_record")
    Observable<Response<PayRecordBean>> getPayRecord(@FieldMap Map<String, String> params);

    /**
     * Returns the VIP card, rights and plans shown on the VIP screen.
     */
    @FormUrlEncoded
    @POST("api/vip/info")
    Observable<Response<VipInfoBean>> getVipInfo(@FieldMap Map<String, String> params);
}
