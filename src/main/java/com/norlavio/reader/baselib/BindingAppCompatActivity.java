/*
 * Activity base that adds data binding: setContentLayout inflates the given layout as the content
 * view through DataBindingUtil and keeps the generated binding in binding, which stays null until
 * that method runs.
 */
package com.norlavio.reader.baselib;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.baselib.base.BaseAppCompatActivity;
import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.base.view.BaseIView;

public abstract class BindingAppCompatActivity<B extends ViewDataBinding, V extends BaseIView, T extends BasePresenter<V>> extends BaseAppCompatActivity<V, T> {

    protected B binding;

    /**
     * 绑定内容 View
     *
     * @param contentView 内容布局ID
     */
    @Override
    protected void setContentLayout(int contentView) {
        binding = DataBindingUtil.setContentView(this, contentView);
    }
}
