/*
 * Base binding of the theater_about_us_activity layout: it holds the AboutUsVM variable and gives
 * static factories, while the subclass applies the variable to the views. Each inflate overload
 * without a component passes DataBindingUtil's default component to its deprecated twin, which
 * inflates the layout through inflateInternal. bind does the same for a view that is already
 * inflated.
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
import com.alreno.playground.theater.viewmodel.AboutUsVM;

/**
 * Binds AboutUsVM on theater_about_us_activity: the version lines and the links of the about page.
 */
public abstract class TheaterAboutUsActivityBinding extends ViewDataBinding {
  /**
   * Changed only through the subclass's setViewModel, which also marks the bindings dirty and
   * requests a rebind.
   */
  @Bindable
  protected AboutUsVM viewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the subclass passes
   * 2, one for each version text.
   */
  protected TheaterAboutUsActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable AboutUsVM viewModel);

  @Nullable
  public AboutUsVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TheaterAboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterAboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for it, typed as this
    // class.
    return ViewDataBinding.<TheaterAboutUsActivityBinding>inflateInternal(inflater, R.layout.theater_about_us_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterAboutUsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterAboutUsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the root view is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<TheaterAboutUsActivityBinding>inflateInternal(inflater, R.layout.theater_about_us_activity, null, false, component);
  }

  public static TheaterAboutUsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterAboutUsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from theater_about_us_activity, because the
    // binding is chosen by that layout id.
    return (TheaterAboutUsActivityBinding)bind(component, view, R.layout.theater_about_us_activity);
  }
}
