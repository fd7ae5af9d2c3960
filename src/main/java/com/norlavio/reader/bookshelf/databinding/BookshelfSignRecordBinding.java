/*
 * Gives typed access to the bookshelf_sign_record layout, whose title bar is an included layout
 * exposed as its own LayoutTitleBarBinding rather than as a view. The inflate overloads go through
 * inflateInternal and the bind overloads through ViewDataBinding.bind, both with
 * R.layout.bookshelf_sign_record. A subclass passes every part to the protected constructor once.
 */
package com.norlavio.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding;
import com.norlavio.reader.bookshelf.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class BookshelfSignRecordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * A nested binding, so the title bar's views are reached through titleBar's own fields.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyTipsTv;

  /**
   * The parameters follow the fields' declaration order, not alphabetical order, so a subclass
   * must match this exact sequence.
   */
  protected BookshelfSignRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, LayoutTitleBarBinding titleBar, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView emptyTipsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyTipsTv = emptyTipsTv;
  }

  /**
   * With attachToRoot false the root comes back unattached, and root is still used for its layout
   * params.
   */
  @NonNull
  public static BookshelfSignRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookshelfSignRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookshelfSignRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookshelfSignRecordBinding>inflateInternal(inflater, R.layout.bookshelf_sign_record, root, attachToRoot, component);
  }

  /**
   * The deprecated overloads take an explicit binding component; the others pass the default one.
   */
  @Deprecated
  @NonNull
  public static BookshelfSignRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BookshelfSignRecordBinding>inflateInternal(inflater, R.layout.bookshelf_sign_record, null, false, component);
  }

  /**
   * Wraps a view already inflated from bookshelf_sign_record. The cast assumes the runtime returns
   * this layout's binding.
   */
  public static BookshelfSignRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookshelfSignRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (BookshelfSignRecordBinding)bind(component, view, R.layout.bookshelf_sign_record);
  }
}
