/*
 * Exposes the VIP tip text view and the PlayControlItemVM variable of its layout, and creates the
 * binding by inflating the layout or by attaching to an already inflated view. Component-less
 * overloads pass DataBindingUtil's default component on, and the deprecated overloads hand the
 * layout id to ViewDataBinding. Setting the model through the subclass binds the model's
 * bottom-tip command to clicks on the text.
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
 * Binding for theater_in_recharge_vip_bottom: the "open VIP" line under a VIP lock panel.
 */
public abstract class TheaterInRechargeVipBottomBinding extends ViewDataBinding {
  /**
   * Its click handler is rebound from the view model's bottom-tip command on each rebind.
   */
  @NonNull
  public final android.widget.TextView tvVipTip;

  /**
   * Null until set; a rebind with a null model passes a null command to the click adapter.
   */
  @Bindable
  protected com.alreno.playground.theater.viewmodel.item.PlayControlItemVM mViewModel;

  protected TheaterInRechargeVipBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvVipTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVipTip = tvVipTip;
  }

  /**
   * Implementations store the model, set its dirty bit and request a rebind.
   */
  public abstract void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.PlayControlItemVM viewModel);

  @Nullable
  public com.alreno.playground.theater.viewmodel.item.PlayControlItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TheaterInRechargeVipBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterInRechargeVipBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterInRechargeVipBottomBinding>inflateInternal(inflater, R.layout.theater_in_recharge_vip_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterInRechargeVipBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterInRechargeVipBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<TheaterInRechargeVipBottomBinding>inflateInternal(inflater, R.layout.theater_in_recharge_vip_bottom, null, false, component);
  }

  public static TheaterInRechargeVipBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterInRechargeVipBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout.
    return (TheaterInRechargeVipBottomBinding)bind(component, view, R.layout.theater_in_recharge_vip_bottom);
  }
}
