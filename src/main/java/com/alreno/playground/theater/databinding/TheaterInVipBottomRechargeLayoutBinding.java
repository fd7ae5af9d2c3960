/*
 * Declares the binding for the VIP bottom recharge strip: the recharge button, a secondary text, a
 * price text and a bindable InBottomVipRechargeVM. Its static inflate and bind entry points all
 * resolve to this layout's resource id. The concrete subclass observes the view model's price,
 * text and visibility fields and wires the button's click command.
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
 * Binding for theater_in_vip_bottom_recharge_layout: price of the first VIP plan and its buy button.
 */
public abstract class TheaterInVipBottomRechargeLayoutBinding extends ViewDataBinding {
  /**
   * Its click is bound to the view model's onRechargeCommand.
   */
  @NonNull
  public final com.coorchice.library.SuperTextView stvRecharge;

  /**
   * Its text comes from obLessMoney and its visibility from obLessVisivable.
   */
  @NonNull
  public final android.widget.TextView tvLess;

  /**
   * Shows obPrice formatted through the theater_rmb_format string.
   */
  @NonNull
  public final android.widget.TextView tvPrice;

  /**
   * Set by the subclass's setViewModel and null until then.
   */
  @Bindable
  protected com.alreno.playground.theater.viewmodel.InBottomVipRechargeVM mViewModel;

  /**
   * The subclass passes 3 here, one listener slot for each observable field it registers.
   */
  protected TheaterInVipBottomRechargeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.coorchice.library.SuperTextView stvRecharge, android.widget.TextView tvLess, android.widget.TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvRecharge = stvRecharge;
    this.tvLess = tvLess;
    this.tvPrice = tvPrice;
  }

  public abstract void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.InBottomVipRechargeVM viewModel);

  @Nullable
  public com.alreno.playground.theater.viewmodel.InBottomVipRechargeVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TheaterInVipBottomRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterInVipBottomRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterInVipBottomRechargeLayoutBinding>inflateInternal(inflater, R.layout.theater_in_vip_bottom_recharge_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterInVipBottomRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterInVipBottomRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching the result.
    return ViewDataBinding.<TheaterInVipBottomRechargeLayoutBinding>inflateInternal(inflater, R.layout.theater_in_vip_bottom_recharge_layout, null, false, component);
  }

  public static TheaterInVipBottomRechargeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterInVipBottomRechargeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated theater_in_vip_bottom_recharge_layout.
    return (TheaterInVipBottomRechargeLayoutBinding)bind(component, view, R.layout.theater_in_vip_bottom_recharge_layout);
  }
}
