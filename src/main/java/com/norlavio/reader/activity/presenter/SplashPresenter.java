/*
 * Fetches the app configuration for the splash screen and reports success or failure to the view,
 * with the subscription kept in the inherited mDisposable.
 */
package com.norlavio.reader.activity.presenter;

import com.norlavio.reader.activity.contract.ISplashContract;
import com.norlavio.reader.activity.model.SplashModel;
import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.bean.AppConfigBean;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;

import io.reactivex.disposables.Disposable;

public class SplashPresenter extends BasePresenter<ISplashContract.ISplashActivityView> {

    SplashModel splashModel = new SplashModel();

//    获取应用配置成功回调逻辑
    private void handleAppConfig(AppConfigBean data) throws Exception {
        if (getView() != null) {
            getView().getConfigSuccess(data);
        }
    }

//    获取应用配置失败回调逻辑
    private void handleAppConfigError(Throwable error) throws Exception {
        // Every error, whatever its type, is reported as getConfigFailed; the error itself is not
        // passed on.
        getView().getConfigFailed();
    }

    public void getAppConfig() {
        // No caller parameters are added; RequestParamsUtils receives a null map.
        Disposable disposable = splashModel.getAppConfig(RequestParamsUtils.getRequestParams(null))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> handleAppConfig(data), error -> handleAppConfigError(error));
        mDisposable.add(disposable);
    }

}
