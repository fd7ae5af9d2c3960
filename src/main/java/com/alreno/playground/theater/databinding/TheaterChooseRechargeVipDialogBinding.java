/*
 * Declares the views of the VIP recharge dialog layout, its ChooseRechargeVipDialogVM variable,
 * and static factories that inflate or bind R.layout.theater_choose_recharge_vip_dialog. The
 * subclass implements setViewModel and binds the model's plan list to recyclerView and its
 * more-power command to tvMorePower. No binding expression touches the other views. Overloads
 * without a component forward DataBindingUtil.getDefaultComponent() to their deprecated twins.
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
 * Binding for theater_choose_recharge_vip_dialog: the VIP plans sheet.
 */
public abstract class TheaterChooseRechargeVipDialogBinding extends ViewDataBinding {
  /**
   * No binding expression in the subclass targets this view or btnRecharge.
   */
  @NonNull
  public final android.widget.ImageView btnClose;

  @NonNull
  public final com.coorchice.library.SuperTextView btnRecharge;

  /**
   * Receives its adapter, item binding and items from the view model's vipPayVm in the subclass's
   * executeBindings.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Its click handler is bound to the view model's onMoreVipPowerCommand.
   */
  @NonNull
  public final android.widget.TextView tvMorePower;

  @NonNull
  public final android.widget.TextView tvVipLabel;

  /**
   * Written only by the subclass's setViewModel. getViewModel returns it as it is, possibly null.
   */
  @Bindable
  protected com.alreno.playground.theater.ui.dialog.ChooseRechargeVipDialogVM mViewModel;

  protected TheaterChooseRechargeVipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnClose, com.coorchice.library.SuperTextView btnRecharge, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvMorePower, android.widget.TextView tvVipLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnRecharge = btnRecharge;
    this.recyclerView = recyclerView;
    this.tvMorePower = tvMorePower;
    this.tvVipLabel = tvVipLabel;
  }

  /**
   * Null is accepted; the next rebind then passes a null command, list and adapter to the views.
   */
  public abstract void setViewModel(@Nullable com.alreno.playground.theater.ui.dialog.ChooseRechargeVipDialogVM viewModel);

  @Nullable
  public com.alreno.playground.theater.ui.dialog.ChooseRechargeVipDialogVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TheaterChooseRechargeVipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterChooseRechargeVipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding of the inflated layout; the root is added to root only when attachToRoot
    // is true.
    return ViewDataBinding.<TheaterChooseRechargeVipDialogBinding>inflateInternal(inflater, R.layout.theater_choose_recharge_vip_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterChooseRechargeVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterChooseRechargeVipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent; the caller attaches getRoot() itself.
    return ViewDataBinding.<TheaterChooseRechargeVipDialogBinding>inflateInternal(inflater, R.layout.theater_choose_recharge_vip_dialog, null, false, component);
  }

  public static TheaterChooseRechargeVipDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterChooseRechargeVipDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of this layout.
    return (TheaterChooseRechargeVipDialogBinding)bind(component, view, R.layout.theater_choose_recharge_vip_dialog);
  }
}
