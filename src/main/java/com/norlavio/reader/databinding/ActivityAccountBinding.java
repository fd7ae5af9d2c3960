/*
 * Declares the binding for the account layout, exposing its rlClose RelativeLayout and the nested
 * title bar binding. Every static inflate and bind method ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_account. The overloads without a component fill
 * in DataBindingUtil's default one.
 */
package com.norlavio.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding;
import com.norlavio.reader.R;

public abstract class ActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  /**
   * Only subclasses construct this type. They pass the number of observed fields, which
   * ActivityAccountBindingImpl sets to 1 for the title bar.
   */
  protected ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlClose, LayoutTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlClose = rlClose;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned detached, and its
    // layout params are not resolved against any parent.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
  }

  public static ActivityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view was inflated from the
    // activity_account layout.
    return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
  }
}
