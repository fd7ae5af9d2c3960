/*
 * Forwards VIP requests to MineApi through the shared HttpHelper: the info call takes a typed map,
 * while the order and check calls reuse the recharge endpoints getPayRequest and checkOrder. Each
 * returns the response Observable and leaves threading to the caller.
 */
package com.norlavio.reader.mine.model;

import com.norlavio.reader.baselib.bean.OrderBean;
import com.norlavio.reader.baselib.bean.OrderCheckBean;
import com.norlavio.reader.baselib.net.HttpHelper;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.mine.api.MineApi;
import com.norlavio.reader.mine.bean.VipInfoBean;

import java.util.Map;

import io.reactivex.Observable;

/**
 * The order calls take raw maps, as VipPresenter builds them (a typed parameter would erase the presenter's result
 * types).
 */
public class VipModel {

    public Observable<Response<VipInfoBean>> getVipInfo(Map<String, String> params) {
        return HttpHelper.getInstance().create(MineApi.class).getVipInfo(params);
    }

    /**
     * Same endpoint as RechargeModel.getPayRequest.
     */
    public Observable<Response<OrderBean>> getVipPayInfo(Map params) {
        return HttpHelper.getInstance().create(MineApi.class).getPayRequest(params);
    }

    /**
     * Same endpoint as RechargeModel.checkOrder.
     */
    public Observable<Response<OrderCheckBean>> getVipPayCheck(Map params) {
        return HttpHelper.getInstance().create(MineApi.class).checkOrder(params);
    }
}
