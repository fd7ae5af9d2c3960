/*
 * Keeps typed references to the two views of layout theater_add_pursue_watch_warn_dialog and
 * offers static factories that either inflate that layout or wrap a view already inflated from it.
 * Each factory without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated overload. That overload hands the layout id to ViewDataBinding, and the data binding
 * runtime builds the concrete class registered for that id, so the result can be cast to this
 * type.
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
 * Binding for theater_add_pursue_watch_warn_dialog: a = leave, b = add to 追剧.
 */
public abstract class TheaterAddPursueWatchWarnDialogBinding extends ViewDataBinding {
  /**
   * a is a TextView taken from the layout by id; the field is final and assigned once in the
   * constructor.
   */
  @NonNull
  public final android.widget.TextView a;

  @NonNull
  public final com.coorchice.library.SuperTextView b;

  /**
   * Receives views that the subclass has already located, and passes _localFieldCount to
   * ViewDataBinding, which sizes its observed-field slots with it.
   */
  protected TheaterAddPursueWatchWarnDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView a, com.coorchice.library.SuperTextView b) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
  }

  @NonNull
  public static TheaterAddPursueWatchWarnDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterAddPursueWatchWarnDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterAddPursueWatchWarnDialogBinding>inflateInternal(inflater, R.layout.theater_add_pursue_watch_warn_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterAddPursueWatchWarnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterAddPursueWatchWarnDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached, so the caller must
    // add getRoot() to a container itself.
    return ViewDataBinding.<TheaterAddPursueWatchWarnDialogBinding>inflateInternal(inflater, R.layout.theater_add_pursue_watch_warn_dialog, null, false, component);
  }

  public static TheaterAddPursueWatchWarnDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterAddPursueWatchWarnDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (TheaterAddPursueWatchWarnDialogBinding)bind(component, view, R.layout.theater_add_pursue_watch_warn_dialog);
  }
}
