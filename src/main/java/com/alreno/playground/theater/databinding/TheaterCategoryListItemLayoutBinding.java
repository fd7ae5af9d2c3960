/*
 * Declares the four views of one category list row and the row's item view model slot. It also
 * offers static helpers that inflate the row layout or bind a view already inflated from it. The
 * views are public final fields, so code holding the binding can reach them directly. The subclass
 * implements setItemViewModel.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.item.CategoryListItemVM;
import com.coorchice.library.SuperTextView;

/**
 * One drama row of a category list; CategoryListVM's adapter fills the views.
 */
public abstract class TheaterCategoryListItemLayoutBinding extends ViewDataBinding {
  /**
   * Set once from the mapped view array in the constructor and never reassigned.
   */
  @NonNull
  public final ImageView ivPlayCover;

  @NonNull
  public final SuperTextView stvRankTag;

  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final TextView tvPlayName;

  @Bindable
  protected CategoryListItemVM itemViewModel;

  protected TheaterCategoryListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageView ivPlayCover,
      SuperTextView stvRankTag,
      LinearLayout tagContainer,
      TextView tvPlayName) {
    // The row subclass passes 0 here, so no observable is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlayCover = ivPlayCover;
    this.stvRankTag = stvRankTag;
    this.tagContainer = tagContainer;
    this.tvPlayName = tvPlayName;
  }

  public abstract void setItemViewModel(@Nullable CategoryListItemVM itemViewModel);

  @Nullable
  public CategoryListItemVM getItemViewModel() {
    return itemViewModel;
  }

  @NonNull
  public static TheaterCategoryListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterCategoryListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params and the row comes back
    // unattached.
    return ViewDataBinding.<TheaterCategoryListItemLayoutBinding>inflateInternal(inflater, R.layout.theater_category_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterCategoryListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterCategoryListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row root gets no layout params from a container.
    return ViewDataBinding.<TheaterCategoryListItemLayoutBinding>inflateInternal(inflater, R.layout.theater_category_list_item_layout, null, false, component);
  }

  public static TheaterCategoryListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterCategoryListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this row layout, because the cast relies on it.
    return (TheaterCategoryListItemLayoutBinding)bind(component, view, R.layout.theater_category_list_item_layout);
  }
}
