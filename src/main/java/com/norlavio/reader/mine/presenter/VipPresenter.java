/*
 * Drives the VIP screen's three server calls through VipModel: checking a payment order, loading
 * VIP info and creating a VIP pay order. Each call builds its parameters, passes them through
 * RequestParamsUtils, unwraps the result with ResponseTransformer, switches threads with the
 * shared scheduler provider and keeps the Disposable in mDisposable. Successes reach IVipView only
 * when a view is attached and the bean is non-null. Failures of checkOrder and getVipPayInfo call
 * the view's failed callbacks, while getVipInfo failures are only printed.
 */
package com.norlavio.reader.mine.presenter;

import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.bean.OrderBean;
import com.norlavio.reader.baselib.bean.OrderCheckBean;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.mine.bean.VipInfoBean;
import com.norlavio.reader.mine.contract.IVipContract;
import com.norlavio.reader.mine.model.VipModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class VipPresenter extends BasePresenter<IVipContract.IVipView> {

    VipModel vipModel = new VipModel();


    public void checkOrder(String trade_no) {
        HashMap requestMap = new HashMap<>();
        requestMap.put("trade_no", trade_no);
        // Any error, including one raised by handleResult, ends in checkOrderFailed on an attached
        // view; the throwable itself is not passed on.
        Disposable disposable = vipModel.getVipPayCheck(RequestParamsUtils.getRequestParams(requestMap))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(
                        orderCheckBean -> handleCheckOrderSuccess(orderCheckBean),
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (getView() != null) {
                                    getView().checkOrderFailed();
                                }
                            }
                        }
                );
        mDisposable.add(disposable);

    }

    private void handleCheckOrderSuccess(OrderCheckBean orderCheckBean) throws Exception {
        if (getView() != null && orderCheckBean != null) {
            getView().checkOrderSuccess(orderCheckBean);

        }
    }


    public void getVipInfo() {
        // No call-specific parameters are built here; null is handed to RequestParamsUtils in
        // place of a map.
        Disposable disposable = vipModel.getVipInfo(RequestParamsUtils.getRequestParams(null))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(
                        vipInfoBean -> handleVipInfoSuccess(vipInfoBean),
                        throwable -> throwable.printStackTrace()
                );
        mDisposable.add(disposable);
    }

    private void handleVipInfoSuccess(VipInfoBean vipInfoBean) throws Exception {
        if (getView() != null && vipInfoBean != null) {
            getView().getVipInfoSuccess(vipInfoBean);
        }
    }


    public void getVipPayInfo(String id) {
        HashMap requestMap = new HashMap();
        // source is fixed at "6", and book_id and chapter_id are sent as empty strings, so only id
        // varies between calls.
        requestMap.put("source", "6");
        requestMap.put("id", id);
        requestMap.put("book_id", "");
        requestMap.put("chapter_id", "");
        Disposable disposable = vipModel.getVipPayInfo(RequestParamsUtils.getRequestParams(requestMap))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(
                        orderBean -> handleVipPayInfoSuccess(orderBean),
                        throwable -> {
                            if (getView() != null) {
                                getView().getVipPayInfoFailed();
                            }
                        });
        mDisposable.add(disposable);
    }

    private void handleVipPayInfoSuccess(OrderBean orderBean) {
        if (getView() != null && orderBean != null) {
            getView().getVipPayInfoSuccess(orderBean);
        }
    }

}
