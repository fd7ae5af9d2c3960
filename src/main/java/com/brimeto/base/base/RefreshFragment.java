/*
 * Fragment version of the pull-to-refresh base. initData disables load more and installs a header,
 * the in-page loading view is skipped while refreshing, dismissDialog ends the refresh, and the
 * no-network retry button asks the view model for data.
 */
package com.brimeto.base.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brimeto.base.ui.widget.ViewStatusLayout;
import com.brimeto.base.viewmodel.RefreshViewModel;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public abstract class RefreshFragment<T extends ViewDataBinding, VM extends RefreshViewModel>
        extends BaseFragment<T, VM> {
    private RefreshHeader refreshHeader;

    @Override
    protected ViewStatusLayout.Builder createStatusBuilder() {
        return super.createStatusBuilder()
                .setNoNetworkBtnTip("刷新试试")
                .setRetryClickListener(this::retryRefresh);
    }

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        getRefreshView().finishRefresh();
    }

    /**
     * Typed as the RefreshLayout interface; it must be available by initData, where it is first
     * used.
     */
    protected abstract RefreshLayout getRefreshView();

    protected RefreshHeader createRefreshHeader() {
        if (refreshHeader == null) {
            // The field is null on the first initData, so a ClassicsHeader is built from the
            // fragment's context; subclasses override this to supply another header.
            return new ClassicsHeader(getContext());
        }
        return refreshHeader;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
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

    private void retryRefresh(int viewStatus) {
        // Goes to viewModel.requestData() directly rather than through the refresh header.
        viewModel.requestData();
    }
}
