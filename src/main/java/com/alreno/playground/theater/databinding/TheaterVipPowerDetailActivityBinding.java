/*
 * Declares the public face of the VIP perk detail layout: the tab indicator, the paged recycler
 * and the title bar as ready fields, plus a VipPowerDetailVM variable. The static inflate and bind
 * methods all resolve to the one layout resource, and the generated subclass does the binding
 * work. Callers inflate or bind first, then call setViewModel so the price button gets its data.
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
import androidx.recyclerview.widget.RecyclerView;

import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.VipPowerDetailVM;
import com.brimeto.base.ui.widget.CommonTitleBar;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * VIP perk detail: one page per perk (swiped), the perk tabs, and the open-VIP button.
 */
public abstract class TheaterVipPowerDetailActivityBinding extends ViewDataBinding {
  /**
   * Tab strip for the perks, exposed so the screen can attach its own navigator.
   */
  @NonNull
  public final MagicIndicator mi;

  /**
   * Recycler that shows one page per perk.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Written only by the subclass's setViewModel, which also schedules a rebind. Assigning this
   * field directly would skip that.
   */
  @Bindable
  protected VipPowerDetailVM viewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass will register.
   */
  protected TheaterVipPowerDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      MagicIndicator mi,
      RecyclerView recyclerView,
      CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mi = mi;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  /**
   * Implemented by the generated subclass. Null is accepted and clears the bound price and click.
   */
  public abstract void setViewModel(@Nullable VipPowerDetailVM viewModel);

  @Nullable
  public VipPowerDetailVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TheaterVipPowerDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterVipPowerDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the perk detail layout and returns the binding attached to its root.
    return ViewDataBinding.<TheaterVipPowerDetailActivityBinding>inflateInternal(inflater, R.layout.theater_vip_power_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterVipPowerDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout is never attached here.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterVipPowerDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TheaterVipPowerDetailActivityBinding>inflateInternal(inflater, R.layout.theater_vip_power_detail_activity, null, false, component);
  }

  public static TheaterVipPowerDetailActivityBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, again through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterVipPowerDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the perk detail layout.
    return (TheaterVipPowerDetailActivityBinding)bind(component, view, R.layout.theater_vip_power_detail_activity);
  }
}
