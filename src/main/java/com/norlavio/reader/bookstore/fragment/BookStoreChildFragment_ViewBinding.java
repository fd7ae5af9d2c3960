/*
 * Wires a BookStoreChildFragment to its inflated layout: the constructor finds the list view and
 * the refresh container by id and writes them into the fragment's fields, and unbind later nulls
 * those fields so the fragment stops referencing the discarded view.
 */
package com.norlavio.reader.bookstore.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.reader.bookstore.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BookStoreChildFragment_ViewBinding implements Unbinder {
  private BookStoreChildFragment target;

  @UiThread
  public BookStoreChildFragment_ViewBinding(BookStoreChildFragment target, View source) {
    this.target = target;

    // Throws, citing the field name, if the id is missing or of another view type.
    target.mRvChildContent = Utils.findRequiredViewAsType(source, R.id.rv_child_content, "field 'mRvChildContent'", RecyclerView.class);
    target.mBookstoreRefresh = Utils.findRequiredViewAsType(source, R.id.bookstore_refreshLayout, "field 'mBookstoreRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookStoreChildFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvChildContent = null;
    target.mBookstoreRefresh = null;
  }
}
