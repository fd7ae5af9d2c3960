/*
 * Declares the binding for theater_open_notification_dialog, with public handles to the close icon
 * and the open-notification text and no bindable variables. Each inflate or bind overload ends in
 * ViewDataBinding with that layout id. Each uses DataBindingUtil's default component unless one is
 * passed. Callers then work with the two views directly through the fields.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.R;

/**
 * The prompt to turn notifications on (with the coin reward).
 */
public abstract class TheaterOpenNotificationDialogBinding extends ViewDataBinding {
  /**
   * Close icon, located by id.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * Text view that opens notifications, located by id.
   */
  @NonNull
  public final TextView tvOpenNotify;

  /**
   * The subclass passes the views in field order, which differs from their index order in the
   * bindings array.
   */
  protected TheaterOpenNotificationDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageView ivClose,
      TextView tvOpenNotify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvOpenNotify = tvOpenNotify;
  }

  @NonNull
  public static TheaterOpenNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterOpenNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the dialog layout and returns its binding; root, when given, supplies layout
    // parameters, and it becomes the parent only if attachToRoot is true.
    return ViewDataBinding.<TheaterOpenNotificationDialogBinding>inflateInternal(inflater, R.layout.theater_open_notification_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterOpenNotificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterOpenNotificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout_ attributes on the root element are not applied.
    return ViewDataBinding.<TheaterOpenNotificationDialogBinding>inflateInternal(inflater, R.layout.theater_open_notification_dialog, null, false, component);
  }

  public static TheaterOpenNotificationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterOpenNotificationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that is already the root of this layout.
    return (TheaterOpenNotificationDialogBinding)bind(component, view, R.layout.theater_open_notification_dialog);
  }
}
