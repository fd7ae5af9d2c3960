/*
 * Adds load-more paging to the refresh activity. initData re-enables load more and installs a
 * footer, the view model's hasMore value sets the footer's no-more-data state, and pages after the
 * first finish load-more when loading ends.
 */
package com.brimeto.base.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.brimeto.base.viewmodel.LoadMoreViewModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshFooter;

import java.util.Objects;

public abstract class LoadMoreActivity<V extends ViewDataBinding, VM extends LoadMoreViewModel>
        extends RefreshActivity<V, VM> {
    private RefreshFooter refreshFooter;

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        // Super has already finished the refresh; on page 3, for example, this also ends the
        // footer's load-more, while on page 1 it does not.
        if (viewModel.getPage() != 1) {
            getRefreshView().finishLoadMore();
        }
    }

    @CallSuper
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Must follow super.initData, which turns load more off.
        getRefreshView().setEnableLoadMore(true);
        refreshFooter = createRefreshFooter();
        getRefreshView().setRefreshFooter(refreshFooter);
    }

    @CallSuper
    @Override
    public void initViewObservable() {
        viewModel.hasMore.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean hasMore) {
                Objects.requireNonNull(getRefreshView(), "加载更多必须设置refreshView");
                boolean hasMoreData = hasMore;
                if (hasMoreData) {
                    // The arguments are delay 0, success true and the no-more-data flag, so
                    // hasMore false shows the footer's end state.
                    getRefreshView().finishLoadMore(0, true, false);
                } else {
                    getRefreshView().finishLoadMore(0, true, true);
                }
            }
        });
    }

    protected RefreshFooter createRefreshFooter() {
        if (refreshFooter == null) {
            return new ClassicsFooter(this);
        }
        return refreshFooter;
    }

    @Override
    public void showDialog(String message) {
        // While the footer is loading, the in-page loading view is not shown.
        if (getRefreshView().isLoading()) {

        } else {
            super.showDialog(message);
        }
    }
}
