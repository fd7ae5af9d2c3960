/*
 * Typed binding for bookstore_more_activity. It exposes a nested LayoutTitleBarBinding for the
 * title bar, a SmartRefreshLayout, a container LinearLayout and the book list RecyclerView, all as
 * final fields. The overloads without a component pass DataBindingUtil's default component to
 * deprecated overloads, which bind or inflate R.layout.bookstore_more_activity through
 * ViewDataBinding and cast the result to this type.
 */
package com.norlavio.reader.bookstore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding;
import com.norlavio.reader.bookstore.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class BookstoreMoreActivityBinding extends ViewDataBinding {
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerView bookListRecycler;

  /**
   * titleBar is itself a binding object rather than a view, so its views are reached through
   * titleBar's own fields.
   */
  protected BookstoreMoreActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutTitleBarBinding titleBar, SmartRefreshLayout refreshLayout,
      LinearLayout containerLayout, RecyclerView bookListRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.refreshLayout = refreshLayout;
    this.containerLayout = containerLayout;
    this.bookListRecycler = bookListRecycler;
  }

  public static BookstoreMoreActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookstoreMoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the component-taking overload performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookstoreMoreActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being bound to R.layout.bookstore_more_activity, which is passed
    // with it.
    return (BookstoreMoreActivityBinding)bind(component, view, R.layout.bookstore_more_activity);
  }

  @Deprecated
  @NonNull
  public static BookstoreMoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (BookstoreMoreActivityBinding)ViewDataBinding.<BookstoreMoreActivityBinding>inflateInternal(inflater, R.layout.bookstore_more_activity, root, attachToRoot, component);
  }

  @NonNull
  public static BookstoreMoreActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BookstoreMoreActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view has no parent and gets no
    // layout parameters from one.
    return (BookstoreMoreActivityBinding)ViewDataBinding.<BookstoreMoreActivityBinding>inflateInternal(inflater, R.layout.bookstore_more_activity, null, false, component);
  }
}
