/*
 * Wires a BookStoreCateMoreActivity to its layout. Four views are looked up by id into the
 * activity's fields, and the close button gets a click handler that calls exitActivity. unbind
 * undoes both steps, nulling the fields and removing the listener, and may run only once per
 * binding.
 */
package com.norlavio.reader.bookstore.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.reader.bookstore.BookStoreResIds;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BookStoreCateMoreActivity_ViewBinding implements Unbinder {
    private BookStoreCateMoreActivity target;

    /**
     * Keeps the close button so unbind can remove its listener; inside the constructor a local of
     * the same name hides this field.
     */
    private View view;

    @UiThread
    public BookStoreCateMoreActivity_ViewBinding(BookStoreCateMoreActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookStoreCateMoreActivity_ViewBinding(final BookStoreCateMoreActivity target, View source) {
        this.target = target;

        View view;
        target.mRvMoreBookList = Utils.findRequiredViewAsType(source, BookStoreResIds.id.rv_more_books_list, "field 'mRvMoreBookList'", RecyclerView.class);
        target.mTvBookMoreName = Utils.findRequiredViewAsType(source, BookStoreResIds.id.top_title_tv, "field 'mTvBookMoreName'", TextView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, BookStoreResIds.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRootLl = Utils.findRequiredViewAsType(source, BookStoreResIds.id.root_ll, "field 'mRootLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, BookStoreResIds.id.close_iv, "method 'exitActivity'");
        this.view = view;
        // DebouncingOnClickListener ignores taps that come in before the previous debounced click
        // has been handled, so a quick double tap calls exitActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exitActivity();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BookStoreCateMoreActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRvMoreBookList = null;
        target.mTvBookMoreName = null;
        target.mSmartRefreshLayout = null;
        target.mRootLl = null;

        // Here view means the field, since unbind declares no local of that name; clearing the
        // listener drops the anonymous class's hold on the activity.
        view.setOnClickListener(null);
        view = null;
    }
}
