/*
 * Fetches the user's profile info for the all-records view. No extra parameters are added to the
 * common request map, and the subscription is kept in the base presenter's mDisposable.
 */
package com.norlavio.reader.mine.presenter;

import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.mine.bean.MineInfoBean;
import com.norlavio.reader.mine.contract.IAllRecordContract;
import com.norlavio.reader.mine.model.AllRecordModel;

import io.reactivex.disposables.Disposable;

public class AllRecordPresenter extends BasePresenter<IAllRecordContract.IAllRecordView> {
    AllRecordModel model = new AllRecordModel();

    /**
     * The result is dropped if the view is detached or the result is null.
     */
    private void onUserInfoReceived(MineInfoBean result) throws Exception {
        if (getView() != null && result != null)
            getView().getUserInfoSuccess(result);
    }

    public void getMineInfo() {
        Disposable disposable = model.getMineInfo(RequestParamsUtils.getRequestParams(null))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(result -> {
                    onUserInfoReceived(result);
                }, throwable -> {
                    // Errors are only printed; the view gets no failure callback.
                    throwable.printStackTrace();
                });
        mDisposable.add(disposable);
    }
}
