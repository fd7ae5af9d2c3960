/*
 * Declares the typed binding for the theater_item_category_placeholder_layout row and the ways to
 * get one. The inflate overloads build the views from that layout id through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() on to the ones that
 * take one. The concrete subclass writes the view model through setViewModel, and getViewModel
 * only returns the protected field that it writes.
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
import com.alreno.playground.theater.viewmodel.CategoryNameItemVM;

/**
 * The blank row at the end of the category grid (so the last title can scroll to the top).
 * Variable: viewModel (CategoryNameItemVM).
 */
public abstract class TheaterItemCategoryPlaceholderLayoutBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setViewModel, so it stays null until a model is set.
   */
  @Bindable
  protected CategoryNameItemVM mViewModel;

  protected TheaterItemCategoryPlaceholderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable CategoryNameItemVM viewModel);

  @Nullable
  public CategoryNameItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TheaterItemCategoryPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so this form and the four-argument one build the same
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemCategoryPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterItemCategoryPlaceholderLayoutBinding>inflateInternal(inflater, R.layout.theater_item_category_placeholder_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterItemCategoryPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemCategoryPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row comes back unattached and its root
    // layout_ attributes have no parent to resolve against; pass the parent through the
    // three-argument form to keep them.
    return ViewDataBinding.<TheaterItemCategoryPlaceholderLayoutBinding>inflateInternal(inflater, R.layout.theater_item_category_placeholder_layout, null, false, component);
  }

  /**
   * The view must come from this layout, since the lookup is keyed by the layout id below.
   */
  public static TheaterItemCategoryPlaceholderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemCategoryPlaceholderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the mapper returns this binding type for this layout id.
    return (TheaterItemCategoryPlaceholderLayoutBinding)bind(component, view, R.layout.theater_item_category_placeholder_layout);
  }
}
