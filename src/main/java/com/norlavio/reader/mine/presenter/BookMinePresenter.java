/*
 * Serves the "mine" fragment with two requests: one loads the user's profile info and one uploads
 * device info. Both build their parameters with RequestParamsUtils, pass through the same response
 * and scheduler transforms and register their subscription in mDisposable. Results reach the view
 * only while it is attached.
 */
package com.norlavio.reader.mine.presenter;

import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.bean.LoginBean;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.mine.bean.MineInfoBean;
import com.norlavio.reader.mine.contract.IBookMineContract;
import com.norlavio.reader.mine.model.MineModel;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class BookMinePresenter extends BasePresenter<IBookMineContract.IBookMineFragmentView> {
    MineModel model = new MineModel();

    private void onMineInfoReceived(MineInfoBean result) throws Exception {
        if (getView() != null && result != null) {
            getView().getInfoSuccess(result);
        }
    }

    /**
     * heartBeat is not sent to the server; it is passed back so the view can tell which kind of
     * upload replied. A null result counts as failure.
     */
    private void onDeviceInfoReceived(boolean heartBeat, LoginBean result) throws Exception {
        if (getView() != null) {
            if (result != null) {
                getView().getDeviceInfoSuccess(result, heartBeat);
            } else {
                getView().getDeviceInfoFailed();
            }
        }
    }

    /**
     * The error details are dropped; the view only learns that the upload failed.
     */
    private void onDeviceInfoError(Throwable throwable) throws Exception {
        if (getView() != null) {
            getView().getDeviceInfoFailed();
        }
    }

    public void getMineInfo() {
        Disposable disposable = model.getMineInfo(RequestParamsUtils.getRequestParams(null))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(result -> {
                    onMineInfoReceived(result);
                }, throwable -> {
                    // Profile errors are only printed, with no view callback.
                    throwable.printStackTrace();
                });
        mDisposable.add(disposable);
    }

    /**
     * params holds the extra fields, and RequestParamsUtils builds the final request map from it.
     */
    public void uploadUserDeviceInfo(Map<String, String> params, boolean heartBeat) {
        Disposable disposable = model.uploadUserDeviceInfo(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(result -> {
                    onDeviceInfoReceived(heartBeat, result);
                }, throwable -> {
                    onDeviceInfoError(throwable);
                });
        mDisposable.add(disposable);
    }
}
