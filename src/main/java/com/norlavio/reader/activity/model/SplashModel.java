/*
 * Fetches the app configuration for the splash screen by passing the caller's params to
 * MainApi.getAppConfig; the request starts only when the returned Observable is subscribed.
 */
package com.norlavio.reader.activity.model;

import com.norlavio.reader.activity.api.MainApi;
import com.norlavio.reader.baselib.bean.AppConfigBean;
import com.norlavio.reader.baselib.net.HttpHelper;
import com.norlavio.reader.baselib.net.response.Response;

import java.util.Map;

import io.reactivex.Observable;

public class SplashModel {

    public Observable<Response<AppConfigBean>> getAppConfig(Map<String, String> params) {
        return HttpHelper.getInstance().create(MainApi.class).getAppConfig(params);
    }
}
