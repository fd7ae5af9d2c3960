/*
 * Forwards a parameter map to MineApi's gift-list request through the shared HttpHelper and
 * returns the response Observable, leaving threading to the caller.
 */
package com.norlavio.reader.mine.model;

import com.norlavio.reader.baselib.net.HttpHelper;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.mine.api.MineApi;
import com.norlavio.reader.mine.bean.GiftListsBean;

import java.util.Map;

import io.reactivex.Observable;

public class GiftsModel {

    public Observable<Response<GiftListsBean>> getGiftLists(Map<String, String> params) {
        return HttpHelper.getInstance().create(MineApi.class).getGiftLists(params);
    }
}
