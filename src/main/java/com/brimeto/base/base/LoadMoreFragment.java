/*
 * Fragment form of load-more paging on top of the refresh fragment. It re-enables load more with a
 * footer that finishes without delay, marks no more data when hasMore is false, and ends refresh
 * or load-more by page number when loading ends.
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

public abstract class LoadMoreFragment<T extends ViewDataBinding, VM extends LoadMoreViewModel>
        extends RefreshFragment<T, VM> {
    private RefreshFooter refreshFooter;

    @Override
    public void dismissDialog() {
        super.dismissDialog();
        // Super has already finished the refresh. Page 1 finishes it again, and any other page,
        // such as page 2, also ends load-more.
        if (viewModel.getPage() == 1) {
            getRefreshView().finishRefresh();
        } else {
            getRefreshView().finishLoadMore();
        }
    }

    protected RefreshFooter createRefreshFooter() {
        if (refreshFooter == null) {
            return new ClassicsFooter(getContext()).setFinishDuration(0);
        }
        return refreshFooter;
    }

    @CallSuper
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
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
                // Only the false case acts here; true leaves the footer as it is.
                if (!hasMore) {
                    getRefreshView().finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    public void showDialog(String message) {
        // Suppresses the in-page loading view while the footer is loading.
        if (getRefreshView().isLoading()) {

        } else {
            super.showDialog(message);
        }
    }
}
