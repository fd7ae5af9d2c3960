/*
 * Exposes the three views of the recommend-play layout: a FrameLayout, a SmartRefreshLayout and
 * the RecyclerView it holds. It also holds the RecommendPlayVM that drives the list and the
 * refresh gesture. Instances come from the inflate overloads or from bind on an existing view.
 * Subclasses store the view model in setViewModel and schedule a rebind; getViewModel reads back
 * the same field. The view fields are final, so a binding stays tied to the tree it was built
 * from.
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

/**
 * Binding for theater_recommend_play_fragment: the pager of recommended episodes.
 */
public abstract class TheaterRecommendPlayFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The subclass's executeBindings wires pull-to-refresh on srl to the view model's
   * refreshCommand.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srl;

  /**
   * Null until setViewModel runs. The subclass accepts null and then passes null values to the
   * list and the refresh listener.
   */
  @Bindable
  protected com.alreno.playground.theater.viewmodel.RecommendPlayVM mViewModel;

  protected TheaterRecommendPlayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout container, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.srl = srl;
  }

  /**
   * Implementations store the value and mark it dirty; the views change only when the pending
   * rebind executes, not inside this call.
   */
  public abstract void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.RecommendPlayVM viewModel);

  @Nullable
  public com.alreno.playground.theater.viewmodel.RecommendPlayVM getViewModel() {
    // Returns the field as last set, which may be null.
    return mViewModel;
  }

  @NonNull
  public static TheaterRecommendPlayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterRecommendPlayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterRecommendPlayFragmentBinding>inflateInternal(inflater, R.layout.theater_recommend_play_fragment, root, attachToRoot, component);
  }

  /**
   * Without a parent, the returned root has no parent layout parameters, and the caller must
   * attach it.
   */
  @NonNull
  public static TheaterRecommendPlayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterRecommendPlayFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TheaterRecommendPlayFragmentBinding>inflateInternal(inflater, R.layout.theater_recommend_play_fragment, null, false, component);
  }

  /**
   * Use when the view already exists; it must have been inflated from
   * theater_recommend_play_fragment.
   */
  public static TheaterRecommendPlayFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterRecommendPlayFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (TheaterRecommendPlayFragmentBinding)bind(component, view, R.layout.theater_recommend_play_fragment);
  }
}
