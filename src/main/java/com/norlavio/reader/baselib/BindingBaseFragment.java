/*
 * Fragment base that adds data binding. The first onCreateView inflates the layout, binds it, and
 * creates and attaches the presenter; later calls reuse the same root view, binding and presenter.
 * initView runs on every call, so it may run more than once on the same views.
 */
package com.norlavio.reader.baselib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.baselib.base.fragment.BaseFragment;
import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.base.view.BaseIView;

public abstract class BindingBaseFragment<B extends ViewDataBinding, V extends BaseIView, T extends BasePresenter<V>> extends BaseFragment<V, T> {

    protected B binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 复用已创建的rootView，只在首次创建时inflate、绑定并创建Presenter
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayout(), container, false);
            binding = DataBindingUtil.bind(mRootView);
            mPresenter = createPresenter();
            // createPresenter may return null, in which case nothing is attached.
            if (mPresenter != null) {
                mPresenter.attach(this);
            }
        }
        initView();
        return mRootView;
    }

}
