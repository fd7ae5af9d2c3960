/*
 * Declares the views and the view-model slot that a binding for the category list layout exposes.
 * It also offers static ways to inflate that layout or bind an existing view. A subclass supplies
 * setViewModel and the update pass.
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
import com.alreno.playground.theater.viewmodel.CategoryListVM;
import com.brimeto.base.ui.widget.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The dramas of one category, paged: title bar, refresh layout and list.
 */
public abstract class TheaterCategoryListActivityBinding extends ViewDataBinding {
  /**
   * The refresh layout around the list. The subclass feeds it both the refresh and the load-more
   * commands.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final CommonTitleBar titleBar;

  @Bindable
  protected CategoryListVM viewModel;

  protected TheaterCategoryListActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      SmartRefreshLayout srl,
      CommonTitleBar titleBar) {
    // _localFieldCount is how many observables the subclass may watch; the category list subclass
    // passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.srl = srl;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable CategoryListVM viewModel);

  @Nullable
  public CategoryListVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TheaterCategoryListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. The deprecated overload takes a component from
    // the caller instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterCategoryListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterCategoryListActivityBinding>inflateInternal(inflater, R.layout.theater_category_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterCategoryListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterCategoryListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached, so the caller must add
    // the root view itself.
    return ViewDataBinding.<TheaterCategoryListActivityBinding>inflateInternal(inflater, R.layout.theater_category_list_activity, null, false, component);
  }

  public static TheaterCategoryListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterCategoryListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast relies on the layout id passed.
    return (TheaterCategoryListActivityBinding)bind(component, view, R.layout.theater_category_list_activity);
  }
}
