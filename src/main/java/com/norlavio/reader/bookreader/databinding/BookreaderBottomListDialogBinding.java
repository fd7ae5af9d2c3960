/*
 * Gives typed access to the title TextView, close ImageView and RecyclerView of
 * bookreader_bottom_list_dialog, plus static ways to obtain the binding. The plain inflate and
 * bind overloads only add DataBindingUtil.getDefaultComponent() and forward to the deprecated ones
 * that take a component. Those call inflateInternal or ViewDataBinding.bind with
 * R.layout.bookreader_bottom_list_dialog.
 */
package com.norlavio.reader.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.norlavio.reader.bookreader.R;

/**
 * Binding for bookreader_bottom_list_dialog: the views with ids, no variables.
 */
public abstract class BookreaderBottomListDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final RecyclerView listView;

  /**
   * Fields are assigned once here. BookreaderBottomListDialogBindingImpl supplies them from slots
   * 1, 2 and 3 of its mapping array, in that order.
   */
  protected BookreaderBottomListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView closeView, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.closeView = closeView;
    this.listView = listView;
  }

  @NonNull
  public static BookreaderBottomListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookreaderBottomListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root.
    // Otherwise root, if given, only supplies LayoutParams.
    return ViewDataBinding.<BookreaderBottomListDialogBinding>inflateInternal(inflater, R.layout.bookreader_bottom_list_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BookreaderBottomListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookreaderBottomListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookreaderBottomListDialogBinding>inflateInternal(inflater, R.layout.bookreader_bottom_list_dialog, null, false, component);
  }

  public static BookreaderBottomListDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookreaderBottomListDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build for view, and the result is
    // cast to this type.
    return (BookreaderBottomListDialogBinding)bind(component, view, R.layout.bookreader_bottom_list_dialog);
  }
}
