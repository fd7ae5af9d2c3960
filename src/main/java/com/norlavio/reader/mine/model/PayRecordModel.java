/*
 * Forwards a parameter map to MineApi's pay-record request via the shared HttpHelper and returns
 * the response Observable, leaving threading to the caller.
 */
package com.norlavio.reader.mine.model;

import com.norlavio.reader.baselib.net.HttpHelper;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.mine.api.MineApi;
import com.norlavio.reader.mine.bean.PayRecordBean;

import java.util.Map;

import io.reactivex.Observable;

public class PayRecordModel {

    public Observable<Response<PayRecordBean>> getPayRecord(Map<String, String> params) {
        return HttpHelper.getInstance().create(MineApi.class).getPayRecord(params);
    }
}
