package com.norlavio.reader.baselib.base.presenter;

import com.norlavio.reader.baselib.base.view.BaseIView;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter base: holds the attached view and the requests it started, which are disposed when the view
 * detaches.
 */
public class BasePresenter<V extends BaseIView> {

    private V mView;
    protected CompositeDisposable mDisposable = new CompositeDisposable();

    @SuppressWarnings("unchecked")
    public void attach(BaseIView view) {
        mView = (V) view;
    }

    public void deAttach() {
        mView = null;
        mDisposable.clear();
    }

    public V getView() {
        return mView;
    }
}
