/*
 * Exposes the four views of the plan row and holds the VipPayItemVM behind it. The static inflate
 * and bind methods go through DataBindingUtil with the layout2 id, and overloads without a
 * component use the default one. The concrete class receives the four views from its mapped array
 * and implements setViewModel, whose stored value getViewModel returns.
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

/**
 * Binding for theater_item_vip_recharge_layout2: one VIP plan of the plans sheet, marked while selected.
 */
public abstract class TheaterItemVipRechargeLayout2Binding extends ViewDataBinding {
  /**
   * The Impl binds only the root row, so these four views keep whatever callers set through these
   * fields.
   */
  @NonNull
  public final com.coorchice.library.SuperTextView stvDiscount;

  @NonNull
  public final android.widget.TextView tvRechargeDesc;

  @NonNull
  public final android.widget.TextView tvRechargePackageTime;

  @NonNull
  public final android.widget.TextView tvRmb;

  /**
   * Null until setViewModel runs. The Impl compares its vipPay with the parent view model's
   * current selection to mark the row.
   */
  @Bindable
  protected com.alreno.playground.theater.viewmodel.item.VipPayItemVM mViewModel;

  /**
   * The Impl passes 1 for _localFieldCount: one slot for the parent's currentSelected field.
   */
  protected TheaterItemVipRechargeLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount, com.coorchice.library.SuperTextView stvDiscount, android.widget.TextView tvRechargeDesc, android.widget.TextView tvRechargePackageTime, android.widget.TextView tvRmb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvDiscount = stvDiscount;
    this.tvRechargeDesc = tvRechargeDesc;
    this.tvRechargePackageTime = tvRechargePackageTime;
    this.tvRmb = tvRmb;
  }

  /**
   * The stored value is what getViewModel returns; the Impl also flags the row for rebinding.
   */
  public abstract void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.VipPayItemVM viewModel);

  @Nullable
  public com.alreno.playground.theater.viewmodel.item.VipPayItemVM getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, adding the row to a parent is left to the caller.
   */
  @NonNull
  public static TheaterItemVipRechargeLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterItemVipRechargeLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterItemVipRechargeLayout2Binding>inflateInternal(inflater, R.layout.theater_item_vip_recharge_layout2, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterItemVipRechargeLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterItemVipRechargeLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TheaterItemVipRechargeLayout2Binding>inflateInternal(inflater, R.layout.theater_item_vip_recharge_layout2, null, false, component);
  }

  /**
   * The view must be the root of the layout2 plan row.
   */
  public static TheaterItemVipRechargeLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemVipRechargeLayout2Binding bind(@NonNull View view, @Nullable Object component) {
    return (TheaterItemVipRechargeLayout2Binding)bind(component, view, R.layout.theater_item_vip_recharge_layout2);
  }
}
