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
import com.alreno.playground.theater.viewmodel.CategoryNameItemVM;

/**
 * One subcategory and its tag; a click opens its dramas.
 */
public abstract class TheaterItemCategoryNameLayoutBinding extends ViewDataBinding {
  @Bindable
  protected CategoryNameItemVM viewModel;

  protected TheaterItemCategoryNameLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CategoryNameItemVM viewModel);

  @Nullable
  public CategoryNameItemVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TheaterItemCategoryNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemCategoryNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterItemCategoryNameLayoutBinding>inflateInternal(inflater, R.layout.theater_item_category_name_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterItemCategoryNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemCategoryNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TheaterItemCategoryNameLayoutBinding>inflateInternal(inflater, R.layout.theater_item_category_name_layout, null, false, component);
  }

  public static TheaterItemCategoryNameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemCategoryNameLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TheaterItemCategoryNameLayoutBinding)bind(component, view, R.layout.theater_item_category_name_layout);
  }
}
