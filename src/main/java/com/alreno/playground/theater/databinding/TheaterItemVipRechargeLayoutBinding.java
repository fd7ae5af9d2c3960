/*
 * Holds typed handles to the four views of the VIP recharge row and the viewModel slot. It also
 * offers static factories that either inflate theater_item_vip_recharge_layout or wrap a view
 * already inflated from it. TheaterItemVipRechargeLayoutBindingImpl supplies the views through the
 * constructor and implements setViewModel, which stores into mViewModel and schedules a rebind.
 * Every factory overload ends in ViewDataBinding.inflateInternal or bind with that same layout
 * resource, and the shorter overloads pass DataBindingUtil's default component.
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
 * Binding for theater_item_vip_recharge_layout: one VIP plan as a row, marked while selected.
 */
public abstract class TheaterItemVipRechargeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.coorchice.library.SuperTextView stvDiscount;

  @NonNull
  public final android.widget.TextView tvRechargeDesc;

  @NonNull
  public final android.widget.TextView tvRechargePackageTime;

  @NonNull
  public final android.widget.TextView tvRmb;

  /**
   * Written only by the subclass's setViewModel, and getViewModel returns it as is, so it stays
   * null until a model is set.
   */
  @Bindable
  protected com.alreno.playground.theater.viewmodel.item.VipPayItemVM mViewModel;

  /**
   * Stores the views in the order the subclass casts them from its slot array; _localFieldCount is
   * the number of observable fields the subclass watches, which is one for this layout.
   */
  protected TheaterItemVipRechargeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.coorchice.library.SuperTextView stvDiscount, android.widget.TextView tvRechargeDesc, android.widget.TextView tvRechargePackageTime, android.widget.TextView tvRmb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvDiscount = stvDiscount;
    this.tvRechargeDesc = tvRechargeDesc;
    this.tvRechargePackageTime = tvRechargePackageTime;
    this.tvRmb = tvRmb;
  }

  public abstract void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.VipPayItemVM viewModel);

  @Nullable
  public com.alreno.playground.theater.viewmodel.item.VipPayItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TheaterItemVipRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; with attachToRoot true the
    // inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterItemVipRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterItemVipRechargeLayoutBinding>inflateInternal(inflater, R.layout.theater_item_vip_recharge_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterItemVipRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterItemVipRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view comes back unattached and the caller must add
    // it.
    return ViewDataBinding.<TheaterItemVipRechargeLayoutBinding>inflateInternal(inflater, R.layout.theater_item_vip_recharge_layout, null, false, component);
  }

  public static TheaterItemVipRechargeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemVipRechargeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a theater_item_vip_recharge_layout inflation.
    return (TheaterItemVipRechargeLayoutBinding)bind(component, view, R.layout.theater_item_vip_recharge_layout);
  }
}
