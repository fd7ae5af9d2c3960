package com.norlavio.reader.mine.model;

import com.norlavio.reader.baselib.bean.LoginBean;
import com.norlavio.reader.baselib.net.HttpHelper;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.mine.api.MineApi;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Takes raw maps, as SettingPresenter builds them (a typed parameter would erase the presenter's result types).
 */
public class SettingModel {

    public Observable<Response<LoginBean>> authLogout(Map params) {
        return HttpHelper.getInstance().create(MineApi.class).authLogout(params);
    }

    public Observable<Response<Object>> setAutoBuy(Map params) {
        return HttpHelper.getInstance().create(MineApi.class).setAutoBuy(params);
    }
}
