/*
 * Holds the six views of bookreader_bulk_dialog: a title, a close image, a price RecyclerView and
 * three TextViews, the last of them named payButton. Static inflate overloads load that layout
 * through inflateInternal, and bind overloads wrap a view already inflated from it through
 * ViewDataBinding.bind. Every overload that takes no component argument uses
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;
import com.norlavio.reader.bookreader.R;

/**
 * Binding for bookreader_bulk_dialog: the views with ids, no variables.
 */
public abstract class BookreaderBulkDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView priceList;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView vipText;

  @NonNull
  public final TextView payButton;

  /**
   * Argument order is fixed: BookreaderBulkDialogBindingImpl passes slots 1 to 6 in the same order
   * as these parameters, so reordering them here means reordering its casts.
   */
  protected BookreaderBulkDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView closeImage, RecyclerView priceList, TextView balanceText, TextView vipText, TextView payButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.closeImage = closeImage;
    this.priceList = priceList;
    this.balanceText = balanceText;
    this.vipText = vipText;
    this.payButton = payButton;
  }

  @NonNull
  public static BookreaderBulkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookreaderBulkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each call inflates a fresh view tree and returns a new binding for it.
    return ViewDataBinding.<BookreaderBulkDialogBinding>inflateInternal(inflater, R.layout.bookreader_bulk_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BookreaderBulkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookreaderBulkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent. The caller must add the root to a container, and the
    // root's layout attributes are not turned into LayoutParams.
    return ViewDataBinding.<BookreaderBulkDialogBinding>inflateInternal(inflater, R.layout.bookreader_bulk_dialog, null, false, component);
  }

  public static BookreaderBulkDialogBinding bind(@NonNull View view) {
    // Delegates with the default component, which stays null unless one was set on
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookreaderBulkDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookreaderBulkDialogBinding)bind(component, view, R.layout.bookreader_bulk_dialog);
  }
}
