/*
 * Declares the views of the theater_collect_fragment layout, its CollectVM variable, and static
 * factories that inflate or bind that layout. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated variants, which call the data binding
 * library. setViewModel is left to a subclass that holds the binding logic.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.CollectVM;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of theater_collect_fragment (the 追剧 tab): status bar space, refresh layout and the list
 * the fragment fills with vlayout blocks. Variable: viewModel.
 */
public abstract class TheaterCollectFragmentBinding extends ViewDataBinding {
  /**
   * Public and final like the other views, so code holding the binding reaches them without
   * findViewById.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final FrameLayout statusBar;

  /**
   * Read by getViewModel; written by the subclass's setViewModel.
   */
  @Bindable
  protected CollectVM mViewModel;

  /**
   * Stores the views passed in by the subclass; each is set once and never reassigned.
   */
  protected TheaterCollectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv,
      SmartRefreshLayout srl,
      FrameLayout statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.srl = srl;
    this.statusBar = statusBar;
  }

  /**
   * Implemented by a subclass; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable CollectVM viewModel);

  @Nullable
  public CollectVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TheaterCollectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterCollectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates theater_collect_fragment and returns its binding; the root is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<TheaterCollectFragmentBinding>inflateInternal(inflater, R.layout.theater_collect_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterCollectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterCollectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds getRoot() to a container itself.
    return ViewDataBinding.<TheaterCollectFragmentBinding>inflateInternal(inflater, R.layout.theater_collect_fragment, null, false, component);
  }

  public static TheaterCollectFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterCollectFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of theater_collect_fragment.
    return (TheaterCollectFragmentBinding)bind(component, view, R.layout.theater_collect_fragment);
  }
}
