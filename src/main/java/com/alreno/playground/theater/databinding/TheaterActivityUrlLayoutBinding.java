/*
 * Base binding of the theater_activity_url_layout layout: it holds the UrlEnvironmentViewModel
 * variable and exposes the radio group, while the subclass applies the variable to the views. Each
 * inflate overload without a component passes DataBindingUtil's default component to its
 * deprecated twin, which inflates the layout through inflateInternal. bind attaches a binding to a
 * view that is already inflated.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.UrlEnvironmentViewModel;

/**
 * The API environment switch: the current environment line and the TEST / PRE / PRODUCT radio group.
 */
public abstract class TheaterActivityUrlLayoutBinding extends ViewDataBinding {
  /**
   * The binding sets nothing on this group; callers reach it through this field to read or change
   * the checked option.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Changed only through the subclass's setViewModel, which also marks the bindings dirty and
   * requests a rebind.
   */
  @Bindable
  protected UrlEnvironmentViewModel viewModel;

  /**
   * The subclass passes radioGroup from its mapped views array and a _localFieldCount of 1, for
   * the environment text.
   */
  protected TheaterActivityUrlLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup = radioGroup;
  }

  public abstract void setViewModel(@Nullable UrlEnvironmentViewModel viewModel);

  @Nullable
  public UrlEnvironmentViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TheaterActivityUrlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterActivityUrlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for it, typed as this
    // class.
    return ViewDataBinding.<TheaterActivityUrlLayoutBinding>inflateInternal(inflater, R.layout.theater_activity_url_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterActivityUrlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterActivityUrlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the root view is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<TheaterActivityUrlLayoutBinding>inflateInternal(inflater, R.layout.theater_activity_url_layout, null, false, component);
  }

  public static TheaterActivityUrlLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterActivityUrlLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from theater_activity_url_layout, because the
    // binding is chosen by that layout id.
    return (TheaterActivityUrlLayoutBinding)bind(component, view, R.layout.theater_activity_url_layout);
  }
}
