/*
 * The abstract binding for the coin recharge layout, holding its views and the included title
 * bar's binding as public final fields. The Impl, which the module's mapper builds after checking
 * the root's tag, fills these fields through the protected constructor. Every inflate overload
 * ends in inflateInternal with R.layout.bookmine_recharge, using the default component when none
 * is given. bind wraps a view that is already inflated.
 */
package com.norlavio.reader.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding;
import com.norlavio.reader.mine.R;

/**
 * Binding for the bookmine_recharge layout (coin top-up): balance, price grid, notice and the pay bar;
 * titleLayout is the included title bar's binding.
 */
public abstract class BookmineRechargeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView coinBalanceTv;

  @NonNull
  public final TextView noticeTv;

  @NonNull
  public final TextView payTv;

  @NonNull
  public final RecyclerView priceRecyclerView;

  /**
   * A nested binding, not a View; the included bar's views are reached through it, and its root
   * through getRoot().
   */
  @NonNull
  public final LayoutTitleBarBinding titleLayout;

  protected BookmineRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, TextView coinBalanceTv, TextView noticeTv, TextView payTv, RecyclerView priceRecyclerView, LayoutTitleBarBinding titleLayout) {
    // The count of observable local fields is passed up to the superclass, which tracks changes to
    // them.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.coinBalanceTv = coinBalanceTv;
    this.noticeTv = noticeTv;
    this.payTv = payTv;
    this.priceRecyclerView = priceRecyclerView;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static BookmineRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set with DataBindingUtil, if any; a null component is also allowed by the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookmineRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookmineRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookmineRechargeBinding>inflateInternal(inflater, R.layout.bookmine_recharge, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BookmineRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root comes back detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<BookmineRechargeBinding>inflateInternal(inflater, R.layout.bookmine_recharge, null, false, component);
  }

  public static BookmineRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookmineRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The module's mapper checks the view's tag. A bookmine_recharge root whose tag is not
    // "layout/bookmine_recharge_0" makes it throw IllegalArgumentException instead of returning a
    // binding.
    return (BookmineRechargeBinding)bind(component, view, R.layout.bookmine_recharge);
  }
}
