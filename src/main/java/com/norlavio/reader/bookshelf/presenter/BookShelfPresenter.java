/*
 * Fetches the current activity information for the bookshelf screen, and runs its coin and VIP
 * recharges through BookShelfModel. Each request is unwrapped by ResponseTransformer.handleResult,
 * given the shared schedulers and registered in mDisposable. The result handlers forward to the
 * view only while getView() is non-null.
 */
package com.norlavio.reader.bookshelf.presenter;

import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.baselib.utils.ToastUtils;
import com.norlavio.reader.bookshelf.bean.ActivityInfoBean;
import com.norlavio.reader.bookshelf.bean.ActivityRechargeBean;
import com.norlavio.reader.bookshelf.contract.IBookShelfContract;
import com.norlavio.reader.bookshelf.model.BookShelfModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class BookShelfPresenter extends BasePresenter<IBookShelfContract.IBookShelfFragmentView> {

    BookShelfModel bookShelfModel = new BookShelfModel();

    public void getActivityInfo() {
        // null is passed in place of a parameter map. Errors are swallowed, so a failed fetch
        // leaves the view without any getActivityInfoSuccess call.
        Disposable disposable = bookShelfModel.getActivityInfo(RequestParamsUtils.getRequestParams(null))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::onActivityInfoSuccess,(throwable)->{ });
        mDisposable.add(disposable);
    }

    /**
     * Sends the activity id as "activity_id". Any failure shows the same short toast, and the view
     * gets no callback.
     */
    public void rechargeCoin(String activityId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("activity_id", activityId);

        Disposable disposable = bookShelfModel.rechargeCoin(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::onRechargeCoinSuccess,(throwable)->{
                    ToastUtils.showToastShort("充值失败！");
                });
        mDisposable.add(disposable);
    }

    /**
     * Mirrors rechargeCoin against the VIP endpoint, and a success goes to rechargeVipSuccess.
     */
    public void rechargeVip(String activityId){
        HashMap<String, String> params = new HashMap<>();
        params.put("activity_id", activityId);

        Disposable disposable = bookShelfModel.rechargeVip(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::onRechargeVipSuccess,(throwable) -> {
                    ToastUtils.showToastShort("充值失败！");
                });
        mDisposable.add(disposable);
    }

    /**
     * Passes the ActivityInfoBean through unchanged, and it is dropped if the view has gone.
     */
    private void onActivityInfoSuccess(ActivityInfoBean activityInfoBean) throws Exception {
        if (null == getView()) {
            return;
        }
        getView().getActivityInfoSuccess(activityInfoBean);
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
}
