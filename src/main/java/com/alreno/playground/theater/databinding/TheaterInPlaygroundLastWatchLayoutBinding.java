/*
 * Holds the five views of the last-watch bar as typed fields and builds the binding from an
 * inflater or from an already inflated view. The layout declares no variables, so callers fill and
 * wire these views directly through the fields. The inflate and bind overloads without a component
 * fall back to DataBindingUtil's default component and pass this layout's id to ViewDataBinding.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.R;

/**
 * Views of theater_in_playground_last_watch_layout, the "continue watching" bar of the 剧场 tab
 * (filled by PlaygroundHomeFragment). No variables.
 */
public abstract class TheaterInPlaygroundLastWatchLayoutBinding extends ViewDataBinding {
  /**
   * Root container of the bar, the view whose tag the binding uses.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * No click handling is attached by the binding; callers add any listener.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * The binding never sets an image here; callers load the cover.
   */
  @NonNull
  public final ImageView ivCover;

  /**
   * Written by callers only; no binding expression targets it.
   */
  @NonNull
  public final TextView tvLastWatch;

  /**
   * Written by callers only; no binding expression targets it.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Each field is assigned once here and is final, so the views stay fixed for the binding's life.
   */
  protected TheaterInPlaygroundLastWatchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent,
      ImageView ivClose,
      ImageView ivCover,
      TextView tvLastWatch,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.tvLastWatch = tvLastWatch;
    this.tvName = tvName;
  }

  @NonNull
  public static TheaterInPlaygroundLastWatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterInPlaygroundLastWatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which class inflateInternal returns, so the id and this class must
    // stay paired.
    return ViewDataBinding.<TheaterInPlaygroundLastWatchLayoutBinding>inflateInternal(inflater, R.layout.theater_in_playground_last_watch_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterInPlaygroundLastWatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterInPlaygroundLastWatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<TheaterInPlaygroundLastWatchLayoutBinding>inflateInternal(inflater, R.layout.theater_in_playground_last_watch_layout, null, false, component);
  }

  public static TheaterInPlaygroundLastWatchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterInPlaygroundLastWatchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Meant for a view inflated from this layout; any other view does not resolve to this binding
    // type.
    return (TheaterInPlaygroundLastWatchLayoutBinding)bind(component, view, R.layout.theater_in_playground_last_watch_layout);
  }
}
