/*
 * Gives typed access to the single ImageView of the perk page layout and offers the ways to get
 * one: inflating the layout, with or without a parent, or binding a view that was already
 * inflated. Every overload funnels into inflateInternal or the base bind with
 * R.layout.theater_vip_power_tip_item_layout2, and the shorter forms just supply DataBindingUtil's
 * default component.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.R;

/**
 * One page of the VIP perk detail: the perk's picture.
 */
public abstract class TheaterVipPowerTipItemLayout2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  /**
   * _localFieldCount is the number of observables the subclass tracks; the image view arrives
   * already located by the subclass.
   */
  protected TheaterVipPowerTipItemLayout2Binding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
  }

  @NonNull
  public static TheaterVipPowerTipItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterVipPowerTipItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters; with true, the inflated
    // view is also added to it.
    return ViewDataBinding.<TheaterVipPowerTipItemLayout2Binding>inflateInternal(inflater, R.layout.theater_vip_power_tip_item_layout2, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterVipPowerTipItemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterVipPowerTipItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and without parent layout parameters.
    return ViewDataBinding.<TheaterVipPowerTipItemLayout2Binding>inflateInternal(inflater, R.layout.theater_vip_power_tip_item_layout2, null, false, component);
  }

  public static TheaterVipPowerTipItemLayout2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterVipPowerTipItemLayout2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of theater_vip_power_tip_item_layout2.
    return (TheaterVipPowerTipItemLayout2Binding)bind(component, view, R.layout.theater_vip_power_tip_item_layout2);
  }
}
