/*
 * Serves the shelf's promotion entry: it fetches the activity info and offers the same coin and
 * VIP recharge calls as ActivityModel. Each method creates the BookShelfApi proxy through
 * HttpHelper and returns its Observable for the caller to subscribe to.
 */
package com.norlavio.reader.bookshelf.model;

import com.norlavio.reader.baselib.net.HttpHelper;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.bookshelf.api.BookShelfApi;
import com.norlavio.reader.bookshelf.bean.ActivityInfoBean;
import com.norlavio.reader.bookshelf.bean.ActivityRechargeBean;

import java.util.Map;

import io.reactivex.Observable;

public class BookShelfModel {

    public Observable<Response<ActivityInfoBean>> getActivityInfo(Map<String, String> params) {
        return HttpHelper.getInstance().create(BookShelfApi.class).getActivityInfo(params);
    }

    /**
     * Same endpoint as ActivityModel.rechargeCoin; both models reach it.
     */
    public Observable<Response<ActivityRechargeBean>> rechargeCoin(Map<String, String> params) {
        return HttpHelper.getInstance().create(BookShelfApi.class).rechargeCoin(params);
    }

    public Observable<Response<ActivityRechargeBean>> rechargeVip(Map<String, String> params) {
        return HttpHelper.getInstance().create(BookShelfApi.class).rechargeVip(params);
    }
}
