/*
 * Declares the views and the ChargeRecordVM variable of the charge-record layout, plus static
 * factories that inflate or bind R.layout.theater_charge_record_activity. Each inflate and bind
 * overload without a component passes DataBindingUtil.getDefaultComponent() to its deprecated
 * twin, and that twin calls the data binding library. The concrete subclass supplies setViewModel
 * and the binding logic.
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
import com.alreno.playground.theater.viewmodel.ChargeRecordVM;
import com.brimeto.base.ui.widget.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 充值记录: title bar, refresh layout and the list of paid orders.
 */
public abstract class TheaterChargeRecordActivityBinding extends ViewDataBinding {
  /**
   * Refresh container; the subclass attaches the view model's refresh and load-more commands to it
   * in executeBindings.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Read by getViewModel. Only the subclass writes it, in setViewModel, which also schedules a
   * rebind.
   */
  @Bindable
  protected ChargeRecordVM viewModel;

  protected TheaterChargeRecordActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      SmartRefreshLayout srl,
      CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srl = srl;
    this.titleBar = titleBar;
  }

  /**
   * The subclass stores the model and marks it dirty. Null is accepted, and the next rebind then
   * passes null commands, list and adapter to the views.
   */
  public abstract void setViewModel(@Nullable ChargeRecordVM viewModel);

  @Nullable
  public ChargeRecordVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TheaterChargeRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching to root happens only when attachToRoot is true; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterChargeRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterChargeRecordActivityBinding>inflateInternal(inflater, R.layout.theater_charge_record_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterChargeRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterChargeRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated detached and the caller attaches getRoot() itself.
    return ViewDataBinding.<TheaterChargeRecordActivityBinding>inflateInternal(inflater, R.layout.theater_charge_record_activity, null, false, component);
  }

  public static TheaterChargeRecordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterChargeRecordActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of theater_charge_record_activity.
    return (TheaterChargeRecordActivityBinding)bind(component, view, R.layout.theater_charge_record_activity);
  }
}
