/*
 * Typed binding for the bookshelf_fragment_shelf_child layout. It exposes the included
 * LayoutGoTvBinding, a RecyclerView and a SmartRefreshLayout as final fields set once in the
 * constructor. The static bind and inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that take one. Those overloads call the
 * ViewDataBinding helpers with this layout's id and cast the result to this type.
 */
package com.norlavio.reader.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.reader.baselib.databinding.LayoutGoTvBinding;
import com.norlavio.reader.bookshelf.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class BookshelfFragmentShelfChildBinding extends ViewDataBinding {
  @NonNull
  public final LayoutGoTvBinding goTvBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount is passed to ViewDataBinding, which uses it to size its table of observed
   * fields. The view arguments arrive already located by the subclass.
   */
  protected BookshelfFragmentShelfChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutGoTvBinding goTvBinding, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goTvBinding = goTvBinding;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static BookshelfFragmentShelfChildBinding bind(@NonNull View view) {
    // Uses the default binding component, so no custom component is supplied for this binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookshelfFragmentShelfChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookshelfFragmentShelfChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from bookshelf_fragment_shelf_child. The
    // layout id tells the binding machinery which binding class to build.
    return (BookshelfFragmentShelfChildBinding)bind(component, view, R.layout.bookshelf_fragment_shelf_child);
  }

  @Deprecated
  @NonNull
  public static BookshelfFragmentShelfChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return (BookshelfFragmentShelfChildBinding)inflateInternal(inflater, R.layout.bookshelf_fragment_shelf_child, root, attachToRoot, component);
  }

  @NonNull
  public static BookshelfFragmentShelfChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent through the overload below, so the inflated root gets no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookshelfFragmentShelfChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view. The caller must add
    // binding.getRoot() to a container itself.
    return (BookshelfFragmentShelfChildBinding)inflateInternal(inflater, R.layout.bookshelf_fragment_shelf_child, null, false, component);
  }
}
