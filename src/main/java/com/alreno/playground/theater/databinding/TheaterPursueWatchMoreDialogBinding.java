/*
 * Gives typed access to the two views of the theater_pursue_watch_more_dialog layout: a confirm
 * text and a close image. Callers get an instance in one of two ways. They inflate the layout
 * through an inflate overload, or they wrap a tree that already exists with bind. Both routes pass
 * the layout id to ViewDataBinding, which resolves the binding for it. The fields are final and
 * set once in the constructor, so a binding always points at the views of the tree it was made
 * from.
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
 * The bottom sheet of a pursued drama: remove it from the list, or close.
 */
public abstract class TheaterPursueWatchMoreDialogBinding extends ViewDataBinding {
  /**
   * Set only by the constructor, from the view the subclass found for btn_confirm.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivClose;

  protected TheaterPursueWatchMoreDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      TextView btnConfirm,
      ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated tree is added to root;
   * with false, root only supplies layout parameters.
   */
  @NonNull
  public static TheaterPursueWatchMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterPursueWatchMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterPursueWatchMoreDialogBinding>inflateInternal(inflater, R.layout.theater_pursue_watch_more_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach or show the returned root itself.
   */
  @NonNull
  public static TheaterPursueWatchMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterPursueWatchMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TheaterPursueWatchMoreDialogBinding>inflateInternal(inflater, R.layout.theater_pursue_watch_more_dialog, null, false, component);
  }

  /**
   * Expects the root view of this layout, already inflated elsewhere.
   */
  public static TheaterPursueWatchMoreDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterPursueWatchMoreDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (TheaterPursueWatchMoreDialogBinding)bind(component, view, R.layout.theater_pursue_watch_more_dialog);
  }
}
