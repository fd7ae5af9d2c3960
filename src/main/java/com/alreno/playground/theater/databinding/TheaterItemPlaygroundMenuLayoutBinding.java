/*
 * Exposes the shortcut grid's CustomRecycleView and holds the PlaygroundTopConfigMenuItemVM that
 * supplies its items, item binding and adapter. The Impl subclass passes the grid in and
 * implements setItemViewModel. getItemViewModel returns the stored field, and the static inflate
 * and bind methods resolve the binding through DataBindingUtil.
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
import com.alreno.playground.theater.viewmodel.item.PlaygroundTopConfigMenuItemVM;
import com.brimeto.base.ui.widget.CustomRecycleView;

/**
 * The icon menu row of the 推荐 category: a grid of shortcuts. Variable: itemViewModel
 * (PlaygroundTopConfigMenuItemVM).
 */
public abstract class TheaterItemPlaygroundMenuLayoutBinding extends ViewDataBinding {
  /**
   * The Impl calls setAdapter on this grid at every rebind, so an adapter or item list set
   * directly on it can be replaced.
   */
  @NonNull
  public final CustomRecycleView crv;

  /**
   * Null until setItemViewModel runs. While it is null, a rebind hands the grid null items, a null
   * item binding and a null adapter.
   */
  @Bindable
  protected PlaygroundTopConfigMenuItemVM mItemViewModel;

  /**
   * The Impl passes 1 here, reserving one observable slot for the item list.
   */
  protected TheaterItemPlaygroundMenuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRecycleView crv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crv = crv;
  }

  /**
   * Implementations must store into mItemViewModel for getItemViewModel to return it.
   */
  public abstract void setItemViewModel(@Nullable PlaygroundTopConfigMenuItemVM itemViewModel);

  @Nullable
  public PlaygroundTopConfigMenuItemVM getItemViewModel() {
    return mItemViewModel;
  }

  /**
   * The grid in the returned binding stays empty until the first requested rebind executes.
   */
  @NonNull
  public static TheaterItemPlaygroundMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemPlaygroundMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterItemPlaygroundMenuLayoutBinding>inflateInternal(inflater, R.layout.theater_item_playground_menu_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterItemPlaygroundMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemPlaygroundMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TheaterItemPlaygroundMenuLayoutBinding>inflateInternal(inflater, R.layout.theater_item_playground_menu_layout, null, false, component);
  }

  /**
   * The view must be the root of the menu row layout, bound with the default component.
   */
  public static TheaterItemPlaygroundMenuLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemPlaygroundMenuLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TheaterItemPlaygroundMenuLayoutBinding)bind(component, view, R.layout.theater_item_playground_menu_layout);
  }
}
