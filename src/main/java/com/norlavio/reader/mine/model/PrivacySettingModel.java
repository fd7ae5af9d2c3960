/*
 * Forwards a parameter map to MineApi's privacy-setting request via HttpHelper and returns an
 * Observable whose body is typed only as Object.
 */
package com.norlavio.reader.mine.model;

import com.norlavio.reader.baselib.net.HttpHelper;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.mine.api.MineApi;

import java.util.Map;

import io.reactivex.Observable;

public class PrivacySettingModel {

    public Observable<Response<Object>> setPrivacy(Map<String, String> params) {
        return HttpHelper.getInstance().create(MineApi.class).setPrivacy(params);
    }
}
