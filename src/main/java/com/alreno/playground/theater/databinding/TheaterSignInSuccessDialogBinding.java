/*
 * Gives typed access to four views of the sign-in success dialog: a confirm text, a close image,
 * and two text views for the gold amount and its tip. The layout has no bindable variable. The
 * inflate overloads create the views from theater_sign_in_success_dialog, bind wraps an existing
 * tree of that layout, and both hand the work to ViewDataBinding. All four fields are final and
 * set in the constructor, so the code holding the binding sets texts and click handling on them
 * directly.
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
 * Today's sign-in reward: the coins got, the streak, and the double-it button.
 */
public abstract class TheaterSignInSuccessDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvGetGold;

  @NonNull
  public final TextView tvGetGoldTip;

  /**
   * Subclasses must pass views in this order (confirm, close, gold, tip), whatever their slot in
   * the layout. tvGetGold and tvGetGoldTip share a type, so swapping those two still compiles.
   */
  protected TheaterSignInSuccessDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      TextView btnConfirm,
      ImageView ivClose,
      TextView tvGetGold,
      TextView tvGetGoldTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.tvGetGold = tvGetGold;
    this.tvGetGoldTip = tvGetGoldTip;
  }

  @NonNull
  public static TheaterSignInSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterSignInSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterSignInSuccessDialogBinding>inflateInternal(inflater, R.layout.theater_sign_in_success_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterSignInSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach or show the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterSignInSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TheaterSignInSuccessDialogBinding>inflateInternal(inflater, R.layout.theater_sign_in_success_dialog, null, false, component);
  }

  /**
   * Expects the root of a tree inflated from this layout.
   */
  public static TheaterSignInSuccessDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterSignInSuccessDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (TheaterSignInSuccessDialogBinding)bind(component, view, R.layout.theater_sign_in_success_dialog);
  }
}
