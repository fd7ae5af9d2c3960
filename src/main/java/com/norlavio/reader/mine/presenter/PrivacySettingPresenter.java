/*
 * Sends a privacy setting change to the server and tells the settings view whether it was
 * accepted. Only status and type are added to the common request parameters, and the view gets no
 * data back, only success or failure.
 */
package com.norlavio.reader.mine.presenter;

import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.mine.contract.IPrivacySettingContract;
import com.norlavio.reader.mine.model.PrivacySettingModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class PrivacySettingPresenter extends BasePresenter<IPrivacySettingContract.IPrivacySettingActivityView> {
    PrivacySettingModel model = new PrivacySettingModel();

    /**
     * The reply body is not inspected; any non-null result counts as success.
     */
    private void onPrivacySetSuccess(Object result) throws Exception {
        if (getView() != null && result != null) {
            getView().setPrivacySuccess();
        }
    }

    private void onPrivacySetError(Throwable throwable) throws Exception {
        // The trace is printed before the view is notified, so failures are logged even with no
        // view attached.
        throwable.printStackTrace();
        if (getView() != null) {
            getView().setPrivacyFailed();
        }
    }

    /**
     * Both values are sent as given, with no check of their content here.
     */
    public void setPrivacy(String status, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("status", status);
        params.put("type", type);

        Disposable disposable = model.setPrivacy(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(result -> {
                    onPrivacySetSuccess(result);
                }, throwable -> {
                    onPrivacySetError(throwable);
                });
        mDisposable.add(disposable);
    }
}
