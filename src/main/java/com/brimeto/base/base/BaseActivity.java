/*
 * Supplies MVVM activities with a status layout that shows loading, no-data and no-network views
 * inside the page, switched by view-status events from the view model's UC. In initData it
 * subscribes to those events first, then builds the ViewStatusLayout once, in a container it finds
 * or creates under the title bar. showDialog and dismissDialog show and hide that in-page loading
 * view instead of a dialog. The activity also pins the font scale at 1 and requests portrait when
 * it is created in landscape.
 */
package com.brimeto.base.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brimeto.base.R;
import com.brimeto.base.ui.widget.ViewStatusLayout;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.HabitBaseActivity;
import me.goldze.mvvmhabit.utils.AppUtils;

/**
 * baseActivity 提供MVVM、加载对话框、状态等功能
 */
public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel>
        extends HabitBaseActivity<V, VM> {
    /**
     * 页面状态布局
     */
    protected ViewStatusLayout statusLayout;
    /**
     * Created lazily by getHandler on the main looper, so posted work runs on the UI thread.
     */
    private Handler handler;

    /**
     * Adds a FrameLayout with id view_status_container to the given group and returns it. In a
     * ConstraintLayout or RelativeLayout it sits below ctb_title so the title bar stays
     * visible. Any other parent gets plain MATCH_PARENT with no placement rule.
     */
    private FrameLayout createStatusView(ViewGroup view) {
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setId(R.id.view_status_container);
        ViewGroup.LayoutParams params;
        if (view instanceof ConstraintLayout) {
            ConstraintLayout.LayoutParams constraintLayoutParams
                    = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
            // The container's top sits at the bottom of ctb_title, and its bottom and start are
            // tied to the parent's own id; with MATCH_CONSTRAINT height it fills the space between
            // them.
            constraintLayoutParams.topToBottom = R.id.ctb_title;
            constraintLayoutParams.bottomToBottom = view.getId();
            constraintLayoutParams.startToStart=view.getId();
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

    private void initViewStatusLayout() {
        // Runs at most once. If neither the builder nor findStatusContainer yields a container,
        // statusLayout stays null and the loading and status calls below do nothing.
        if (!isStatusEnabled()) {
            return;
        }
        if (statusLayout != null) {
            return;
        }
        ViewStatusLayout.Builder builder = createStatusBuilder();
        if (builder.getContainer() == null) {
            builder.setContainer(findStatusContainer());
        }
        if (builder.getContainer() != null) {
            statusLayout = builder.attach();
        }
    }

    private void registerUCObserver() {
        // Each view-status value posted by the view model switches the visible page state; the
        // null check covers pages with the status layout disabled or with no container.
        viewModel.getUC().getViewStatusEvent().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer viewStatus) {
                if (statusLayout != null) {
                    statusLayout.switchView(viewStatus);
                }
            }
        });
    }

    @Override
    protected View getCustomStatusView() {
        // Prefers the title bar, then the first child of the content view; returns null only when
        // the content view is empty.
        View view = findViewById(R.id.ctb_title);
        if (view != null) {
            return view;
        }
        ViewGroup parent = findViewById(android.R.id.content);
        if (parent.getChildCount() > 0) {
            return parent.getChildAt(0);
        }
        return null;
    }

    @Override
    public void dismissDialog() {
        if (statusLayout != null) {
            statusLayout.dismissLoading();
        }
    }

    /**
     * 构造 ViewStatusLayout
     */
    protected ViewStatusLayout.Builder createStatusBuilder() {
        // Defaults for the empty and no-network views. Subclasses extend the returned builder, and
        // any container they set on it takes priority over findStatusContainer.
        return new ViewStatusLayout.Builder()
                .setNoDataTip("暂无数据")
                .setNoDataResId(R.mipmap.ic_no_data)
                .setNoNetworkTip("无网络，请先检查网络连接")
                .setNoNetworkResId(R.mipmap.ic_no_no_network);
    }

    protected Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getMainLooper());
        }
        return handler;
    }

    protected ViewGroup findStatusContainer() {
        // Search order: an existing container by id, so a later call reuses the one created here;
        // the content view when it is empty or its first child is not a ViewGroup; that child when
        // it is empty; a new container under the title when the child holds ctb_title; otherwise
        // the child itself.
        ViewGroup view = findViewById(R.id.view_status_container);
        if (view != null) {
            return view;
        }
        ViewGroup parent = findViewById(android.R.id.content);
        if (parent.getChildCount() == 0) {
            return parent;
        }
        View child = parent.getChildAt(0);
        if (!(child instanceof ViewGroup)) {
            return parent;
        }
        ViewGroup childView = (ViewGroup) child;
        if (childView.getChildCount() == 0) {
            return childView;
        }
        if (childView.findViewById(R.id.ctb_title) != null) {
            //如果有标题栏需要在标题栏下加
            view = createStatusView(childView);
            return view;
        }
        return childView;
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            // Resets any user font scale to 1 on the configuration, so sp sizes ignore the system
            // text-size setting; for example, 1.3 becomes 1 and the resources are updated.
            if (configuration != null && configuration.fontScale != 1) {
                configuration.fontScale = 1;
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
        }
        return resources;
    }

    @CallSuper
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both steps run before the subclass's initData, so subclass code that runs after
        // super.initData already sees statusLayout.
        registerUCObserver();
        initViewStatusLayout();
        super.initData(savedInstanceState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window fix and ARouter field injection both happen before super.onCreate runs.
        AppUtils.fixAndroidTransWindow(this);
        //注解注入
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * android 8.0 上透明或浮动窗口不设置屏幕方向
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Only SDK 26 exactly is checked, so every other version passes the request through.
        if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (AppUtils.isTranslucentOrFloating(this)) {
                return;
            }
        }

        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    public void showDialog(String message) {
        // Loading is shown in the status layout, not as a dialog; a page without one shows
        // nothing.
        if (statusLayout != null) {
            statusLayout.showLoading(message);
        }
    }


    protected boolean isCustomTitleEnabled() {
        return false;
    }

    /**
     * 是否需要显示状态布局
     */
    protected boolean isStatusEnabled() {
        return true;
    }
}
