/*
 * Sends two account-setting requests, logout and the auto-buy switch, through SettingModel and
 * reports the results to the attached settings view. Each public method builds a string parameter
 * map, wraps it with RequestParamsUtils, unwraps the response with ResponseTransformer, applies
 * the shared schedulers and subscribes. The resulting Disposable is kept in the base presenter's
 * mDisposable. Every callback checks getView() first, so a result that arrives after the view is
 * gone is dropped.
 */
package com.norlavio.reader.mine.presenter;

import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.bean.LoginBean;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.baselib.utils.ToastUtils;
import com.norlavio.reader.mine.contract.ISettingContract;
import com.norlavio.reader.mine.model.SettingModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class SettingPresenter extends BasePresenter<ISettingContract.ISettingActivityView> {

    SettingModel settingModel = new SettingModel();

    public void authLogout(String app_type, String device_uid) {
        Map requestMap = new HashMap();
        requestMap.put("app_type", app_type);
        requestMap.put("device_uid", device_uid);
        // handleResult runs before applySchedulers, so the callbacks receive the unwrapped
        // LoginBean on the threads the scheduler provider picks.
        Disposable disposable = settingModel.authLogout(RequestParamsUtils.getRequestParams(requestMap))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(loginBean -> handleAuthLogoutSuccess(loginBean)
                        , throwable -> handleAuthLogoutError(throwable));
        mDisposable.add(disposable);
    }

    private void handleAuthLogoutSuccess(LoginBean loginBean) throws Exception {
        // A null bean is treated like a detached view: nothing is forwarded, and authLogOutFailed
        // is not called either.
        if (getView() != null && loginBean != null) {
            getView().authLogOutSuccess(loginBean);
        }
    }

    private void handleAuthLogoutError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        if (getView() != null) {
            getView().authLogOutFailed();
        }
    }


    public void setAutoBuy(int status) {
        Map requestMap = new HashMap();
        // Values go into the map as strings, so a status of 1 is sent as "1".
        requestMap.put("status", String.valueOf(status));
        Disposable disposable = settingModel.setAutoBuy(RequestParamsUtils.getRequestParams(requestMap))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(o -> handleAutoBuySuccess(o)
                        , throwable -> handleAutoBuyError(throwable));
        mDisposable.add(disposable);
    }

    private void handleAutoBuySuccess(Object o) throws Exception {
        // The response payload is ignored; only the fact of success reaches the view.
        if (getView() != null) {
            getView().setAutoBuySuccess();
        }
    }


    private void handleAutoBuyError(Throwable throwable) throws Exception {
        // The view has no failure callback for this call; the user only sees a short toast, and
        // only while a view is attached.
        if (getView() != null) {
            ToastUtils.showToastShort("更新失败，请重试！");
        }
    }
}
