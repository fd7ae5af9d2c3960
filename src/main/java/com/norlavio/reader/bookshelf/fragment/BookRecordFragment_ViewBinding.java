/*
 * Attaches a BookRecordFragment to its layout and later detaches it. The constructor finds the
 * list and the pull-to-refresh container by id in source and writes them into the fragment's
 * fields. unbind nulls those fields so the fragment no longer holds the views.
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

public class BookRecordFragment_ViewBinding implements Unbinder {
    private BookRecordFragment target;

    @UiThread
    public BookRecordFragment_ViewBinding(BookRecordFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // class, and the quoted field name appears in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, BookShelfResIds.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, BookShelfResIds.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookRecordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are reset, so calling unbind a second time hits the null check
        // above and throws.
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
