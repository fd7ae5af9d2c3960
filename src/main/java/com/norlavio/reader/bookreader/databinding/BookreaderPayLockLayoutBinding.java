/*
 * Declares the typed handle to the pay lock layout: thirteen final view references fixed once by
 * the constructor, plus static ways to get an instance. The inflate overloads without a component
 * pass DataBindingUtil's default component to the deprecated ones, which give
 * R.layout.bookreader_pay_lock_layout to inflateInternal. bind does the same for a view that is
 * already inflated. Callers read the fields directly, as there are no variables to set.
 */
package com.norlavio.reader.bookreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.norlavio.reader.baselib.widget.MsgView;
import com.norlavio.reader.bookreader.R;

/**
 * Binding for bookreader_pay_lock_layout: the views with ids, no variables.
 */
public abstract class BookreaderPayLockLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView vipPriceTag;

  @NonNull
  public final TextView vipButton;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final CheckBox autoPayCheckbox;

  /**
   * firstButton and secondButton are filled from first_btn and second_btn, slots 8 and 9 of the
   * implementation's id map, and are baselib MsgView widgets rather than TextViews.
   */
  @NonNull
  public final MsgView firstButton;

  @NonNull
  public final MsgView secondButton;

  @NonNull
  public final LinearLayout multipleBuyLayout;

  @NonNull
  public final TextView multipleBuyText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView vipLinkText;

  /**
   * Parameter order must match the implementation's casts of slots 1 to 13. Most parameters are
   * TextViews, so swapping two of them would still compile and bind the wrong views.
   */
  protected BookreaderPayLockLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView priceLabel, TextView priceText, TextView originalPriceText, TextView vipPriceTag, TextView vipButton, TextView balanceText, CheckBox autoPayCheckbox, MsgView firstButton, MsgView secondButton, LinearLayout multipleBuyLayout, TextView multipleBuyText, TextView discountText, TextView vipLinkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceLabel = priceLabel;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.vipPriceTag = vipPriceTag;
    this.vipButton = vipButton;
    this.balanceText = balanceText;
    this.autoPayCheckbox = autoPayCheckbox;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.multipleBuyLayout = multipleBuyLayout;
    this.multipleBuyText = multipleBuyText;
    this.discountText = discountText;
    this.vipLinkText = vipLinkText;
  }

  @NonNull
  public static BookreaderPayLockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookreaderPayLockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to the given parent. With a null parent, the root's
    // layout_ attributes are not applied.
    return ViewDataBinding.<BookreaderPayLockLayoutBinding>inflateInternal(inflater, R.layout.bookreader_pay_lock_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BookreaderPayLockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookreaderPayLockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<BookreaderPayLockLayoutBinding>inflateInternal(inflater, R.layout.bookreader_pay_lock_layout, null, false, component);
  }

  public static BookreaderPayLockLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookreaderPayLockLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookreaderPayLockLayoutBinding)bind(component, view, R.layout.bookreader_pay_lock_layout);
  }
}
