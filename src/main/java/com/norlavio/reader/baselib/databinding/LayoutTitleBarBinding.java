/*
 * Creates or attaches a typed binding for the title-bar layout through static factories. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * versions, which call ViewDataBinding's bind or inflateInternal with R.layout.layout_title_bar
 * and cast the result. All three view fields are final and set once in the constructor.
 */
package com.norlavio.reader.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.baselib.R;

/**
 * Typed view holder for R.layout.layout_title_bar, with the back icon, root container and title
 * text.
 */
public abstract class LayoutTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleView;

  /**
   * The argument order is back icon, container, then title; the subclass passes slot 1, slot 0 and
   * slot 2 in that order.
   */
  protected LayoutTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backView, LinearLayout container, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.container = container;
    this.titleView = titleView;
  }

  public static LayoutTitleBarBinding bind(@NonNull View view) {
    // Delegates with the default component, so the binding is attached to an already inflated
    // view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding fails at the cast if the view was inflated from a layout that maps to a different
    // binding type.
    return (LayoutTitleBarBinding)bind(component, view, R.layout.layout_title_bar);
  }

  @Deprecated
  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to the root.
    return (LayoutTitleBarBinding)inflateInternal(inflater, R.layout.layout_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params from a container are not applied until the caller
    // adds the view.
    return (LayoutTitleBarBinding)inflateInternal(inflater, R.layout.layout_title_bar, null, false, component);
  }
}
