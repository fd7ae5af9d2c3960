/*
 * Declares the dialog's title, balance, recharge-VIP text and list views, plus its
 * RechargeDialogVM slot. It also offers static ways to inflate the layout or bind a view built
 * from it. The subclass implements setViewModel and fills these views from the view model.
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
 * Binding for theater_charge_dialog: the coin recharge sheet.
 */
public abstract class TheaterChargeDialogBinding extends ViewDataBinding {
  /**
   * The list of recharge items. The subclass sets its adapter, item binding and items from the
   * view model.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvBalance;

  /**
   * The subclass takes this view's visibility and click command from the view model.
   */
  @NonNull
  public final android.widget.TextView tvRechargeVip;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Set only through setViewModel. getViewModel returns it, and it is null until a model is set.
   */
  @Bindable
  protected com.alreno.playground.theater.viewmodel.RechargeDialogVM mViewModel;

  protected TheaterChargeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvBalance, android.widget.TextView tvRechargeVip, android.widget.TextView tvTitle) {
    // The dialog subclass passes 4 here, one slot per observable field it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvBalance = tvBalance;
    this.tvRechargeVip = tvRechargeVip;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.RechargeDialogVM viewModel);

  @Nullable
  public com.alreno.playground.theater.viewmodel.RechargeDialogVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TheaterChargeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. Passing a parent with attachToRoot false gives layout params
    // without attaching the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterChargeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterChargeDialogBinding>inflateInternal(inflater, R.layout.theater_charge_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterChargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterChargeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root gets no container layout params.
    return ViewDataBinding.<TheaterChargeDialogBinding>inflateInternal(inflater, R.layout.theater_charge_dialog, null, false, component);
  }

  public static TheaterChargeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterChargeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view, which must come from this layout.
    return (TheaterChargeDialogBinding)bind(component, view, R.layout.theater_charge_dialog);
  }
}
