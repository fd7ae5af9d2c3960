/*
 * Declares the binding type for the subcategory cell with an icon. It exposes the icon, name and
 * tag views as public final fields and holds the CategoryNameItemVM in mViewModel. Static inflate
 * and bind calls tie an instance to R.layout.theater_item_category_name_img_layout. A subclass
 * hands in the views through the constructor and implements setViewModel to store the model and
 * trigger a rebind.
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
import com.alreno.playground.theater.viewmodel.CategoryNameItemVM;

/**
 * A subcategory cell of the category grid: icon, name and tag. Variable: viewModel
 * (CategoryNameItemVM).
 */
public abstract class TheaterItemCategoryNameImgLayoutBinding extends ViewDataBinding {
  /**
   * Public so callers can reach the icon view directly; it is set once in the constructor.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @Bindable
  protected CategoryNameItemVM mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches. The three views come from
   * that subclass's view map.
   */
  protected TheaterItemCategoryNameImgLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon,
      TextView tvName,
      TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  public abstract void setViewModel(@Nullable CategoryNameItemVM viewModel);

  @Nullable
  public CategoryNameItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TheaterItemCategoryNameImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. A non-null root supplies layout params for the inflated
    // root even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemCategoryNameImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterItemCategoryNameImgLayoutBinding>inflateInternal(inflater, R.layout.theater_item_category_name_img_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterItemCategoryNameImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterItemCategoryNameImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TheaterItemCategoryNameImgLayoutBinding>inflateInternal(inflater, R.layout.theater_item_category_name_img_layout, null, false, component);
  }

  /**
   * The view must be the root of this layout; the result is cast to this type.
   */
  public static TheaterItemCategoryNameImgLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemCategoryNameImgLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TheaterItemCategoryNameImgLayoutBinding)bind(component, view, R.layout.theater_item_category_name_img_layout);
  }
}
