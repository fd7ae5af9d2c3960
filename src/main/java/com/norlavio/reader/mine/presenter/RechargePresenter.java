/*
 * Runs the recharge view through three independent requests: loading the price options, creating a
 * pay order, and checking an order by trade number. Each builds a parameter map, sends it through
 * RequestParamsUtils and the shared response and scheduler transforms, and keeps its subscription
 * in mDisposable. The presenter holds no state between calls apart from the model.
 */
package com.norlavio.reader.mine.presenter;

import android.text.TextUtils;

import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.bean.OrderBean;
import com.norlavio.reader.baselib.bean.OrderCheckBean;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.mine.bean.RechargeBean;
import com.norlavio.reader.mine.contract.IRechargeContract;
import com.norlavio.reader.mine.model.RechargeModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class RechargePresenter extends BasePresenter<IRechargeContract.IRechargeActivityView> {
    RechargeModel model = new RechargeModel();

    /**
     * A null check result is dropped; errors go to checkOrderFailed instead.
     */
    private void onCheckOrderReceived(OrderCheckBean result) throws Exception {
        if (getView() != null && result != null)
            getView().checkOrderSuccess(result);
    }

    private void onCheckOrderError(Throwable throwable) throws Exception {
        if (getView() != null) {
            getView().checkOrderFailed();
        }
    }

    private void onChargeInfoReceived(RechargeBean result) throws Exception {
        if (getView() != null && result != null)
            getView().getChargeInfoSuccess(result);
    }

    /**
     * Passes the order on without the null check the other success handlers use.
     */
    private void onPayRequestReceived(OrderBean result) throws Exception {
        if (getView() != null) {
            getView().getPayRequestSuccess(result);
        }
    }

    private void onPayRequestError(Throwable throwable) throws Exception {
        if (getView() != null) {
            getView().getPayRequestFailed();
        }
    }

    public void checkOrder(String orderId) {
        Map<String, String> params = new HashMap<>();
        // orderId is sent under trade_no as given.
        params.put("trade_no", orderId);
        Disposable disposable = model.checkOrder(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(result -> {
                    onCheckOrderReceived(result);
                }, throwable -> {
                    onCheckOrderError(throwable);
                });
        mDisposable.add(disposable);
    }

    public void getChargeInfo() {
        Disposable disposable = model.getChargeInfo(RequestParamsUtils.getRequestParams(null))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(result -> {
                    onChargeInfoReceived(result);
                }, throwable -> {
                    // Errors loading the price options are only printed; the view gets no
                    // callback.
                    throwable.printStackTrace();
                });
        mDisposable.add(disposable);
    }

    public void getPayRequest(String payType, int amout, String bookId, String chapterId) {
        Map<String, String> params = new HashMap<>();
        params.put("source", payType);
        // amout is sent as a decimal string under "amount", and payType goes under "source".
        params.put("amount", String.valueOf(amout));
        // TextUtils.isEmpty treats null and "" the same, so book and chapter ids are sent only
        // when present; a recharge without a book leaves out both keys.
        if (!TextUtils.isEmpty(bookId))
            params.put("book_id", bookId);
        if (!TextUtils.isEmpty(chapterId))
            params.put("chapter_id", chapterId);
        Disposable disposable = model.getPayRequest(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(result -> {
                    onPayRequestReceived(result);
                }, throwable -> {
                    // The error details are dropped; the view only gets getPayRequestFailed.
                    onPayRequestError(throwable);
                });
        mDisposable.add(disposable);
    }
}
