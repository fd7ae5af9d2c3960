/*
 * Gives the offer pages four server calls: checking an order, recharging coins, recharging VIP and
 * starting a payment. Each method gets a BookShelfApi proxy from the HttpHelper singleton on every
 * call and returns that API's Observable as is. Subscribing and threading are left to the caller.
 */
package com.norlavio.reader.bookshelf.model;

import com.norlavio.reader.baselib.bean.OrderBean;
import com.norlavio.reader.baselib.bean.OrderCheckBean;
import com.norlavio.reader.baselib.net.HttpHelper;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.bookshelf.api.BookShelfApi;
import com.norlavio.reader.bookshelf.bean.ActivityRechargeBean;

import java.util.Map;

import io.reactivex.Observable;

public class ActivityModel {

    /**
     * The params map goes to the API as given; the model adds or checks no keys.
     */
    public Observable<Response<OrderCheckBean>> checkOrder(Map<String, String> params) {
        return HttpHelper.getInstance().create(BookShelfApi.class).checkOrder(params);
    }

    public Observable<Response<ActivityRechargeBean>> rechargeCoin(Map<String, String> params) {
        return HttpHelper.getInstance().create(BookShelfApi.class).rechargeCoin(params);
    }

    public Observable<Response<ActivityRechargeBean>> rechargeVip(Map<String, String> params) {
        return HttpHelper.getInstance().create(BookShelfApi.class).rechargeVip(params);
    }

    /**
     * Returns the order bean from baselib, the same type other modules use for payment.
     */
    public Observable<Response<OrderBean>> startPay(Map<String, String> params) {
        return HttpHelper.getInstance().create(BookShelfApi.class).startPay(params);
    }
}
