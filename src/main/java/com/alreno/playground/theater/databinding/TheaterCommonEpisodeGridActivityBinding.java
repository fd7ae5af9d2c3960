/*
 * Base type for the drama grid screen. It holds the refresh layout and title bar as final fields,
 * a bindable CommonEpisodeGridVM, and static inflate and bind entry points tied to
 * R.layout.theater_common_episode_grid_activity. The subclass implements setViewModel, and
 * getViewModel returns the stored field. The grid view itself is not exposed; the subclass keeps
 * it privately and fills it through the adapter binding.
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
import com.alreno.playground.theater.viewmodel.CommonEpisodeGridVM;
import com.brimeto.base.ui.widget.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A paged grid of dramas under a title bar (an author's other works).
 */
public abstract class TheaterCommonEpisodeGridActivityBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Named viewModel rather than mViewModel, so the subclass assigns this.viewModel and reads it
   * into a local of the same name in executeBindings.
   */
  @Bindable
  protected CommonEpisodeGridVM viewModel;

  /**
   * The subclass passes slot 1 as srl and slot 3 as titleBar in this order.
   */
  protected TheaterCommonEpisodeGridActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      SmartRefreshLayout srl,
      CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srl = srl;
    this.titleBar = titleBar;
  }

  /**
   * Implementations must assign the viewModel field, because getViewModel returns it.
   */
  public abstract void setViewModel(@Nullable CommonEpisodeGridVM viewModel);

  @Nullable
  public CommonEpisodeGridVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TheaterCommonEpisodeGridActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterCommonEpisodeGridActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters, and the caller adds the
    // view.
    return ViewDataBinding.<TheaterCommonEpisodeGridActivityBinding>inflateInternal(inflater, R.layout.theater_common_episode_grid_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterCommonEpisodeGridActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterCommonEpisodeGridActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TheaterCommonEpisodeGridActivityBinding>inflateInternal(inflater, R.layout.theater_common_episode_grid_activity, null, false, component);
  }

  public static TheaterCommonEpisodeGridActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterCommonEpisodeGridActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout id.
    return (TheaterCommonEpisodeGridActivityBinding)bind(component, view, R.layout.theater_common_episode_grid_activity);
  }
}
