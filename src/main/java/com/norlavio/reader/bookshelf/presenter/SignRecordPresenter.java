/*
 * Requests pages of the sign-in record list through SignRecordModel. Each SignRecordBean goes to
 * the record view, and a failure is reported as a bare signal without the throwable.
 */
package com.norlavio.reader.bookshelf.presenter;

import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.bookshelf.bean.SignRecordBean;
import com.norlavio.reader.bookshelf.contract.ISignRecordContract;
import com.norlavio.reader.bookshelf.model.SignRecordModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class SignRecordPresenter extends BasePresenter<ISignRecordContract.ISignRecordActivityView> {

    SignRecordModel signRecordModel = new SignRecordModel();

    /**
     * Type is fixed at "1". Page 2 is sent as "2" with no bounds check; errors go to
     * getSignRecordInListFailed.
     */
    public void getSignInRecordList(int page) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("page", String.valueOf(page));

        Disposable disposable = signRecordModel.getSignInRecordList(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::onSignRecordListSuccess,(throwable)->{ if (null != getView()) { getView().getSignRecordInListFailed(); } });
        mDisposable.add(disposable);
    }

    /**
     * Forwards the decoded page unchanged, with no null check on signRecordBean itself.
     */
    private void onSignRecordListSuccess(SignRecordBean signRecordBean) throws Exception {
        if (null == getView()) {
            return;
        }
        getView().getSignRecordInListSuccess(signRecordBean);
    }
}
