/*
 * Holds typed references to every view of the red offer page layout and creates them through the
 * data binding library. The short inflate and bind overloads add the library's default component
 * and hand off to the deprecated overloads. Those pass R.layout.bookshelf_red_template to
 * ViewDataBinding. Each view field is final and set once in the constructor, so a caller can read
 * the fields as soon as inflate or bind returns.
 */
package com.norlavio.reader.bookshelf.databinding;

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

import com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding;
import com.norlavio.reader.baselib.widget.MsgView;
import com.norlavio.reader.bookshelf.R;

/**
 * Binding for the bookshelf_red_template layout (the red limited-time offer page). Fields are named
 * as RedTemplateActivity reads them; includeTitle is the included title bar's binding.
 */
public abstract class BookshelfRedTemplateBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAmountUnit;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final ImageView ivBackground;

  /**
   * Unlike the view fields this is a binding: the title bar's own views are read through it.
   */
  @NonNull
  public final LayoutTitleBarBinding includeTitle;

  @NonNull
  public final LinearLayout layoutBackground;

  /**
   * Typed as the baselib MsgView rather than a plain layout, so code holding this field gets that
   * widget's own methods.
   */
  @NonNull
  public final MsgView layoutCoin;

  @NonNull
  public final TextView tvQuota;

  @NonNull
  public final TextView tvSurplusStock;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvActivityTime;

  @NonNull
  public final TextView tvTotalStock;

  /**
   * Protected because the class is abstract; a concrete subclass looks each view up in the
   * inflated layout and passes it in this parameter order.
   */
  protected BookshelfRedTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAmountUnit, TextView tvAmount, TextView tvExplain, TextView tvReward,
      TextView tvPay, ImageView ivBackground, LayoutTitleBarBinding includeTitle,
      LinearLayout layoutBackground, MsgView layoutCoin, TextView tvQuota,
      TextView tvSurplusStock, TextView tvCountDown, TextView tvActivityTime,
      TextView tvTotalStock) {
    // Root, component and local field count go to ViewDataBinding unchanged before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAmountUnit = tvAmountUnit;
    this.tvAmount = tvAmount;
    this.tvExplain = tvExplain;
    this.tvReward = tvReward;
    this.tvPay = tvPay;
    this.ivBackground = ivBackground;
    this.includeTitle = includeTitle;
    this.layoutBackground = layoutBackground;
    this.layoutCoin = layoutCoin;
    this.tvQuota = tvQuota;
    this.tvSurplusStock = tvSurplusStock;
    this.tvCountDown = tvCountDown;
    this.tvActivityTime = tvActivityTime;
    this.tvTotalStock = tvTotalStock;
  }

  @NonNull
  public static BookshelfRedTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookshelfRedTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root and attachToRoot false, so the result has no parent until a caller
    // adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookshelfRedTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here and in bind must name the same layout, since the result is used as this
    // type.
    return ViewDataBinding.<BookshelfRedTemplateBinding>inflateInternal(inflater, R.layout.bookshelf_red_template, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BookshelfRedTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookshelfRedTemplateBinding>inflateInternal(inflater, R.layout.bookshelf_red_template, null, false, component);
  }

  public static BookshelfRedTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookshelfRedTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from bookshelf_red_template; the cast relies on the layout id passed
    // here.
    return (BookshelfRedTemplateBinding)bind(component, view, R.layout.bookshelf_red_template);
  }
}
