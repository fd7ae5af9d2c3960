/*
 * Drives the login screen's two network calls, a login request and a device-info upload, and sends
 * each result to the view. Each public method wraps the caller's map with RequestParamsUtils and
 * runs the model's request through ResponseTransformer.handleResult and the shared schedulers. It
 * then hands the outcome to a private success or error handler. Every subscription is added to the
 * inherited mDisposable alongside the presenter's other work.
 */
package com.norlavio.reader.activity.presenter;

import com.norlavio.reader.activity.contract.ILoginContract;
import com.norlavio.reader.activity.model.LoginModel;
import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.bean.LoginBean;
import com.norlavio.reader.baselib.net.exception.ApiException;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LoginPresenter extends BasePresenter<ILoginContract.ILoginActivityView> {

    /**
     * One model instance per presenter, created with it; both requests go through it.
     */
    LoginModel loginModel = new LoginModel();

//    登录成功回调逻辑
    private void handleLoginSuccess(LoginBean data) throws Exception {
        // A missing view or a null bean drops the result without any callback.
        if (getView() != null && data != null) {
            getView().onLoginSuccess(data);
        }
    }

//    登录失败回调逻辑
    private void handleLoginError(Throwable error) throws Exception {
        // Only an ApiException reaches the view, carrying its display message; any other Throwable
        // ends here unreported.
        if (error instanceof ApiException) {
            getView().onLoginFailed(((ApiException) error).getDisplayMessage());
        }
    }

//    上传设备并获取设备信息成功逻辑
    private void handleDeviceInfoSuccess(LoginBean data) throws Exception {
        if (getView() != null) {
            // Unlike login, a null bean is reported to the view as a failure rather than ignored.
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

    public void startLogin(Map<String, String> requestDatas) {
        Disposable disposable = loginModel.startLogin(RequestParamsUtils.getRequestParams(requestDatas))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> handleLoginSuccess(data), error -> handleLoginError(error));
        mDisposable.add(disposable);
    }

    public void uploadUserDeviceInfo(Map<String, String> requestDatas) {
        Disposable disposable = loginModel.uploadUserDeviceInfo(RequestParamsUtils.getRequestParams(requestDatas))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> handleDeviceInfoSuccess(data), error -> handleDeviceInfoError(error));
        mDisposable.add(disposable);
    }

}
