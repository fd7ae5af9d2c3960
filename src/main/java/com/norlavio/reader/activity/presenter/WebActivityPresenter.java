/*
 * Runs the web screen's payment requests: creating a pay request from caller data, and checking an
 * order by its number. Both go through the model, ResponseTransformer.handleResult and the shared
 * schedulers, with the Disposable kept in the inherited mDisposable. Each ends in a success or
 * failure callback on the view when one is attached.
 */
package com.norlavio.reader.activity.presenter;

import com.norlavio.reader.activity.contract.IWebActivityContract;
import com.norlavio.reader.activity.model.WebActivityModel;
import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.bean.OrderBean;
import com.norlavio.reader.baselib.bean.OrderCheckBean;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class WebActivityPresenter extends BasePresenter<IWebActivityContract.IWebActivityView> {

    WebActivityModel webActivityModel = new WebActivityModel();

    private void handleOrderCheck(OrderCheckBean data) throws Exception {
        // A null check result is dropped silently rather than reported as a failure.
        if (getView() != null && data != null) {
            getView().checkOrderSuccess(data);
        }
    }

    private void handleOrderCheckError(Throwable error) throws Exception {
        if (getView() != null) {
            getView().checkOrderFailed();
        }
    }

    private void handlePayRequest(OrderBean data) throws Exception {
        if (getView() != null) {
            // The order bean is forwarded without a null check, unlike in handleOrderCheck.
            getView().getPayRequestSuccess(data);
        }
    }

    private void handlePayRequestError(Throwable error) throws Exception {
        if (getView() != null) {
            getView().getPayRequestFailed();
        }
    }

    public void checkOrder(String orderNo) {
        Map<String, String> params = new HashMap<>();
        // The caller's order number is sent under trade_no; for example, checkOrder("A1") puts
        // trade_no=A1 into the map given to getRequestParams.
        params.put("trade_no", orderNo);

        Disposable disposable = webActivityModel.checkOrder(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> handleOrderCheck(data), error -> handleOrderCheckError(error));
        mDisposable.add(disposable);
    }

    public void getPayRequest(Map<String, String> requestDatas) {
        // The caller's map is passed whole to getRequestParams, so its keys describe the order
        // being requested.
        Disposable disposable = webActivityModel.getPayRequest(RequestParamsUtils.getRequestParams(requestDatas))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(data -> handlePayRequest(data), error -> handlePayRequestError(error));
        mDisposable.add(disposable);
    }

}
