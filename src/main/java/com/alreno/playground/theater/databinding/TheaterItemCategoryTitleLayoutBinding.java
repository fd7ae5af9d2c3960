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
import com.alreno.playground.theater.viewmodel.CategoryTitleItemVM;

/**
 * The title row of one first-level category.
 */
public abstract class TheaterItemCategoryTitleLayoutBinding extends ViewDataBinding {
  @Bindable
  protected CategoryTitleItemVM viewModel;

  protected TheaterItemCategoryTitleLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CategoryTitleItemVM viewModel);

  @Nullable
  public CategoryTitleItemVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TheaterItemCategoryTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemCategoryTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterItemCategoryTitleLayoutBinding>inflateInternal(inflater, R.layout.theater_item_category_title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterItemCategoryTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemCategoryTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TheaterItemCategoryTitleLayoutBinding>inflateInternal(inflater, R.layout.theater_item_category_title_layout, null, false, component);
  }

  public static TheaterItemCategoryTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemCategoryTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TheaterItemCategoryTitleLayoutBinding)bind(component, view, R.layout.theater_item_category_title_layout);
  }
}
