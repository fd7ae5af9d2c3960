/*
 * Exposes the TextView and ImageView of bookreader_bottom_list_item_layout, with static helpers to
 * inflate that layout or bind a view already inflated from it. Each helper ends in inflateInternal
 * or ViewDataBinding.bind with R.layout.bookreader_bottom_list_item_layout. The ones without a
 * component argument pass DataBindingUtil.getDefaultComponent().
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
import com.norlavio.reader.bookreader.R;

/**
 * Binding for bookreader_bottom_list_item_layout: the views with ids, no variables.
 */
public abstract class BookreaderBottomListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView checkImage;

  /**
   * titleText and checkImage are set once and never reassigned;
   * BookreaderBottomListItemLayoutBindingImpl passes them from slots 1 and 2.
   */
  protected BookreaderBottomListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView checkImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.checkImage = checkImage;
  }

  @NonNull
  public static BookreaderBottomListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent lets LayoutInflater build the root's LayoutParams from it, even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookreaderBottomListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookreaderBottomListItemLayoutBinding>inflateInternal(inflater, R.layout.bookreader_bottom_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BookreaderBottomListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so this one-argument form never attaches the view, and the root
    // gets no parent LayoutParams.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookreaderBottomListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookreaderBottomListItemLayoutBinding>inflateInternal(inflater, R.layout.bookreader_bottom_list_item_layout, null, false, component);
  }

  public static BookreaderBottomListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookreaderBottomListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns whatever ViewDataBinding.bind builds for this layout id, cast to this type.
    return (BookreaderBottomListItemLayoutBinding)bind(component, view, R.layout.bookreader_bottom_list_item_layout);
  }
}
