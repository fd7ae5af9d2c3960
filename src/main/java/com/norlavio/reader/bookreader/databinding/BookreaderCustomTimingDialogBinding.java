/*
 * Exposes the cancel and confirm TextViews and the two WheelView pickers of
 * bookreader_custom_timing_dialog as final fields. Static inflate overloads load that layout via
 * inflateInternal, and bind overloads attach to an inflated view via ViewDataBinding.bind. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(), so both paths end in
 * the deprecated methods that take a component.
 */
package com.norlavio.reader.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;
import com.contrarywind.view.WheelView;
import com.norlavio.reader.bookreader.R;

/**
 * Binding for bookreader_custom_timing_dialog: the views with ids, no variables.
 */
public abstract class BookreaderCustomTimingDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final WheelView minuteWheel;

  /**
   * BookreaderCustomTimingDialogBindingImpl supplies the views from slots 1 to 4 in parameter
   * order: cancel, confirm, hour wheel, minute wheel.
   */
  protected BookreaderCustomTimingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelView, TextView confirmView, WheelView hourWheel, WheelView minuteWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
    this.confirmView = confirmView;
    this.hourWheel = hourWheel;
    this.minuteWheel = minuteWheel;
  }

  @NonNull
  public static BookreaderCustomTimingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookreaderCustomTimingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a non-null root adds the inflated tree to root; with false, root only
    // shapes the LayoutParams.
    return ViewDataBinding.<BookreaderCustomTimingDialogBinding>inflateInternal(inflater, R.layout.bookreader_custom_timing_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BookreaderCustomTimingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookreaderCustomTimingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both null and false: the result is detached, and its root keeps no parent LayoutParams.
    return ViewDataBinding.<BookreaderCustomTimingDialogBinding>inflateInternal(inflater, R.layout.bookreader_custom_timing_dialog, null, false, component);
  }

  public static BookreaderCustomTimingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookreaderCustomTimingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for view from this layout id, and the cast narrows
    // it to this type.
    return (BookreaderCustomTimingDialogBinding)bind(component, view, R.layout.bookreader_custom_timing_dialog);
  }
}
