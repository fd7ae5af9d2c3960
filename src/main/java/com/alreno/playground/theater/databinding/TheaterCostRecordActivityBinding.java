/*
 * Holds the cost record screen's SmartRefreshLayout and CommonTitleBar plus a bindable
 * CostRecordVM, and offers static ways to obtain the binding. The inflate overloads build
 * R.layout.theater_cost_record_activity, with or without a parent. The bind overloads wrap an
 * existing view tree. Overloads without a component pass DataBindingUtil's default one. The view
 * model is only assigned through the abstract setter, whose implementation also marks the binding
 * dirty and requests a rebind.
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
import com.alreno.playground.theater.viewmodel.CostRecordVM;
import com.brimeto.base.ui.widget.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 消费记录: title bar, refresh layout and the list of coin spends.
 */
public abstract class TheaterCostRecordActivityBinding extends ViewDataBinding {
  /**
   * Its refresh and load-more listeners are set from the view model's commands on each rebind that
   * sees the view model change.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * No binding expression touches the title bar, so it is configured through this reference.
   */
  @NonNull
  public final CommonTitleBar titleBar;

  @Bindable
  protected CostRecordVM viewModel;

  /**
   * The subclass passes a local field count of 1, for the watched item list.
   */
  protected TheaterCostRecordActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      SmartRefreshLayout srl,
      CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srl = srl;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable CostRecordVM viewModel);

  @Nullable
  public CostRecordVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TheaterCostRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree under root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterCostRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterCostRecordActivityBinding>inflateInternal(inflater, R.layout.theater_cost_record_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterCostRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterCostRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root gets no container layout params here.
    return ViewDataBinding.<TheaterCostRecordActivityBinding>inflateInternal(inflater, R.layout.theater_cost_record_activity, null, false, component);
  }

  public static TheaterCostRecordActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterCostRecordActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (TheaterCostRecordActivityBinding)bind(component, view, R.layout.theater_cost_record_activity);
  }
}
