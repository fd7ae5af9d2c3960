/*
 * Static inflate and bind methods supply the default binding component when the caller gives none.
 * They always pass the theater_my_follow_activity layout id to ViewDataBinding, which returns the
 * implementing subclass. Callers then read the views through the public fields and the view model
 * through getViewModel.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeto.base.ui.widget.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.MyFollowVM;

/**
 * Base class for the theater_my_follow_activity layout binding. It exposes titleBar, srl
 * and container, with MyFollowVM as the bindable variable.
 */
public abstract class TheaterMyFollowActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final FrameLayout container;

  @Bindable
  protected MyFollowVM viewModel;

  /**
   * Views are resolved by the implementing class before this constructor stores them.
   */
  protected TheaterMyFollowActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar titleBar, SmartRefreshLayout srl,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.srl = srl;
    this.container = container;
  }

  public abstract void setViewModel(@Nullable MyFollowVM viewModel);

  @Nullable
  public MyFollowVM getViewModel() {
    return viewModel;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root is only used for
   * layout params.
   */
  @NonNull
  public static TheaterMyFollowActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TheaterMyFollowActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from this layout; no new views are created.
   */
  public static TheaterMyFollowActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterMyFollowActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, so the layout id is the same whichever entry point is
    // used.
    return ViewDataBinding.<TheaterMyFollowActivityBinding>inflateInternal(inflater, R.layout.theater_my_follow_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TheaterMyFollowActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TheaterMyFollowActivityBinding>inflateInternal(inflater, R.layout.theater_my_follow_activity, null, false, component);
  }

  @Deprecated
  public static TheaterMyFollowActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TheaterMyFollowActivityBinding)bind(component, view, R.layout.theater_my_follow_activity);
  }
}
