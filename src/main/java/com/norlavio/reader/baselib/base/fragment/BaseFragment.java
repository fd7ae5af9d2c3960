/*
 * Base for fragments that pair a view with a presenter. The root view is inflated and the
 * presenter created and attached on the first onCreateView only; later calls return the same view,
 * so initView must cope with running again on it. On destroy the loading dialog is dismissed and
 * the presenter detached, which clears its pending requests. Resume, pause, hidden and
 * user-visible-hint changes all go to one VisibleHelper that the view exposes.
 */
package com.norlavio.reader.baselib.base.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.base.view.BaseIView;
import com.norlavio.reader.baselib.utils.DialogIUtils;
import com.norlavio.reader.baselib.utils.visible.VisibleHelper;

/**
 * Base fragment of the reader's MVP screens: inflates {@link #getLayout()} once and keeps the view, attaches the
 * presenter, and tells its {@link VisibleHelper} when the page is shown or hidden.
 */
public abstract class BaseFragment<V extends BaseIView, T extends BasePresenter<V>> extends Fragment implements BaseIView {

    protected View mRootView;
    public T mPresenter;
    private final VisibleHelper visibleHelper = new VisibleHelper();
    /**
     * Created on the first showLoadDialog and reused after that; dropped in onDestroy.
     */
    private Dialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayout(), container, false);
            mPresenter = createPresenter();
            if (mPresenter != null) {
                mPresenter.attach(this);
            }
        }
        // Runs on every onCreateView, including when the kept view comes back after onDestroyView.
        initView();
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The kept root view is added to the next container again.
        if (mRootView != null && mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadDialog();
        loadingDialog = null;
        if (mPresenter != null) {
            // Detaching here rather than in onDestroyView keeps the presenter bound to the kept
            // view while the view is recreated.
            mPresenter.deAttach();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleHelper.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        visibleHelper.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleHelper.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public VisibleHelper getVisibleHelper() {
        return visibleHelper;
    }

    @Override
    public void loadDataError(int code) {
    }

    protected void showLoadDialog() {
        // No dialog once the fragment is detached or its activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = DialogIUtils.showLoadingDialog(getActivity());
        }
        loadingDialog.show();
    }

    protected void dismissLoadDialog() {
        // Does nothing if the dialog was never made or is not showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public abstract int getLayout();

    protected abstract void initView();

    /**
     * May return null for a screen without a presenter; onCreateView then skips attach.
     */
    public abstract T createPresenter();
}
