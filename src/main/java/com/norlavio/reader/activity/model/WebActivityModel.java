/*
 * Forwards the web page's pay calls to a MainApi from HttpHelper: one creates an order, the other
 * checks an order's state, each returned as an unsubscribed Observable.
 */
package com.norlavio.reader.activity.model;

import com.norlavio.reader.activity.api.MainApi;
import com.norlavio.reader.baselib.bean.OrderBean;
import com.norlavio.reader.baselib.bean.OrderCheckBean;
import com.norlavio.reader.baselib.net.HttpHelper;
import com.norlavio.reader.baselib.net.response.Response;

import java.util.Map;

import io.reactivex.Observable;

public class WebActivityModel {

    public Observable<Response<OrderBean>> getPayRequest(Map<String, String> params) {
        return HttpHelper.getInstance().create(MainApi.class).getPayRequest(params);
    }

    public Observable<Response<OrderCheckBean>> checkOrder(Map<String, String> params) {
        return HttpHelper.getInstance().create(MainApi.class).checkOrder(params);
    }
}
