/*
 * Sends the coin account screen's auto-buy status through SettingModel and reports the outcome to
 * the view. The map is expanded by RequestParamsUtils and passed through ResponseTransformer and
 * the provider's schedulers. The subscription is kept in mDisposable.
 */
package com.norlavio.reader.mine.presenter;

import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.baselib.utils.ToastUtils;
import com.norlavio.reader.mine.contract.ICoinAccountContract;
import com.norlavio.reader.mine.model.SettingModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for the coin account screen: sends the auto-buy switch, as the settings screen does.
 */
public class CoinAccountPresenter extends BasePresenter<ICoinAccountContract.ICoinAccountView> {

    SettingModel settingModel = new SettingModel();

    public void setAutoBuy(int status) {
        Map<String, String> requestMap = new HashMap<>();
        // status goes out as its decimal string, e.g. 1 becomes "1".
        requestMap.put("status", String.valueOf(status));
        Disposable disposable = settingModel.setAutoBuy(RequestParamsUtils.getRequestParams(requestMap))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(o -> {
                    // The view can be detached before the reply arrives, so both callbacks check
                    // getView.
                    if (getView() != null) {
                        getView().setAutoBuySuccess();
                    }
                }, throwable -> {
                    // Any error from the chain shows the same short toast while the view is
                    // attached; no view callback is called.
                    if (getView() != null) {
                        ToastUtils.showToastShort("更新失败，请重试！");
                    }
                });
        mDisposable.add(disposable);
    }
}
