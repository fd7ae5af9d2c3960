/*
 * Exposes the three views of bookreader_book_v_item_layout as final fields, with static factories
 * that either inflate that layout or attach to a view already inflated from it. Every inflate
 * overload ends in inflateInternal with the same layout id, and every bind overload ends in
 * ViewDataBinding.bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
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
 * Binding for bookreader_book_v_item_layout: the views with ids, no variables.
 */
public abstract class BookreaderBookVItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView desc;

  /**
   * The views arrive in parameter order (cover, name, desc) and are assigned once.
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and
   * BookreaderBookVItemLayoutBindingImpl passes 0.
   */
  protected BookreaderBookVItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cover, TextView name, TextView desc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.name = name;
    this.desc = desc;
  }

  @NonNull
  public static BookreaderBookVItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookreaderBookVItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookreaderBookVItemLayoutBinding>inflateInternal(inflater, R.layout.bookreader_book_v_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BookreaderBookVItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookreaderBookVItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root gets no LayoutParams from a
    // parent and is left detached for the caller to add.
    return ViewDataBinding.<BookreaderBookVItemLayoutBinding>inflateInternal(inflater, R.layout.bookreader_book_v_item_layout, null, false, component);
  }

  public static BookreaderBookVItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookreaderBookVItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookreaderBookVItemLayoutBinding)bind(component, view, R.layout.bookreader_book_v_item_layout);
  }
}
