/*
 * Declares the binding for one VIP perk item layout. It holds a VipPowerItemVM variable and
 * exposes no view fields, because every view in this item is driven by the model. The static
 * inflate and bind methods resolve to the one item layout. A list adapter is expected to inflate
 * it and then set a model for each row.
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
import com.alreno.playground.theater.viewmodel.item.VipPowerItemVM;

/**
 * One VIP perk: its icon and name; a click opens the perk detail.
 */
public abstract class TheaterVipPowerItemLayoutBinding extends ViewDataBinding {
  /**
   * Assigned only through the subclass's setViewModel, which also schedules the rebind.
   */
  @Bindable
  protected VipPowerItemVM viewModel;

  /**
   * No view parameters, because the layout has no id-only views to expose.
   */
  protected TheaterVipPowerItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the generated subclass. Null clears the icon, the name and the click.
   */
  public abstract void setViewModel(@Nullable VipPowerItemVM viewModel);

  @Nullable
  public VipPowerItemVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TheaterVipPowerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterVipPowerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with the perk item layout resource.
    return ViewDataBinding.<TheaterVipPowerItemLayoutBinding>inflateInternal(inflater, R.layout.theater_vip_power_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterVipPowerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterVipPowerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflate, returning an unattached item view.
    return ViewDataBinding.<TheaterVipPowerItemLayoutBinding>inflateInternal(inflater, R.layout.theater_vip_power_item_layout, null, false, component);
  }

  public static TheaterVipPowerItemLayoutBinding bind(@NonNull View view) {
    // Binds an existing item view through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterVipPowerItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from the perk item layout.
    return (TheaterVipPowerItemLayoutBinding)bind(component, view, R.layout.theater_vip_power_item_layout);
  }
}
