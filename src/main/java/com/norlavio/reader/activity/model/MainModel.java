/*
 * Forwards the main screen's calls (version check, privacy update, recommendation list, push
 * registration id) to a MainApi from HttpHelper and returns each Observable without subscribing,
 * so no request is sent until the caller subscribes.
 */
package com.norlavio.reader.activity.model;

import com.norlavio.reader.activity.api.MainApi;
import com.norlavio.reader.activity.bean.PrivacyUpdateBean;
import com.norlavio.reader.baselib.bean.RecListBean;
import com.norlavio.reader.baselib.bean.VersionInfoBean;
import com.norlavio.reader.baselib.net.HttpHelper;
import com.norlavio.reader.baselib.net.response.Response;

import java.util.Map;

import io.reactivex.Observable;

public class MainModel {

    public Observable<Response<VersionInfoBean>> checkVersion(Map<String, String> params) {
        return HttpHelper.getInstance().create(MainApi.class).checkVersion(params);
    }

    public Observable<Response<PrivacyUpdateBean>> getPrivacyUpdate(Map<String, String> params) {
        return HttpHelper.getInstance().create(MainApi.class).getPrivacyUpdate(params);
    }

    public Observable<Response<RecListBean>> getRecList(Map<String, String> params) {
        return HttpHelper.getInstance().create(MainApi.class).getRecList(params);
    }

    /**
     * Returns Response<Object>; unlike the other three calls, it has no matching callback in
     * IMainContract's view.
     */
    public Observable<Response<Object>> uploadRegistrationId(Map<String, String> params) {
        return HttpHelper.getInstance().create(MainApi.class).uploadRegistrationId(params);
    }
}
