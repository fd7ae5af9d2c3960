/*
 * Holds typed references to every view of the green offer page layout and creates them through the
 * data binding library. The short inflate and bind overloads add the library's default component
 * and hand off to the deprecated overloads. Those pass R.layout.bookshelf_green_template to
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
import com.norlavio.reader.bookshelf.R;

/**
 * Binding for the bookshelf_green_template layout (the green limited-time offer page). Fields are
 * named as GreenTemplateActivity reads them; titleBar is the included title bar's binding.
 */
public abstract class BookshelfGreenTemplateBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvGiveCoin;

  @NonNull
  public final TextView btnRecharge;

  @NonNull
  public final ImageView ivBackground;

  /**
   * Unlike the other fields this is a binding, not a view: the title bar's own views are read
   * through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvQuota;

  @NonNull
  public final TextView tvSurplusStock;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvActivityTime;

  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final TextView tvTotalCoin;

  @NonNull
  public final TextView tvStock;

  /**
   * Protected because the class is abstract; a concrete subclass looks each view up in the
   * inflated layout and passes it in this parameter order.
   */
  protected BookshelfGreenTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvTitle, TextView tvExplain, TextView tvSubTitle,
      TextView tvGiveCoin, TextView btnRecharge, ImageView ivBackground,
      LayoutTitleBarBinding titleBar, LinearLayout layoutContent, TextView tvQuota,
      TextView tvSurplusStock, TextView tvCountDown, TextView tvActivityTime, LinearLayout topLl,
      TextView tvTotalCoin, TextView tvStock) {
    // Root, component and local field count go to ViewDataBinding unchanged before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvExplain = tvExplain;
    this.tvSubTitle = tvSubTitle;
    this.tvGiveCoin = tvGiveCoin;
    this.btnRecharge = btnRecharge;
    this.ivBackground = ivBackground;
    this.titleBar = titleBar;
    this.layoutContent = layoutContent;
    this.tvQuota = tvQuota;
    this.tvSurplusStock = tvSurplusStock;
    this.tvCountDown = tvCountDown;
    this.tvActivityTime = tvActivityTime;
    this.topLl = topLl;
    this.tvTotalCoin = tvTotalCoin;
    this.tvStock = tvStock;
  }

  @NonNull
  public static BookshelfGreenTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookshelfGreenTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root and attachToRoot false, so the result has no parent and no parent
    // layout params until a caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookshelfGreenTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here and in bind must name the same layout, since the returned binding is used
    // as this type.
    return ViewDataBinding.<BookshelfGreenTemplateBinding>inflateInternal(inflater, R.layout.bookshelf_green_template, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BookshelfGreenTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookshelfGreenTemplateBinding>inflateInternal(inflater, R.layout.bookshelf_green_template, null, false, component);
  }

  public static BookshelfGreenTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookshelfGreenTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from bookshelf_green_template; the cast relies on the layout id passed
    // here.
    return (BookshelfGreenTemplateBinding)bind(component, view, R.layout.bookshelf_green_template);
  }
}
