/*
 * Forwards parameter maps to two MineApi requests, user info and device-info upload, through the
 * shared HttpHelper; each returns the response Observable and leaves threading to the caller.
 */
package com.norlavio.reader.mine.model;

import com.norlavio.reader.baselib.bean.LoginBean;
import com.norlavio.reader.baselib.net.HttpHelper;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.mine.api.MineApi;
import com.norlavio.reader.mine.bean.MineInfoBean;

import java.util.Map;

import io.reactivex.Observable;

public class MineModel {

    public Observable<Response<MineInfoBean>> getMineInfo(Map<String, String> params) {
        return HttpHelper.getInstance().create(MineApi.class).getMineInfo(params);
    }

    /**
     * The upload's response body is typed as LoginBean.
     */
    public Observable<Response<LoginBean>> uploadUserDeviceInfo(Map<String, String> params) {
        return HttpHelper.getInstance().create(MineApi.class).uploadUserDeviceInfo(params);
    }
}
