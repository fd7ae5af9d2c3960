/*
 * Exposes the cover ImageView and name TextView of the grid cell layout, along with a bindable
 * CommonGridItemVM, and gives static factories to get an instance. The inflate overloads build
 * R.layout.theater_common_episode_grid_item_layout, optionally under a parent. The bind overloads
 * wrap a view tree that is already inflated. Each overload without a component argument forwards
 * DataBindingUtil's default component. The view model field is read through the getter here but
 * only written by the abstract setter's implementation.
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
import com.alreno.playground.theater.viewmodel.CommonGridItemVM;

/**
 * One drama cell of a grid: cover and name, filled by the grid's adapter.
 */
public abstract class TheaterCommonEpisodeGridItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlayCover;

  @NonNull
  public final TextView tvPlayName;

  /**
   * Protected so the subclass setter can store it before flagging the change; stays null until a
   * model is set.
   */
  @Bindable
  protected CommonGridItemVM itemViewModel;

  /**
   * The views arrive already located by the subclass; _localFieldCount is how many observables the
   * subclass will watch.
   */
  protected TheaterCommonEpisodeGridItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageView ivPlayCover,
      TextView tvPlayName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlayCover = ivPlayCover;
    this.tvPlayName = tvPlayName;
  }

  public abstract void setItemViewModel(@Nullable CommonGridItemVM itemViewModel);

  @Nullable
  public CommonGridItemVM getItemViewModel() {
    return itemViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added under root; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static TheaterCommonEpisodeGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterCommonEpisodeGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null and is handed to inflation unchanged.
    return ViewDataBinding.<TheaterCommonEpisodeGridItemLayoutBinding>inflateInternal(inflater, R.layout.theater_common_episode_grid_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterCommonEpisodeGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterCommonEpisodeGridItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the returned root has no container layout params yet.
    return ViewDataBinding.<TheaterCommonEpisodeGridItemLayoutBinding>inflateInternal(inflater, R.layout.theater_common_episode_grid_item_layout, null, false, component);
  }

  public static TheaterCommonEpisodeGridItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterCommonEpisodeGridItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id selecting this binding type.
    return (TheaterCommonEpisodeGridItemLayoutBinding)bind(component, view, R.layout.theater_common_episode_grid_item_layout);
  }
}
