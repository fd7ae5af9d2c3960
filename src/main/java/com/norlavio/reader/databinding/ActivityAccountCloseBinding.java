/*
 * Exposes the views of the activity_account_close layout as typed fields and offers static ways to
 * build the binding, either by inflating that layout or by wrapping a view that was already
 * inflated from it. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil's default component. It then hands off to the overload that takes one, which
 * calls into ViewDataBinding with R.layout.activity_account_close. The fields are set once, by the
 * protected constructor, from views that a concrete subclass has located in the inflated tree.
 */
package com.norlavio.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding;
import com.norlavio.reader.baselib.widget.MsgView;
import com.norlavio.reader.R;

public abstract class ActivityAccountCloseBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final MsgView msgView;

  /**
   * Holds the binding of the included title bar layout rather than a plain view, so the title
   * bar's own views are reached through this object.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * _localFieldCount tells the base class how many observable objects this binding watches; the
   * concrete subclass passes 1, for the title bar.
   */
  protected ActivityAccountCloseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, MsgView msgView, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.msgView = msgView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityAccountCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Runs on the calling thread and returns a binding whose root is the freshly inflated
    // activity_account_close tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountCloseBinding>inflateInternal(inflater, R.layout.activity_account_close, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is added to no view group, and
    // layout parameters declared on it are not resolved against a parent.
    return ViewDataBinding.<ActivityAccountCloseBinding>inflateInternal(inflater, R.layout.activity_account_close, null, false, component);
  }

  public static ActivityAccountCloseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountCloseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind resolving a binding for the activity_account_close layout
    // id.
    return (ActivityAccountCloseBinding)bind(component, view, R.layout.activity_account_close);
  }
}
