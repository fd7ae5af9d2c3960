/*
 * Declares the typed binding for the theater_item_category_title_layout row. It exposes the row's
 * two text views and the CategoryTitleItemVM the row shows. inflate builds the row from that
 * layout id and bind wraps a view that is already inflated; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent() onward. The concrete subclass hands in the views through
 * the constructor and fills them from the model on each binding pass.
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
import com.alreno.playground.theater.viewmodel.CategoryTitleItemVM;

/**
 * A category title row of the category grid: name and description. Variable: viewModel
 * (CategoryTitleItemVM).
 */
public abstract class TheaterItemCategoryTitleLayoutBinding extends ViewDataBinding {
  /**
   * Taken from slot 2 of the subclass's bindings array; the subclass writes the bean's describe
   * text into it.
   */
  @NonNull
  public final TextView tvDescribe;

  /**
   * Taken from slot 1; it receives the bean's name.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Set by the subclass's setViewModel, which also schedules a rebind; while it is null, both
   * texts are bound to null.
   */
  @Bindable
  protected CategoryTitleItemVM mViewModel;

  /**
   * The views arrive in parameter order, tvDescribe before tvTitle, which is not the order of the
   * bindings array.
   */
  protected TheaterItemCategoryTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDescribe,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDescribe = tvDescribe;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable CategoryTitleItemVM viewModel);

  @Nullable
  public CategoryTitleItemVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TheaterItemCategoryTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so this form and the four-argument one build the same
    // binding.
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
    // With a null parent and attachToRoot false, the row's root layout_ attributes are not
    // resolved; use the three-argument form with the parent to keep them.
    return ViewDataBinding.<TheaterItemCategoryTitleLayoutBinding>inflateInternal(inflater, R.layout.theater_item_category_title_layout, null, false, component);
  }

  public static TheaterItemCategoryTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterItemCategoryTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the mapper returns this binding type for this layout id.
    return (TheaterItemCategoryTitleLayoutBinding)bind(component, view, R.layout.theater_item_category_title_layout);
  }
}
