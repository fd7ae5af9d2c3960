/*
 * Sends activity order-check, payment and coin or VIP recharge requests for the activity view, and
 * hands each decoded result back to it. Each public method builds a small parameter map and passes
 * it through RequestParamsUtils.getRequestParams into ActivityModel. The response is unwrapped
 * with ResponseTransformer.handleResult, given the shared schedulers, and the subscription is
 * registered in the inherited mDisposable. The private on… methods are the subscribers, and each
 * one returns without effect when getView() is null, so a response that arrives after the view is
 * gone is dropped.
 */
package com.norlavio.reader.bookshelf.presenter;

import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.bean.OrderBean;
import com.norlavio.reader.baselib.bean.OrderCheckBean;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.baselib.utils.ToastUtils;
import com.norlavio.reader.bookshelf.bean.ActivityRechargeBean;
import com.norlavio.reader.bookshelf.contract.IActivityContract;
import com.norlavio.reader.bookshelf.model.ActivityModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class ActivityPresenter extends BasePresenter<IActivityContract.IActivityView> {

    /**
     * One model instance per presenter, and every request method here goes through it.
     */
    ActivityModel activityModel = new ActivityModel();

    /**
     * Asks about the order identified by tradeNo, sent under "trade_no". Both success and failure
     * reach the view, unlike the recharge methods.
     */
    public void checkOrder(String tradeNo) {
        Map<String, String> params = new HashMap<>();
        params.put("trade_no", tradeNo);

        Disposable disposable = activityModel.checkOrder(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::onCheckOrderSuccess,this::onCheckOrderFailed);
        // The subscription is registered in the shared mDisposable instead of being left
        // untracked.
        mDisposable.add(disposable);
    }

    /**
     * Recharges coins for the activity given by activityId. Any failure shows the same short
     * toast, and the view gets no callback.
     */
    public void rechargeCoin(String activityId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("activity_id", activityId);

        Disposable disposable = activityModel.rechargeCoin(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::onRechargeCoinSuccess,(throwable)->{
                    ToastUtils.showToastShort("充值失败！");
                });
        mDisposable.add(disposable);
    }

    /**
     * Same flow as rechargeCoin, but it calls the model's VIP recharge and reports to
     * rechargeVipSuccess. Failures show the same toast.
     */
    public void rechargeVip(String activityId){
        HashMap<String, String> params = new HashMap<>();
        params.put("activity_id", activityId);

        Disposable disposable = activityModel.rechargeVip(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::onRechargeVipSuccess,(throwable) -> {
                    ToastUtils.showToastShort("充值失败！");
                });
        mDisposable.add(disposable);
    }

    /**
     * Requests payment data for an activity, sending both activity_id and activity_type. The error
     * consumer is empty, so on failure the view receives no callback and nothing is shown.
     */
    public void startPay(String activityType, String activityId) {

        HashMap<String, String> params = new HashMap<>();
        params.put("activity_id", activityId);
        params.put("activity_type", activityType);

        Disposable disposable = activityModel.startPay(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::onPayRequestSuccess,(throwable) -> {
                });
        mDisposable.add(disposable);
    }

    /**
     * A null OrderCheckBean is dropped as well as a missing view, so checkOrderSuccess is only
     * called with a non-null bean.
     */
    private void onCheckOrderSuccess(OrderCheckBean orderCheckBean) throws Exception {
        if (null == getView() || orderCheckBean == null) {
            return;
        }
        getView().checkOrderSuccess(orderCheckBean);
    }

    /**
     * The throwable is not passed on, so the view only learns that the check failed.
     */
    private void onCheckOrderFailed(Throwable throwable) throws Exception {
        if (null == getView()) {
            return;
        }
        getView().checkOrderFailed();
    }

    private void onRechargeCoinSuccess(ActivityRechargeBean activityRechargeBean) throws Exception {
        if (null == getView()) {
            return;
        }
        getView().rechargeCoinSuccess(activityRechargeBean);
    }

    private void onRechargeVipSuccess(ActivityRechargeBean activityRechargeBean) throws Exception {
        if (null == getView()) {
            return;
        }
        getView().rechargeVipSuccess(activityRechargeBean);
    }

    /**
     * Forwards the OrderBean produced by startPay to getPayRequestSuccess.
     */
    private void onPayRequestSuccess(OrderBean orderBean) throws Exception {
        if (null == getView()) {
            return;
        }
        getView().getPayRequestSuccess(orderBean);
    }

}
