/*
 * Exposes the no-network layout's two views to callers. Its static inflate and bind methods fill
 * in the default component when none is given. They then go through ViewDataBinding's
 * inflateInternal or bind with R.layout.layout_no_network and cast the result to this type.
 */
package com.norlavio.reader.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.baselib.R;
import com.norlavio.reader.baselib.widget.MsgView;

/**
 * Typed view holder for R.layout.layout_no_network, with the root failedLayout and the retry view.
 */
public abstract class LayoutNoNetworkBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout failedLayout;

  @NonNull
  public final MsgView retryButton;

  /**
   * Both views come from the subclass's mapped array: the root at slot 0 and the retry_view id at
   * slot 1.
   */
  protected LayoutNoNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout failedLayout, MsgView retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.failedLayout = failedLayout;
    this.retryButton = retryButton;
  }

  public static LayoutNoNetworkBinding bind(@NonNull View view) {
    // The default component is passed so the deprecated overload below does the actual binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNoNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that is already inflated and needs no inflater; the cast relies on the
    // layout id selecting this binding class.
    return (LayoutNoNetworkBinding)bind(component, view, R.layout.layout_no_network);
  }

  @Deprecated
  @NonNull
  public static LayoutNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the parent with attachToRoot false lets the parent supply layout params without the
    // view being added.
    return (LayoutNoNetworkBinding)inflateInternal(inflater, R.layout.layout_no_network, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller places the returned root.
    return (LayoutNoNetworkBinding)inflateInternal(inflater, R.layout.layout_no_network, null, false, component);
  }
}
