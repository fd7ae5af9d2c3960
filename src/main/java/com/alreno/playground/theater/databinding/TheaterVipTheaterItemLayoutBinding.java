/*
 * Holds the cover image and name text of the VIP drama item layout, plus the bound
 * VipTheaterItemVM. Instances come from inflating R.layout.theater_vip_theater_item_layout or from
 * binding a view that already contains it. setViewModel is left to the subclass, which stores the
 * model into mViewModel and schedules the rebind. getViewModel just reads that field back, so it
 * returns null until a model is set.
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
import com.alreno.playground.theater.viewmodel.item.VipTheaterItemVM;

/**
 * One drama of the VIP center's grid: cover and name. Variable: viewModel (VipTheaterItemVM).
 */
public abstract class TheaterVipTheaterItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected VipTheaterItemVM mViewModel;

  protected TheaterVipTheaterItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvName = tvName;
  }

  /**
   * The subclass stores the model and marks the binding dirty. null is accepted and leaves the
   * views bound to null values on the next pass.
   */
  public abstract void setViewModel(@Nullable VipTheaterItemVM viewModel);

  @Nullable
  public VipTheaterItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TheaterVipTheaterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterVipTheaterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes root's layout
    // parameters.
    return ViewDataBinding.<TheaterVipTheaterItemLayoutBinding>inflateInternal(inflater, R.layout.theater_vip_theater_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterVipTheaterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterVipTheaterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<TheaterVipTheaterItemLayoutBinding>inflateInternal(inflater, R.layout.theater_vip_theater_item_layout, null, false, component);
  }

  public static TheaterVipTheaterItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterVipTheaterItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of theater_vip_theater_item_layout for this cast to hold.
    return (TheaterVipTheaterItemLayoutBinding)bind(component, view, R.layout.theater_vip_theater_item_layout);
  }
}
