/*
 * Declares the four views and the bindable CategoryHomeVM of the category home fragment layout,
 * with setViewModel left abstract for a subclass. The inflate and bind overloads resolve
 * R.layout.theater_category_home_fragment through ViewDataBinding and cast the result to this
 * type. When no component is given they use DataBindingUtil's default one.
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

import com.brimeto.base.ui.widget.CommonTitleBar;
import com.brimeto.base.ui.widget.CustomRecycleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.CategoryHomeVM;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TheaterCategoryHomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final CustomRecycleView crv;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final MagicIndicator mi;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Returned by getViewModel and written through the subclass's setViewModel. It may be null
   * before a view model is set.
   */
  @Bindable
  protected CategoryHomeVM viewModel;

  /**
   * The view parameters come in a different order from TheaterCategoryEpisodeActivityBinding, with
   * crv first, and a subclass must follow this order.
   */
  protected TheaterCategoryHomeFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomRecycleView crv, CommonTitleBar titleBar,
      MagicIndicator mi, SmartRefreshLayout srl) {
    // Each view reference is assigned once here and stays fixed for the life of this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.crv = crv;
    this.titleBar = titleBar;
    this.mi = mi;
    this.srl = srl;
  }

  @NonNull
  public static TheaterCategoryHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TheaterCategoryHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterCategoryHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight through to inflation of the fragment layout.
    return ViewDataBinding.<TheaterCategoryHomeFragmentBinding>inflateInternal(inflater, R.layout.theater_category_home_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TheaterCategoryHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the view.
    return ViewDataBinding.<TheaterCategoryHomeFragmentBinding>inflateInternal(inflater, R.layout.theater_category_home_fragment, null, false, component);
  }

  public static TheaterCategoryHomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterCategoryHomeFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from theater_category_home_fragment.
    return (TheaterCategoryHomeFragmentBinding)bind(component, view, R.layout.theater_category_home_fragment);
  }

  @Nullable
  public CategoryHomeVM getViewModel() {
    return viewModel;
  }

  /**
   * Subclasses must store the view model and schedule a rebind so the views reflect it.
   */
  public abstract void setViewModel(@Nullable CategoryHomeVM viewModel);
}
