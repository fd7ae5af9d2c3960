/*
 * Keeps typed references to the three id-mapped views of layout
 * theater_cancel_recharge_vip_warn_dialog and offers static factories that inflate that layout or
 * bind an existing view of it. Overloads without a component take
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated overloads. Those give the
 * layout id to ViewDataBinding so that the matching concrete class is built.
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
 * Binding for theater_cancel_recharge_vip_warn_dialog: a = cancel, c = open VIP now, e = the price line.
 */
public abstract class TheaterCancelRechargeVipWarnDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView a;

  @NonNull
  public final com.coorchice.library.SuperTextView c;

  @NonNull
  public final android.widget.TextView e;

  /**
   * Stores a, c and e exactly as passed. They are final, so each binding keeps the same three
   * views for its whole lifetime, and the parameter order decides which view lands in which field.
   */
  protected TheaterCancelRechargeVipWarnDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView a, com.coorchice.library.SuperTextView c, android.widget.TextView e) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.c = c;
    this.e = e;
  }

  @NonNull
  public static TheaterCancelRechargeVipWarnDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterCancelRechargeVipWarnDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gets the view only if root is non-null and attachToRoot is true.
    return ViewDataBinding.<TheaterCancelRechargeVipWarnDialogBinding>inflateInternal(inflater, R.layout.theater_cancel_recharge_vip_warn_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterCancelRechargeVipWarnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterCancelRechargeVipWarnDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent; the detached root is available through getRoot().
    return ViewDataBinding.<TheaterCancelRechargeVipWarnDialogBinding>inflateInternal(inflater, R.layout.theater_cancel_recharge_vip_warn_dialog, null, false, component);
  }

  public static TheaterCancelRechargeVipWarnDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterCancelRechargeVipWarnDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout for the cast to hold.
    return (TheaterCancelRechargeVipWarnDialogBinding)bind(component, view, R.layout.theater_cancel_recharge_vip_warn_dialog);
  }
}
