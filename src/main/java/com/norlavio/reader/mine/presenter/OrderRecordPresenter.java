/*
 * Requests one page of recharge order records and passes the view either the parsed page or a
 * failure signal. The caller handles paging: ChargeRecordFragment passes its page counter and
 * advances it after a successful response.
 */
package com.norlavio.reader.mine.presenter;

import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.mine.bean.OrderRecordBean;
import com.norlavio.reader.mine.contract.IOrderRecordContract;
import com.norlavio.reader.mine.model.OrderRecordModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class OrderRecordPresenter extends BasePresenter<IOrderRecordContract.IOrderRecordView> {
    OrderRecordModel model = new OrderRecordModel();

    /**
     * Null results are dropped silently, so the view gets neither callback and its page counter
     * stays where it is.
     */
    private void onOrderRecordReceived(OrderRecordBean result) throws Exception {
        if (getView() != null && result != null) {
            getView().getOrderRecordSuccess(result);
        }
    }

    /**
     * The throwable is dropped; the view only gets a failure signal, which it uses to decide
     * whether to show a retry view.
     */
    private void onOrderRecordError(Throwable throwable) throws Exception {
        if (getView() != null) {
            getView().getOrderRecordFailed();
        }
    }

    public void getOrderRecord(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // The page size is fixed at 20 for every request.
        params.put("page_szie", "20");
        Disposable disposable = model.getOrderRecord(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(result -> {
                    onOrderRecordReceived(result);
                }, throwable -> {
                    onOrderRecordError(throwable);
                });
        mDisposable.add(disposable);
    }
}
