/*
 * Declares the binding for the VIP perk tip dialog layout and exposes only its tab indicator and
 * recycler. The layout declares no variable, so there is no setViewModel. The dialog code fills
 * both views itself after inflate or bind.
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
 * Binding for theater_vip_power_tip_dialog: the pages of VIP perks and their dots.
 */
public abstract class TheaterVipPowerTipDialogBinding extends ViewDataBinding {
  /**
   * Indicator that tracks the recycler's current page.
   */
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator mi;

  /**
   * Recycler that holds the perk pages shown in the dialog.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Stores the two views found by the subclass. _localFieldCount is forwarded untouched to the
   * base class.
   */
  protected TheaterVipPowerTipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, net.lucode.hackware.magicindicator.MagicIndicator mi, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mi = mi;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static TheaterVipPowerTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterVipPowerTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the tip dialog layout and returns its binding.
    return ViewDataBinding.<TheaterVipPowerTipDialogBinding>inflateInternal(inflater, R.layout.theater_vip_power_tip_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterVipPowerTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterVipPowerTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless inflate, with the view left unattached.
    return ViewDataBinding.<TheaterVipPowerTipDialogBinding>inflateInternal(inflater, R.layout.theater_vip_power_tip_dialog, null, false, component);
  }

  public static TheaterVipPowerTipDialogBinding bind(@NonNull View view) {
    // Binds an existing dialog view through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterVipPowerTipDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the tip dialog layout.
    return (TheaterVipPowerTipDialogBinding)bind(component, view, R.layout.theater_vip_power_tip_dialog);
  }
}
