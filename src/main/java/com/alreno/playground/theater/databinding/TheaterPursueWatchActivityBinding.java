/*
 * Gives typed access to the title bar, the refresh layout and the container of the pursue-watch
 * layout, and holds its PursueWatchVM variable. The concrete subclass implements setViewModel and
 * applies the model's list and commands to the views. The static factories inflate or bind
 * theater_pursue_watch_activity, and the non-deprecated overloads use the default binding
 * component.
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

import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.PursueWatchVM;
import com.brimeto.base.ui.widget.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 追剧: the pursued dramas with refresh and load-more; container holds the status views.
 */
public abstract class TheaterPursueWatchActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * Its refresh and load-more callbacks are attached by the concrete binding from the view model's
   * commands, not set here.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Located through the ctb_title id in the subclass's view map.
   */
  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Set by the subclass's setViewModel; it may be null, and getViewModel returns it unchanged.
   */
  @Bindable
  protected PursueWatchVM viewModel;

  protected TheaterPursueWatchActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      FrameLayout container,
      SmartRefreshLayout srl,
      CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.srl = srl;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable PursueWatchVM viewModel);

  @Nullable
  public PursueWatchVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TheaterPursueWatchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterPursueWatchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the layout is added to
    // it.
    return ViewDataBinding.<TheaterPursueWatchActivityBinding>inflateInternal(inflater, R.layout.theater_pursue_watch_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterPursueWatchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterPursueWatchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller must add the returned root view
    // itself.
    return ViewDataBinding.<TheaterPursueWatchActivityBinding>inflateInternal(inflater, R.layout.theater_pursue_watch_activity, null, false, component);
  }

  public static TheaterPursueWatchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterPursueWatchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes it came from the pursue-watch
    // layout.
    return (TheaterPursueWatchActivityBinding)bind(component, view, R.layout.theater_pursue_watch_activity);
  }
}
