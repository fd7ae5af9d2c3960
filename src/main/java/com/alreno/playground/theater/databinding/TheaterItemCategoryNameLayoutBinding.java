/*
 * Declares the binding type for the text-only subcategory cell. It exposes the name and tag views
 * as public final fields and keeps the CategoryNameItemVM in mViewModel. Static inflate and bind
 * calls tie an instance to R.layout.theater_item_category_name_layout. A subclass passes in the
 * views through the constructor and implements setViewModel to store the model and request a
 * rebind.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.CategoryNameItemVM;

/**
 * A subcategory cell of the category grid: name and tag. Variable: viewModel
 * (CategoryNameItemVM).
 */
public abstract class TheaterItemCategoryNameLayoutBinding extends ViewDataBinding {
  /**
   * Public so callers can reach the name view directly; it is set once in the constructor.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @Bindable
  protected CategoryNameItemVM mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches. Both views come from that
   * subclass's view map.
   */
  protected TheaterItemCategoryNameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName,
      TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  public abstract void setViewModel(@Nullable CategoryNameItemVM viewModel);

  @Nullable
  public CategoryNameItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TheaterItemCategoryNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. A non-null root gives the inflated root its layout
    // params even when attachToRoot is false.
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
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemCategoryNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TheaterItemCategoryNameLayoutBinding>inflateInternal(inflater, R.layout.theater_item_category_name_layout, null, false, component);
  }

  /**
   * The view must be the root of this layout; the result is cast to this type.
   */
  public static TheaterItemCategoryNameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemCategoryNameLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TheaterItemCategoryNameLayoutBinding)bind(component, view, R.layout.theater_item_category_name_layout);
  }
}
