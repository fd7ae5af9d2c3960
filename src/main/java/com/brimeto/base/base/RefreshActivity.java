/*
 * Adds pull-to-refresh to the base activity around a SmartRefreshLayout supplied by the subclass.
 * initData installs a header with load more off, showDialog is skipped while the header is
 * refreshing, dismissDialog also ends the refresh, and the no-network view's retry button triggers
 * autoRefresh.
 */
package com.brimeto.base.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brimeto.base.ui.widget.ViewStatusLayout;
import com.brimeto.base.viewmodel.RefreshViewModel;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

public abstract class RefreshActivity<V extends ViewDataBinding, VM extends RefreshViewModel>
        extends BaseActivity<V, VM> {
    private RefreshHeader refreshHeader;

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        getRefreshView().finishRefresh();
    }

    @Override
    protected ViewStatusLayout.Builder createStatusBuilder() {
        return super.createStatusBuilder()
                .setNoNetworkBtnTip("刷新试试")
                .setRetryClickListener(this::retryRefresh);
    }

    /**
     * Used from initData onward, so it must return the layout by then.
     */
    protected abstract SmartRefreshLayout getRefreshView();

    protected RefreshHeader createRefreshHeader() {
        if (refreshHeader == null) {
            return new ClassicsHeader(this);
        }
        return refreshHeader;
    }

    @CallSuper
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Load more starts disabled; the load-more subclasses turn it back on after this call.
        getRefreshView().setEnableLoadMore(false);
        refreshHeader = createRefreshHeader();
        getRefreshView().setRefreshHeader(refreshHeader);
    }

    @Override
    public void showDialog(String message) {
        if (getRefreshView().isRefreshing()) {

        } else {
            super.showDialog(message);
        }
    }

    /**
     * Whatever status value is passed, retry starts the layout's auto refresh.
     */
    private void retryRefresh(int viewStatus) {
        getRefreshView().autoRefresh();
    }
}
