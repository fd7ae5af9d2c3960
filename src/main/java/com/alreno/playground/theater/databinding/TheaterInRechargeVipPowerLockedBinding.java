/*
 * Declares the binding for the VIP power lock panel. It holds the two included bindings, the perk
 * list and the open-VIP button as final view references, along with a bindable PlayControlItemVM.
 * Its static inflate and bind entry points all resolve to the same layout resource id. The
 * concrete subclass fills the fields from its mapped view array and implements setViewModel.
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
 * Binding for theater_in_recharge_vip_power_locked: the lock panel of a VIP-only episode (drama vip 3), with the VIP perks.
 */
public abstract class TheaterInRechargeVipPowerLockedBinding extends ViewDataBinding {
  /**
   * This include's view model is the bottom recharge VM nested in the item VM, as set by the
   * subclass, not the PlayControlItemVM itself.
   */
  @NonNull
  public final com.alreno.playground.theater.databinding.TheaterInVipBottomRechargeLayoutBinding inBottom;

  @NonNull
  public final com.alreno.playground.theater.databinding.TheaterInEpisodeLockedTipBinding inTip;

  /**
   * The subclass installs this list's adapter from the view model's item binding and item list.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPower;

  @NonNull
  public final com.coorchice.library.SuperTextView tvOpenVip;

  /**
   * Written by the subclass's setViewModel. getViewModel returns it unchanged, so it is null until
   * a view model is set.
   */
  @Bindable
  protected com.alreno.playground.theater.viewmodel.item.PlayControlItemVM mViewModel;

  /**
   * _localFieldCount sets how many observable fields the subclass may register, and this subclass
   * passes 0.
   */
  protected TheaterInRechargeVipPowerLockedBinding(Object _bindingComponent, View _root, int _localFieldCount, com.alreno.playground.theater.databinding.TheaterInVipBottomRechargeLayoutBinding inBottom, com.alreno.playground.theater.databinding.TheaterInEpisodeLockedTipBinding inTip, androidx.recyclerview.widget.RecyclerView rvPower, com.coorchice.library.SuperTextView tvOpenVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inBottom = inBottom;
    this.inTip = inTip;
    this.rvPower = rvPower;
    this.tvOpenVip = tvOpenVip;
  }

  public abstract void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.PlayControlItemVM viewModel);

  @Nullable
  public com.alreno.playground.theater.viewmodel.item.PlayControlItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TheaterInRechargeVipPowerLockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterInRechargeVipPowerLockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterInRechargeVipPowerLockedBinding>inflateInternal(inflater, R.layout.theater_in_recharge_vip_power_locked, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterInRechargeVipPowerLockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterInRechargeVipPowerLockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root gets no container layout params and is not attached
    // anywhere.
    return ViewDataBinding.<TheaterInRechargeVipPowerLockedBinding>inflateInternal(inflater, R.layout.theater_in_recharge_vip_power_locked, null, false, component);
  }

  public static TheaterInRechargeVipPowerLockedBinding bind(@NonNull View view) {
    // view must be the root of an inflated theater_in_recharge_vip_power_locked layout, and the
    // result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterInRechargeVipPowerLockedBinding bind(@NonNull View view, @Nullable Object component) {
    return (TheaterInRechargeVipPowerLockedBinding)bind(component, view, R.layout.theater_in_recharge_vip_power_locked);
  }
}
