/*
 * Exposes the two views of the tip dialog layout as final fields and declares no binding variable,
 * so this binding only gives typed access to those views. The static factories inflate or bind
 * theater_prizewinning_tip_dialog. The non-deprecated overloads use the default binding component.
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
 * Binding for theater_prizewinning_tip_dialog: the prize line and the watch-an-ad button.
 */
public abstract class TheaterPrizewinningTipDialogBinding extends ViewDataBinding {
  @NonNull
  public final com.coorchice.library.SuperTextView ivReward;

  @NonNull
  public final android.widget.TextView tvTip;

  /**
   * Stores the views it is given; the subclass picks them out of the bindings array by slot.
   */
  protected TheaterPrizewinningTipDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, com.coorchice.library.SuperTextView ivReward, android.widget.TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReward = ivReward;
    this.tvTip = tvTip;
  }

  @NonNull
  public static TheaterPrizewinningTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterPrizewinningTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Uses LayoutInflater rules: with attachToRoot false, root only supplies layout params, and
    // root may be null.
    return ViewDataBinding.<TheaterPrizewinningTipDialogBinding>inflateInternal(inflater, R.layout.theater_prizewinning_tip_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterPrizewinningTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TheaterPrizewinningTipDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<TheaterPrizewinningTipDialogBinding>inflateInternal(inflater, R.layout.theater_prizewinning_tip_dialog, null, false, component);
  }

  public static TheaterPrizewinningTipDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterPrizewinningTipDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes it came from the dialog layout.
    return (TheaterPrizewinningTipDialogBinding)bind(component, view, R.layout.theater_prizewinning_tip_dialog);
  }
}
