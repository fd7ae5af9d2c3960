/*
 * Declares the binding for theater_playground_fragment, with public handles to the grid recycler
 * view and the refresh layout around it, a bindable PlaygroundVM slot held in mViewModel, and
 * static factories. The inflate and bind overloads all end in ViewDataBinding with this layout id.
 * They use DataBindingUtil's default component when none is given. Callers inflate here, then call
 * setViewModel, and the subclass wires the views.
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
import com.alreno.playground.theater.viewmodel.PlaygroundVM;
import com.brimeto.base.ui.widget.CustomRecycleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of theater_playground_fragment (one category of the 剧场 tab): the refresh layout and
 * its grid. Variable: viewModel.
 */
public abstract class TheaterPlaygroundFragmentBinding extends ViewDataBinding {
  /**
   * Grid bound to the view model's item list, item binding and adapter during binding.
   */
  @NonNull
  public final CustomRecycleView crv;

  /**
   * Refresh layout whose refresh and load-more listeners come from the view model's commands.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Last value passed to setViewModel, returned by getViewModel, possibly null.
   */
  @Bindable
  protected PlaygroundVM mViewModel;

  /**
   * Views arrive in field order, with the recycler first and the refresh layout second.
   */
  protected TheaterPlaygroundFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomRecycleView crv,
      SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crv = crv;
    this.srl = srl;
  }

  /**
   * The subclass stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable PlaygroundVM viewModel);

  @Nullable
  public PlaygroundVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TheaterPlaygroundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterPlaygroundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fragment layout; root supplies layout parameters and becomes the parent only
    // when attachToRoot is true.
    return ViewDataBinding.<TheaterPlaygroundFragmentBinding>inflateInternal(inflater, R.layout.theater_playground_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterPlaygroundFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterPlaygroundFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout_ attributes are not applied.
    return ViewDataBinding.<TheaterPlaygroundFragmentBinding>inflateInternal(inflater, R.layout.theater_playground_fragment, null, false, component);
  }

  public static TheaterPlaygroundFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterPlaygroundFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that is already the root of this layout.
    return (TheaterPlaygroundFragmentBinding)bind(component, view, R.layout.theater_playground_fragment);
  }
}
