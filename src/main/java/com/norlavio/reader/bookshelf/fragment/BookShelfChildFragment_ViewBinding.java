/*
 * Connects a BookShelfChildFragment to its layout: the list and refresh views found under source
 * are stored in the fragment's fields. unbind then releases them. The two steps run as a pair,
 * with unbind allowed only once per binding object.
 */
package com.norlavio.reader.bookshelf.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.reader.bookshelf.BookShelfResIds;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BookShelfChildFragment_ViewBinding implements Unbinder {
    private BookShelfChildFragment target;

    @UiThread
    public BookShelfChildFragment_ViewBinding(BookShelfChildFragment target, View source) {
        this.target = target;

        // Both lookups are required, so a layout lacking either id makes construction throw
        // instead of leaving a null field.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, BookShelfResIds.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, BookShelfResIds.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookShelfChildFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference first is what makes a repeated unbind fail with "Bindings already
        // cleared."
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
