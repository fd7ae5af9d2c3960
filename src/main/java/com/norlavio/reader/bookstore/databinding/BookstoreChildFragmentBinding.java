/*
 * Typed binding for the bookstore_child_fragment layout, exposing its SmartRefreshLayout and
 * content RecyclerView as final fields. The bind and inflate overloads that take no component pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads bind or inflate
 * R.layout.bookstore_child_fragment through ViewDataBinding and cast the result to this type.
 * BookstoreChildFragmentBindingImpl supplies the concrete views through the protected constructor.
 */
package com.norlavio.reader.bookstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.reader.bookstore.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class BookstoreChildFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView childContentRecycler;

  /**
   * Subclasses pass the views found in the layout; _localFieldCount is forwarded unchanged to
   * ViewDataBinding.
   */
  protected BookstoreChildFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView childContentRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.childContentRecycler = childContentRecycler;
  }

  public static BookstoreChildFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookstoreChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookstoreChildFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (BookstoreChildFragmentBinding)bind(component, view, R.layout.bookstore_child_fragment);
  }

  @Deprecated
  @NonNull
  public static BookstoreChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, as in LayoutInflater.
    return (BookstoreChildFragmentBinding)ViewDataBinding.<BookstoreChildFragmentBinding>inflateInternal(inflater, R.layout.bookstore_child_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BookstoreChildFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookstoreChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view has no parent and gets no
    // layout parameters from one.
    return (BookstoreChildFragmentBinding)ViewDataBinding.<BookstoreChildFragmentBinding>inflateInternal(inflater, R.layout.bookstore_child_fragment, null, false, component);
  }
}
