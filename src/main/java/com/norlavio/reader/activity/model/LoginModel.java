/*
 * Forwards the login and device-upload calls to a MainApi obtained from HttpHelper and returns the
 * Observables unsubscribed; Retrofit sends a request only when its Observable is subscribed, so
 * the caller chooses threads and lifetime.
 */
package com.norlavio.reader.activity.model;

import com.norlavio.reader.activity.api.MainApi;
import com.norlavio.reader.baselib.bean.LoginBean;
import com.norlavio.reader.baselib.net.HttpHelper;
import com.norlavio.reader.baselib.net.response.Response;

import java.util.Map;

import io.reactivex.Observable;

public class LoginModel {

    public Observable<Response<LoginBean>> startLogin(Map<String, String> params) {
        return HttpHelper.getInstance().create(MainApi.class).startLogin(params);
    }

    public Observable<Response<LoginBean>> uploadUserDeviceInfo(Map<String, String> params) {
        return HttpHelper.getInstance().create(MainApi.class).uploadUserDeviceInfo(params);
    }
}
