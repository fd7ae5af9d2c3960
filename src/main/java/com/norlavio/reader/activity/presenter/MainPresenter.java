/*
 * Handles the main screen's background requests: a version check, a privacy-policy update, a
 * recommendation list fetched on quitting, and the push registration upload. Each public method
 * builds its parameters and sends them through the model. The response is unwrapped with
 * ResponseTransformer.handleResult, the shared schedulers are applied, and the Disposable is
 * stored in the inherited mDisposable. Results reach the view only while getView() is non-null.
 * Errors from the version check, the recommendation list and the registration upload fall into
 * empty handlers, so the view hears nothing when those calls fail.
 */
package com.norlavio.reader.activity.presenter;

import android.text.TextUtils;

import com.norlavio.reader.activity.bean.PrivacyUpdateBean;
import com.norlavio.reader.activity.contract.IMainContract;
import com.norlavio.reader.activity.model.MainModel;
import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.bean.RecListBean;
import com.norlavio.reader.baselib.bean.VersionInfoBean;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.utils.DeviceUtils;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.alreno.game.common.theater.TheaterServiceKt;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class MainPresenter extends BasePresenter<IMainContract.IMainActivityView> {

    MainModel mainModel = new MainModel();

    //    版本监测成功回调逻辑
    private void handleVersionCheck(VersionInfoBean data) throws Exception {
        // Passes the bean on without a null check, unlike the privacy and recommendation handlers.
        if (getView() != null) {
            getView().checkVersionSuccess(data);
        }
    }

    //    隐私协议更新成功逻辑
    private void handlePrivacyUpdate(PrivacyUpdateBean data) throws Exception {
        if (getView() != null && data != null) {
            getView().getPrivacyUpdateSuccess(data);
        }
    }

    //    隐私协议更新失败逻辑
    private void handlePrivacyUpdateError(Throwable error) throws Exception {
        if (getView() != null) {
            getView().getPrivacyUpdateFailed();
        }
    }

    //    获取挽留推荐列表回调逻辑
    private void handleRecList(RecListBean data) throws Exception {
        if (getView() != null && data != null) {
            getView().getRecListSuccess(data);
        }
    }

    //    检测是否有新版本
    public void checkVersion() {
        // Passes null as the extra-parameter map, as getPrivacyUpdate does; a failed check is
        // swallowed by the empty error lambda.
        Disposable disposable = mainModel.checkVersion(RequestParamsUtils.getRequestParams(null))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> handleVersionCheck(data), error -> {
                });
        mDisposable.add(disposable);
    }

    //    进行获取隐私协议更新
    public void getPrivacyUpdate() {
        Disposable disposable = mainModel.getPrivacyUpdate(RequestParamsUtils.getRequestParams(null))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> handlePrivacyUpdate(data), error -> handlePrivacyUpdateError(error));
        mDisposable.add(disposable);
    }

    //    退出应用获取推荐列表
    public void getRecList() {
        Map<String, String> params = new HashMap<>();
        // Marks the request as made on leaving the app, with the flag sent as the string 1.
        params.put("quit_app", "1");
        Disposable disposable = mainModel.getRecList(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> handleRecList(data), error -> {
                });
        mDisposable.add(disposable);
    }

    //    上传推送通知设备信息
    public void uploadRegistrationId(String registrationId) {
        Map<String, String> params = new HashMap<>();
        params.put("registration_id", registrationId);
        // TextUtils.isEmpty is true for both null and empty, so a missing brand is sent as an
        // empty string; for example, a null brand gives device="".
        params.put("device", TextUtils.isEmpty(DeviceUtils.getBrand()) ? "" : DeviceUtils.getBrand());

        Disposable disposable = mainModel.uploadRegistrationId(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> {
                }, error -> {
                });
        mDisposable.add(disposable);

        // Runs right after subscribing, independent of how the request turns out, and forwards the
        // same id to the theater service.
        TheaterServiceKt.getTheaterService().uploadPushRegId(registrationId);
    }

}
