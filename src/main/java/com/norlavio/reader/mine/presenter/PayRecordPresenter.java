/*
 * Requests one page of consumption records for the pay-record view and passes on either the parsed
 * page or a failure signal. PayRecordFragment clears its loading flag in both callbacks and
 * restores its page counter on failure.
 */
package com.norlavio.reader.mine.presenter;

import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.mine.bean.PayRecordBean;
import com.norlavio.reader.mine.contract.IPayRecordContract;
import com.norlavio.reader.mine.model.PayRecordModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class PayRecordPresenter extends BasePresenter<IPayRecordContract.IPayRecordView> {
    PayRecordModel model = new PayRecordModel();

    /**
     * A null result or a detached view produces no callback at all.
     */
    private void onPayRecordReceived(PayRecordBean result) throws Exception {
        if (getView() != null && result != null) {
            getView().getPayRecordSuccess(result);
        }
    }

    /**
     * Only a failure signal is sent; the fragment uses it to undo a failed refresh.
     */
    private void onPayRecordError(Throwable throwable) throws Exception {
        if (getView() != null) {
            getView().getPayRecordFailed();
        }
    }

    public void getPayRecord(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // The page size is fixed at 20 for every request.
        params.put("page_szie", "20");
        Disposable disposable = model.getPayRecord(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(result -> {
                    onPayRecordReceived(result);
                }, throwable -> {
                    onPayRecordError(throwable);
                });
        mDisposable.add(disposable);
    }
}
