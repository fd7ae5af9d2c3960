/*
 * Backs phone login with three requests: fetching an auth code for a number, logging in, and
 * uploading device info. Each request builds its parameters, calls the model, unwraps the result
 * with ResponseTransformer.handleResult and applies the shared schedulers. The Disposable is then
 * added to the inherited mDisposable. Success handlers check getView() before calling back. Login
 * and auth-code errors reach the view only when they are ApiException instances.
 */
package com.norlavio.reader.activity.presenter;

import com.norlavio.reader.activity.contract.IPhoneLoginContract;
import com.norlavio.reader.activity.model.PhoneLoginModel;
import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.bean.LoginBean;
import com.norlavio.reader.baselib.net.exception.ApiException;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class PhoneLoginPresenter extends BasePresenter<IPhoneLoginContract.IPhoneLoginActivityView> {

    PhoneLoginModel phoneLoginModel = new PhoneLoginModel();

    /**
     * The response body is ignored; the view gets back the phone number captured when the request
     * was made, so it can tell which number succeeded.
     */
    private void handlePhoneAuthCode(String phone, Object data) throws Exception {
        if (getView() != null) {
            getView().getPhoneAuthCodeSuccess(phone);
        }
    }

    /**
     * Used for auth-code failures, so the view sees them through onLoginFailed; its body matches
     * handleLoginFailed.
     */
    private void handleLoginError(Throwable error) throws Exception {
        if (error instanceof ApiException) {
            getView().onLoginFailed(((ApiException) error).getDisplayMessage());
        }
    }

    //    登录成功回调逻辑
    private void handleLoginSuccess(LoginBean data) throws Exception {
        if (getView() != null && data != null) {
            getView().onLoginSuccess(data);
        }
    }

    //    登录失败回调逻辑
    private void handleLoginFailed(Throwable error) throws Exception {
        if (error instanceof ApiException) {
            getView().onLoginFailed(((ApiException) error).getDisplayMessage());
        }
    }


    //    上传设备并获取设备信息成功逻辑
    private void handleDeviceInfoSuccess(LoginBean data) throws Exception {
        if (getView() != null) {
            // A null bean is turned into a failure callback instead of being dropped.
            if (data != null) {
                getView().getDeviceInfoSuccess(data);
            } else {
                getView().getDeviceInfoFailed();
            }
        }
    }

    //    上传设备并获取设备信息失败逻辑
    private void handleDeviceInfoError(Throwable error) throws Exception {
        if (getView() != null) {
            getView().getDeviceInfoFailed();
        }
    }

    public void getPhoneAuthCode(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        // Uses getCodeRequestParams rather than getRequestParams, the only request here built that
        // way; the phone number is sent under mobile.
        Disposable disposable = phoneLoginModel.getPhoneAuthCode(RequestParamsUtils.getCodeRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> handlePhoneAuthCode(phone, data), error -> handleLoginError(error));
        mDisposable.add(disposable);
    }

    public void startLogin(Map<String, String> requestDatas) {
        Disposable disposable = phoneLoginModel.startLogin(RequestParamsUtils.getRequestParams(requestDatas))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> handleLoginSuccess(data), error -> handleLoginFailed(error));
        mDisposable.add(disposable);
    }

    public void uploadUserDeviceInfo(Map<String, String> requestDatas) {
        Disposable disposable = phoneLoginModel.uploadUserDeviceInfo(RequestParamsUtils.getRequestParams(requestDatas))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> handleDeviceInfoSuccess(data), error -> handleDeviceInfoError(error));
        mDisposable.add(disposable);
    }

}
