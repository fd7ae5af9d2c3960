/*
 * Gives the watch record screen typed access to its SmartRefreshLayout and CommonTitleBar, and
 * holds the WatchRecordVM that drives them. Instances come from inflating
 * R.layout.theater_watch_record_activity, with or without a parent, or from binding its root view.
 * Each shorter overload supplies DataBindingUtil's default component. The recycler list is not
 * exposed here; the subclass keeps it private and fills it from the model.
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
import com.alreno.playground.theater.viewmodel.WatchRecordVM;
import com.brimeto.base.ui.widget.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 观看记录: the watched dramas, newest first, with refresh and load-more.
 */
public abstract class TheaterWatchRecordActivityBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Returned as is by getViewModel, so it is null until setViewModel runs.
   */
  @Bindable
  protected WatchRecordVM viewModel;

  protected TheaterWatchRecordActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      SmartRefreshLayout srl,
      CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srl = srl;
    this.titleBar = titleBar;
  }

  /**
   * Implementations mark the binding dirty and request a rebind rather than updating the views
   * directly.
   */
  public abstract void setViewModel(@Nullable WatchRecordVM viewModel);

  @Nullable
  public WatchRecordVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TheaterWatchRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterWatchRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<TheaterWatchRecordActivityBinding>inflateInternal(inflater, R.layout.theater_watch_record_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterWatchRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterWatchRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent.
    return ViewDataBinding.<TheaterWatchRecordActivityBinding>inflateInternal(inflater, R.layout.theater_watch_record_activity, null, false, component);
  }

  public static TheaterWatchRecordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterWatchRecordActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds first and then casts, so view has to be this layout's root.
    return (TheaterWatchRecordActivityBinding)bind(component, view, R.layout.theater_watch_record_activity);
  }
}
