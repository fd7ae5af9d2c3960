/*
 * Loads one page of the user's gift list and reports success or failure to the attached view. The
 * page number is the only extra parameter, so the caller keeps track of paging.
 */
package com.norlavio.reader.mine.presenter;

import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.mine.bean.GiftListsBean;
import com.norlavio.reader.mine.contract.IGiftContract;
import com.norlavio.reader.mine.model.GiftsModel;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public class GiftPresenter extends BasePresenter<IGiftContract.IGiftView> {
    GiftsModel model = new GiftsModel();

    private void onGiftListsReceived(GiftListsBean result) throws Exception {
        // Only a non-null result with an attached view reaches the view. Errors go to
        // getGiftListsFailed.
        if (getView() != null && result != null)
            getView().getGiftListsSuccess(result);
    }

    public void getGiftLists(int page) {
        HashMap<String, String> params = new HashMap<>();
        // The page goes out as its decimal string; for example, 2 becomes "2".
        params.put("page", String.valueOf(page));
        Disposable disposable = model.getGiftLists(RequestParamsUtils.getRequestParams(params))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(result -> {
                    onGiftListsReceived(result);
                }, throwable -> {
                    // The trace is printed first, so the failure is logged even when no view is
                    // attached.
                    throwable.printStackTrace();
                    if (getView() != null) {
                        getView().getGiftListsFailed();
                    }
                });
        mDisposable.add(disposable);
    }
}
