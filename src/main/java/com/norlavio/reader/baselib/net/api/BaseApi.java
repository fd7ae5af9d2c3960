package com.norlavio.reader.baselib.net.api;

import com.norlavio.reader.baselib.net.response.Response;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The reader server's calls made by the base layer: token refresh and statistics.
 */
public interface BaseApi {

    @FormUrlEncoded
    @POST("api/user/refresh_token")
    Observable<Response<Map<String, String>>> refreshToken(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/statistic/report")
    Observable<Response<Map<String, String>>> report(@FieldMap Map<String, String> params);
}
