/*
 * Declares the binding for theater_open_notify_success_dialog, with public handles to two text
 * views (the close button and the gold-reward text) and no bindable variables. All inflate and
 * bind overloads resolve to ViewDataBinding with that layout id, using DataBindingUtil's default
 * component when none is passed. Callers use the fields directly.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.R;

/**
 * The reward shown after notifications were turned on.
 */
public abstract class TheaterOpenNotifySuccessDialogBinding extends ViewDataBinding {
  /**
   * A TextView used as the close button, located by id.
   */
  @NonNull
  public final TextView btnClose;

  /**
   * Reward text view, located by id.
   */
  @NonNull
  public final TextView tvGetGold;

  /**
   * Views arrive in field order, close button first, which is not their index order in the
   * bindings array.
   */
  protected TheaterOpenNotifySuccessDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      TextView btnClose,
      TextView tvGetGold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.tvGetGold = tvGetGold;
  }

  @NonNull
  public static TheaterOpenNotifySuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterOpenNotifySuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout; root supplies layout parameters and becomes the parent only when
    // attachToRoot is true.
    return ViewDataBinding.<TheaterOpenNotifySuccessDialogBinding>inflateInternal(inflater, R.layout.theater_open_notify_success_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterOpenNotifySuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterOpenNotifySuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout_ attributes are not applied.
    return ViewDataBinding.<TheaterOpenNotifySuccessDialogBinding>inflateInternal(inflater, R.layout.theater_open_notify_success_dialog, null, false, component);
  }

  public static TheaterOpenNotifySuccessDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterOpenNotifySuccessDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that is already the root of this layout.
    return (TheaterOpenNotifySuccessDialogBinding)bind(component, view, R.layout.theater_open_notify_success_dialog);
  }
}
