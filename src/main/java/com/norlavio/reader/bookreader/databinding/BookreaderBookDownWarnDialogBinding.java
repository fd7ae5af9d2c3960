/*
 * Exposes the single MsgView of the bookreader_book_down_warn_dialog layout and provides inflate
 * and bind factories for that layout. Overloads without a component argument fill in
 * DataBindingUtil's default component and forward, and the constructor only stores the view it is
 * given.
 */
package com.norlavio.reader.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.baselib.widget.MsgView;
import com.norlavio.reader.bookreader.R;

public abstract class BookreaderBookDownWarnDialogBinding extends ViewDataBinding {
  @NonNull
  public final MsgView msgView;

  /**
   * _localFieldCount sets how many observed fields the base class makes room for; msgView is
   * stored exactly as passed.
   */
  protected BookreaderBookDownWarnDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MsgView msgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgView = msgView;
  }

  @NonNull
  public static BookreaderBookDownWarnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the inflated tree is added to root; if false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookreaderBookDownWarnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookreaderBookDownWarnDialogBinding>inflateInternal(inflater, R.layout.bookreader_book_down_warn_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BookreaderBookDownWarnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookreaderBookDownWarnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookreaderBookDownWarnDialogBinding>inflateInternal(inflater, R.layout.bookreader_book_down_warn_dialog, null, false, component);
  }

  public static BookreaderBookDownWarnDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookreaderBookDownWarnDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from bookreader_book_down_warn_dialog, because the
    // base bind looks up the binding by that layout id.
    return (BookreaderBookDownWarnDialogBinding)bind(component, view, R.layout.bookreader_book_down_warn_dialog);
  }
}
