/*
 * Holds the views of the VIP lock panel, including two nested bindings for the locked-episode tip
 * and the VIP bottom line, plus a PlayControlItemVM variable. Each nested binding is a binding
 * object of its own, with its own PlayControlItemVM variable and its own rebinds driving its
 * views. The inflate and bind overloads without a component fall back to DataBindingUtil's default
 * component, and the deprecated ones pass this layout's id to ViewDataBinding.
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
 * Binding for theater_in_recharge_vip_locked: the lock panel of an episode that VIPs watch ahead (drama vip 2).
 */
public abstract class TheaterInRechargeVipLockedBinding extends ViewDataBinding {
  /**
   * Binding of the included bottom layout; its tip text's click comes from that binding's own
   * model.
   */
  @NonNull
  public final com.alreno.playground.theater.databinding.TheaterInRechargeVipBottomBinding inBottom;

  /**
   * Binding of the included tip layout; it formats the drama number from its own model, not from
   * this one.
   */
  @NonNull
  public final com.alreno.playground.theater.databinding.TheaterInEpisodeLockedTipBinding inTip;

  @NonNull
  public final com.coorchice.library.SuperTextView tvOpenVip;

  @NonNull
  public final android.widget.TextView tvPursueWatch;

  @NonNull
  public final android.widget.TextView tvUpdatedDesc;

  /**
   * Same model type as both nested bindings, so one PlayControlItemVM instance can be handed to
   * all three.
   */
  @Bindable
  protected com.alreno.playground.theater.viewmodel.item.PlayControlItemVM mViewModel;

  /**
   * Nested bindings arrive already built, so they exist before this constructor stores them.
   */
  protected TheaterInRechargeVipLockedBinding(Object _bindingComponent, View _root, int _localFieldCount, com.alreno.playground.theater.databinding.TheaterInRechargeVipBottomBinding inBottom, com.alreno.playground.theater.databinding.TheaterInEpisodeLockedTipBinding inTip, com.coorchice.library.SuperTextView tvOpenVip, android.widget.TextView tvPursueWatch, android.widget.TextView tvUpdatedDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inBottom = inBottom;
    this.inTip = inTip;
    this.tvOpenVip = tvOpenVip;
    this.tvPursueWatch = tvPursueWatch;
    this.tvUpdatedDesc = tvUpdatedDesc;
  }

  public abstract void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.PlayControlItemVM viewModel);

  @Nullable
  public com.alreno.playground.theater.viewmodel.item.PlayControlItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TheaterInRechargeVipLockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterInRechargeVipLockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterInRechargeVipLockedBinding>inflateInternal(inflater, R.layout.theater_in_recharge_vip_locked, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterInRechargeVipLockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterInRechargeVipLockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<TheaterInRechargeVipLockedBinding>inflateInternal(inflater, R.layout.theater_in_recharge_vip_locked, null, false, component);
  }

  public static TheaterInRechargeVipLockedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterInRechargeVipLockedBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (TheaterInRechargeVipLockedBinding)bind(component, view, R.layout.theater_in_recharge_vip_locked);
  }
}
