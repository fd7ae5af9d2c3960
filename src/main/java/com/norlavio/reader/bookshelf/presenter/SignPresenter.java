/*
 * Drives daily sign-in: fetching the sign-in list, signing in, and claiming a doubled reward. Each
 * goes through SignModel with handleResult and the shared schedulers, and each subscription is
 * registered in mDisposable. Results reach ISignActivityView only while getView() is non-null. The
 * doubled reward does not call the view and shows a toast instead.
 */
package com.norlavio.reader.bookshelf.presenter;

import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.net.exception.ApiException;
import com.norlavio.reader.baselib.net.response.ResponseTransformer;
import com.norlavio.reader.baselib.net.schedulers.SchedulerProvider;
import com.norlavio.reader.baselib.utils.RequestParamsUtils;
import com.norlavio.reader.baselib.utils.ToastUtils;
import com.norlavio.reader.bookshelf.bean.SignInBean;
import com.norlavio.reader.bookshelf.bean.SignResultBean;
import com.norlavio.reader.bookshelf.contract.ISignContract;
import com.norlavio.reader.bookshelf.model.SignModel;

import io.reactivex.disposables.Disposable;

public class SignPresenter extends BasePresenter<ISignContract.ISignActivityView> {

    SignModel signModel = new SignModel();

    public void getSignInList() {
        // Failures are ignored, so the view gets no callback if the list cannot be loaded.
        Disposable disposable = signModel.getSignInList(RequestParamsUtils.getRequestParams(null))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::onSignInListSuccess,(throwable)->{});
        mDisposable.add(disposable);
    }

    public void startSignIn(){
        // Errors here are reported with a toast while a view is attached: the server's reason, if any.
        Disposable disposable = signModel.startSignIn(RequestParamsUtils.getRequestParams(null))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(this::onSignSuccess,(throwable)->{ if (null != getView()) { ToastUtils.showToastShort(throwable instanceof ApiException ? ((ApiException) throwable).getDisplayMessage() : "签到失败，请稍后重试"); } });
        mDisposable.add(disposable);
    }

    /**
     * coinCount is not sent with the request and only fills the success toast, so a value of 20
     * puts 20 into the message. Failures show nothing.
     */
    public void startDoubleSignIn(int coinCount){
        Disposable disposable = signModel.startDoubleSignIn(RequestParamsUtils.getRequestParams(null))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe((obj)->onDoubleSignInSuccess(coinCount,obj),(throwable -> { }));
        mDisposable.add(disposable);
    }

    private void onSignInListSuccess(SignInBean signInBean) throws Exception {
        if (null == getView()) {
            return;
        }
        getView().getSignInListSuccess(signInBean);
    }

    private void onSignSuccess(SignResultBean signResultBean) throws Exception {
        if (null == getView()) {
            return;
        }
        getView().signSuccess(signResultBean);
    }

    /**
     * The response object is not read. The getView() check keeps the toast from appearing after
     * the view is gone.
     */
    private void onDoubleSignInSuccess(int coinCount,Object object) throws Exception{
        if (null == getView()) {
            return;
        }
        ToastUtils.showToastShort("恭喜！已为您多领"+coinCount+"赠币");
    }
}
