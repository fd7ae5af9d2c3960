/*
 * Forwards parameter maps to three MineApi requests (charge info, pay request and order check)
 * through the shared HttpHelper. Each returns its response Observable, and the caller chooses the
 * threads and the call order.
 */
package com.norlavio.reader.mine.model;

import com.norlavio.reader.baselib.bean.OrderBean;
import com.norlavio.reader.baselib.bean.OrderCheckBean;
import com.norlavio.reader.baselib.net.HttpHelper;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.mine.api.MineApi;
import com.norlavio.reader.mine.bean.RechargeBean;

import java.util.Map;

import io.reactivex.Observable;

public class RechargeModel {

    public Observable<Response<RechargeBean>> getChargeInfo(Map<String, String> params) {
        return HttpHelper.getInstance().create(MineApi.class).getChargeInfo(params);
    }

    /**
     * VipModel uses this same getPayRequest, and the checkOrder below, for VIP orders.
     */
    public Observable<Response<OrderBean>> getPayRequest(Map<String, String> params) {
        return HttpHelper.getInstance().create(MineApi.class).getPayRequest(params);
    }

    public Observable<Response<OrderCheckBean>> checkOrder(Map<String, String> params) {
        return HttpHelper.getInstance().create(MineApi.class).checkOrder(params);
    }
}
