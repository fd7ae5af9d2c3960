package com.norlavio.reader.activity.api;

import com.norlavio.reader.baselib.bean.AppConfigBean;
import com.norlavio.reader.baselib.net.response.Response;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The reader server's calls of the app module (start-up, main screen, login, web pages).
 */
public interface MainApi {

    @FormUrlEncoded
    @POST("api/app/config")
    Observable<Response<AppConfigBean>> getAppConfig(@FieldMap Map<String, String> params);
}
