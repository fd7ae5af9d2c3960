/*
 * Exposes the close and image views of the perk item layout and creates bindings for it. A binding
 * comes either from inflating R.layout.theater_vip_power_tip_item_layout or from binding a view
 * that already holds it. The helpers without a component argument fill in DataBindingUtil's
 * default component and delegate to the overloads that take one.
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
 * Binding for theater_vip_power_tip_item_layout: one VIP perk picture with a close button.
 */
public abstract class TheaterVipPowerTipItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView close;

  @NonNull
  public final android.widget.ImageView image;

  /**
   * The subclass passes the views it located, close before image, and its arguments must follow
   * that order.
   */
  protected TheaterVipPowerTipItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView close, android.widget.ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.image = image;
  }

  @NonNull
  public static TheaterVipPowerTipItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterVipPowerTipItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the result to root; false uses root, when given, only for layout
    // parameters.
    return ViewDataBinding.<TheaterVipPowerTipItemLayoutBinding>inflateInternal(inflater, R.layout.theater_vip_power_tip_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterVipPowerTipItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterVipPowerTipItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as passing a null root with attachToRoot false.
    return ViewDataBinding.<TheaterVipPowerTipItemLayoutBinding>inflateInternal(inflater, R.layout.theater_vip_power_tip_item_layout, null, false, component);
  }

  public static TheaterVipPowerTipItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterVipPowerTipItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of theater_vip_power_tip_item_layout.
    return (TheaterVipPowerTipItemLayoutBinding)bind(component, view, R.layout.theater_vip_power_tip_item_layout);
  }
}
