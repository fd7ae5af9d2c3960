/*
 * Declares the binding for theater_my_like_list_activity, with public handles to the refresh
 * layout and title bar, a bindable MyLikeListVM slot, and static factories. Every inflate and bind
 * overload ends in ViewDataBinding with that single layout id. Each one passes DataBindingUtil's
 * default component when the caller gives none. Callers inflate or bind here, then call
 * setViewModel, and the concrete subclass does the view wiring.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.MyLikeListVM;
import com.brimeto.base.ui.widget.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 我喜欢的: the liked dramas as a grid, with refresh and load-more.
 */
public abstract class TheaterMyLikeListActivityBinding extends ViewDataBinding {
  /**
   * Refresh layout whose refresh and load-more listeners are set from the view model's commands
   * during each binding pass.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Holds the last value passed to setViewModel, possibly null; getViewModel returns it unchanged.
   */
  @Bindable
  protected MyLikeListVM viewModel;

  /**
   * Receives views the subclass has already located; the local field count tells the base class
   * how many observables it may register listeners for.
   */
  protected TheaterMyLikeListActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      SmartRefreshLayout srl,
      CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srl = srl;
    this.titleBar = titleBar;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable MyLikeListVM viewModel);

  @Nullable
  public MyLikeListVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TheaterMyLikeListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterMyLikeListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and builds its binding; with attachToRoot true the views are added to
    // root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<TheaterMyLikeListActivityBinding>inflateInternal(inflater, R.layout.theater_my_like_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterMyLikeListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterMyLikeListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout_ attributes on the root element are not applied, because there is
    // no container to create layout parameters.
    return ViewDataBinding.<TheaterMyLikeListActivityBinding>inflateInternal(inflater, R.layout.theater_my_like_list_activity, null, false, component);
  }

  public static TheaterMyLikeListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterMyLikeListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that is already the root of this layout; the cast relies on
    // the view coming from this layout id.
    return (TheaterMyLikeListActivityBinding)bind(component, view, R.layout.theater_my_like_list_activity);
  }
}
