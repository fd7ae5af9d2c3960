/*
 * Exposes the catalog LinearLayout, four TextViews and the chapter ListView of bookreader_left as
 * final fields, with static factories to inflate that layout or wrap a view already inflated from
 * it. inflate routes through inflateInternal and bind through ViewDataBinding.bind, both with
 * R.layout.bookreader_left. The overloads without a component argument fill it from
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

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.norlavio.reader.bookreader.R;

/**
 * Binding for bookreader_left: the views with ids, no variables.
 */
public abstract class BookreaderLeftBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout catalogLayout;

  @NonNull
  public final TextView catalogTitleText;

  @NonNull
  public final TextView bookNameText;

  @NonNull
  public final TextView chapterCountText;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final ListView chapterListView;

  /**
   * The six views are assigned once and never change. _localFieldCount is handed to
   * ViewDataBinding, which keeps that many observable-field slots.
   */
  protected BookreaderLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout catalogLayout, TextView catalogTitleText, TextView bookNameText, TextView chapterCountText, TextView orderText, ListView chapterListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.catalogLayout = catalogLayout;
    this.catalogTitleText = catalogTitleText;
    this.bookNameText = bookNameText;
    this.chapterCountText = chapterCountText;
    this.orderText = orderText;
    this.chapterListView = chapterListView;
  }

  @NonNull
  public static BookreaderLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookreaderLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookreaderLeftBinding>inflateInternal(inflater, R.layout.bookreader_left, root, attachToRoot, component);
  }

  @NonNull
  public static BookreaderLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookreaderLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the root is returned detached and without parent LayoutParams.
    return ViewDataBinding.<BookreaderLeftBinding>inflateInternal(inflater, R.layout.bookreader_left, null, false, component);
  }

  public static BookreaderLeftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookreaderLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind creates the binding for view from the layout id, and the result is cast
    // to this type.
    return (BookreaderLeftBinding)bind(component, view, R.layout.bookreader_left);
  }
}
