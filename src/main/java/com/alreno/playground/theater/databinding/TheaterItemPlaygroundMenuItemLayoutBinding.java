/*
 * Exposes the shortcut's icon ImageView and name TextView and holds its
 * PlaygroundTopConfigMenuItemItemVM. TheaterItemPlaygroundMenuItemLayoutBindingImpl receives these
 * two views from its mapped binding array. It implements setViewModel by storing into mViewModel,
 * which getViewModel returns. The inflate and bind overloads without a component delegate with
 * DataBindingUtil's default component.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.item.PlaygroundTopConfigMenuItemItemVM;

/**
 * One shortcut of the icon menu: icon and name (filled by the menu's adapter). Variable:
 * viewModel (PlaygroundTopConfigMenuItemItemVM).
 */
public abstract class TheaterItemPlaygroundMenuItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView tvMenuName;

  /**
   * Written by the subclass's setViewModel. While it is null, no click command is read for the
   * row.
   */
  @Bindable
  protected PlaygroundTopConfigMenuItemItemVM mViewModel;

  /**
   * The Impl passes 0 for _localFieldCount, since this row observes no fields.
   */
  protected TheaterItemPlaygroundMenuItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMenu,
      TextView tvMenuName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMenu = ivMenu;
    this.tvMenuName = tvMenuName;
  }

  /**
   * The Impl stores the value, raises a dirty bit and schedules a rebind instead of binding at
   * once.
   */
  public abstract void setViewModel(@Nullable PlaygroundTopConfigMenuItemItemVM viewModel);

  @Nullable
  public PlaygroundTopConfigMenuItemItemVM getViewModel() {
    return mViewModel;
  }

  /**
   * Returns a new binding on each call. With attachToRoot false, the caller adds the root view.
   */
  @NonNull
  public static TheaterItemPlaygroundMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the menu item layout and maps its views into the binding that the
   * Impl constructor builds.
   */
  @Deprecated
  @NonNull
  public static TheaterItemPlaygroundMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterItemPlaygroundMenuItemLayoutBinding>inflateInternal(inflater, R.layout.theater_item_playground_menu_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterItemPlaygroundMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemPlaygroundMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TheaterItemPlaygroundMenuItemLayoutBinding>inflateInternal(inflater, R.layout.theater_item_playground_menu_item_layout, null, false, component);
  }

  /**
   * The view must have been inflated from the menu item layout for the mapper to produce this
   * binding.
   */
  public static TheaterItemPlaygroundMenuItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemPlaygroundMenuItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TheaterItemPlaygroundMenuItemLayoutBinding)bind(component, view, R.layout.theater_item_playground_menu_item_layout);
  }
}
