/*
 * Typed binding for the bookshelf_fragment_shelf_record layout. It exposes the included
 * LayoutGoTvBinding, a RecyclerView, a SmartRefreshLayout, the root LinearLayout and a Banner as
 * final fields assigned once in the constructor. The bind and inflate overloads without a
 * component pass DataBindingUtil.getDefaultComponent() along. The overloads that take one call the
 * ViewDataBinding helpers with this layout id and cast the result.
 */
package com.norlavio.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.reader.baselib.databinding.LayoutGoTvBinding;
import com.norlavio.reader.bookshelf.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class BookshelfFragmentShelfRecordBinding extends ViewDataBinding {
  @NonNull
  public final LayoutGoTvBinding goTvBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Unlike the shelf child binding, the root container is public here, so callers can reach it
   * directly.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Banner view from the com.youth.banner library.
   */
  @NonNull
  public final Banner topBanner;

  /**
   * Every view reference arrives from the subclass, which locates the views before calling this
   * constructor.
   */
  protected BookshelfFragmentShelfRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutGoTvBinding goTvBinding, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, LinearLayout rootLayout, Banner topBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goTvBinding = goTvBinding;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
    this.topBanner = topBanner;
  }

  public static BookshelfFragmentShelfRecordBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookshelfFragmentShelfRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookshelfFragmentShelfRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from bookshelf_fragment_shelf_record.
    return (BookshelfFragmentShelfRecordBinding)bind(component, view, R.layout.bookshelf_fragment_shelf_record);
  }

  @Deprecated
  @NonNull
  public static BookshelfFragmentShelfRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added to
    // it.
    return (BookshelfFragmentShelfRecordBinding)inflateInternal(inflater, R.layout.bookshelf_fragment_shelf_record, root, attachToRoot, component);
  }

  @NonNull
  public static BookshelfFragmentShelfRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookshelfFragmentShelfRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must place binding.getRoot() into a container itself.
    return (BookshelfFragmentShelfRecordBinding)inflateInternal(inflater, R.layout.bookshelf_fragment_shelf_record, null, false, component);
  }
}
