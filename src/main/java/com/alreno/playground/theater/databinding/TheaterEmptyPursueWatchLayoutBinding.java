/*
 * Holds the empty pursue-watch layout's btnGoWatch SuperTextView and supplies the ways to obtain
 * it; it has no bindable field, getter or setter. The inflate overloads build
 * R.layout.theater_empty_pursue_watch_layout, with or without a parent. The bind overloads wrap a
 * tree already inflated. Overloads without a component pass DataBindingUtil's default one.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.R;
import com.coorchice.library.SuperTextView;

/**
 * The empty state of the 追剧 feed (CollectItemEmptyAdapter) with its "go watch" button. No
 * variables.
 */
public abstract class TheaterEmptyPursueWatchLayoutBinding extends ViewDataBinding {
  /**
   * Any text or listener is set through this reference, since no binding expression targets it.
   */
  @NonNull
  public final SuperTextView btnGoWatch;

  /**
   * The local field count arrives as 0 from the subclass, as nothing is observed.
   */
  protected TheaterEmptyPursueWatchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView btnGoWatch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoWatch = btnGoWatch;
  }

  @NonNull
  public static TheaterEmptyPursueWatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree under root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterEmptyPursueWatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterEmptyPursueWatchLayoutBinding>inflateInternal(inflater, R.layout.theater_empty_pursue_watch_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterEmptyPursueWatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterEmptyPursueWatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Built without a parent and not attached.
    return ViewDataBinding.<TheaterEmptyPursueWatchLayoutBinding>inflateInternal(inflater, R.layout.theater_empty_pursue_watch_layout, null, false, component);
  }

  public static TheaterEmptyPursueWatchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterEmptyPursueWatchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id selecting this binding type.
    return (TheaterEmptyPursueWatchLayoutBinding)bind(component, view, R.layout.theater_empty_pursue_watch_layout);
  }
}
