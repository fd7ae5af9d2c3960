/*
 * Fragment counterpart of the activity base. It attaches a ViewStatusLayout that shows loading,
 * no-data and no-network views inside the fragment's root view, and switches it on the view
 * model's view-status events. initData subscribes to those events, then builds the layout once
 * from getView(), before the subclass's own initData runs. The container is looked for only inside
 * the fragment's root, and scrolling roots get none. The visibility hooks call super and then
 * consult isLazyLoadEnabled.
 */
package com.brimeto.base.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ScrollingView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.brimeto.base.R;
import com.brimeto.base.ui.widget.ViewStatusLayout;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseCacheFragment<V, VM> {
    /**
     * Null until initViewStatusLayout attaches one; while it is null, showDialog, dismissDialog
     * and status events are ignored.
     */
    protected ViewStatusLayout statusLayout;

    /**
     * Returns null when there is no context; the caller then returns no container. The
     * ConstraintLayout params place the container between the title and the parent's bottom edge.
     */
    private FrameLayout createStatusView(ViewGroup view) {
        if (getContext() == null) {
            return null;
        }
        FrameLayout frameLayout = new FrameLayout(getContext());
        // The id lets findStatusContainer find and reuse this container on a later call.
        frameLayout.setId(R.id.view_status_container);
        ViewGroup.LayoutParams params;
        if (view instanceof ConstraintLayout) {
            ConstraintLayout.LayoutParams constraintLayoutParams
                    = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
            constraintLayoutParams.topToBottom = R.id.ctb_title;
            constraintLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            constraintLayoutParams.startToStart = view.getId();
            params = constraintLayoutParams;
        } else if (view instanceof RelativeLayout) {
            RelativeLayout.LayoutParams relativeLayoutParams
                    = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            relativeLayoutParams.addRule(RelativeLayout.BELOW, R.id.ctb_title);
            params = relativeLayoutParams;
        } else {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        view.addView(frameLayout, params);
        return frameLayout;
    }

    private void initViewStatusLayout(View view) {
        // Returns if the layout is disabled or already attached. A container set on the builder
        // wins over one searched in the root view, and if no container is found no layout is
        // attached.
        if (!isStatusEnabled()) {
            return;
        }
        if (statusLayout != null) {
            return;
        }
        ViewStatusLayout.Builder builder = createStatusBuilder();
        if (builder.getContainer() == null) {
            builder.setContainer(findStatusContainer(view));
        }
        if (builder.getContainer() != null) {
            statusLayout = builder.attach();
        }
    }

    private void registerUCObserver() {
        viewModel.getUC().getViewStatusEvent().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (statusLayout != null) {
                    statusLayout.switchView(integer);
                }
            }
        });
    }

    /**
     * 构造 ViewStatusLayout
     */
    protected ViewStatusLayout.Builder createStatusBuilder() {
        // Same defaults as the activity except the no-network tip text; subclasses add retry
        // handling to the returned builder.
        return new ViewStatusLayout.Builder()
                .setNoDataTip("暂无数据")
                .setNoDataResId(R.mipmap.ic_no_data)
                .setNoNetworkTip("网络不稳定，请重试")
                .setNoNetworkResId(R.mipmap.ic_no_no_network);
    }

    protected ViewGroup findStatusContainer(View view) {
        // Order: an existing container by id; none for a root that is not a ViewGroup or that
        // implements ScrollingView; the root itself when it is empty or holds no ctb_title;
        // otherwise a new container added to the root below the title, or null when there is no
        // context.
        ViewGroup containerView = view.findViewById(R.id.view_status_container);
        if (containerView != null) {
            return containerView;
        }

        if (!(view instanceof ViewGroup) || view instanceof ScrollingView) {
            return null;
        }
        ViewGroup parent = (ViewGroup) view;
        if (parent.getChildCount() == 0) {
            return parent;
        }
        View titleView = parent.findViewById(R.id.ctb_title);
        if (titleView != null) {
            containerView = createStatusView(parent);
        } else {
            containerView = parent;
        }
        return containerView;
    }

    @Override
    public void dismissDialog() {
        if (statusLayout != null) {
            statusLayout.dismissLoading();
        }
    }

    @CallSuper
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        registerUCObserver();
        // Passes the fragment's root view, so the view must already exist when initData runs.
        initViewStatusLayout(getView());
        super.initData(savedInstanceState);
    }

    @CallSuper
    @Override
    public void onFirstUserInvisible() {
        super.onFirstUserInvisible();
        if (!isLazyLoadEnabled()) {
            return;
        }
    }

    @CallSuper
    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        if (!isLazyLoadEnabled()) {
            return;
        }
    }

    @CallSuper
    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        if (!isLazyLoadEnabled()) {
            return;
        }
    }

    @CallSuper
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        if (!isLazyLoadEnabled()) {
            return;
        }
    }

    @Override
    public void showDialog(String message) {
        if (statusLayout != null) {
            statusLayout.showLoading(message);
        }
    }

    /**
     * Checked only by the four visibility hooks, each time after its super call.
     */
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    /**
     * 是否需要显示状态布局
     */
    protected boolean isStatusEnabled() {
        return true;
    }
}
