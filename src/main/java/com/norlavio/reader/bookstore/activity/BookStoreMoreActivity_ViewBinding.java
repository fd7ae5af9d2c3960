/*
 * Wires a BookStoreMoreActivity to its layout in the same way as the category variant. The
 * constructor stores the book list, title text, refresh layout and root layout into the activity
 * and makes the close button call exitActivity. unbind clears those fields, detaches the button's
 * listener and forbids a second call.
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

public class BookStoreMoreActivity_ViewBinding implements Unbinder {
    private BookStoreMoreActivity target;

    private View view;

    @UiThread
    public BookStoreMoreActivity_ViewBinding(BookStoreMoreActivity target) {
        // Convenience form that binds against the decor view; setContentView must run before this
        // or the ids cannot be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookStoreMoreActivity_ViewBinding(final BookStoreMoreActivity target, View source) {
        this.target = target;

        // This local shadows the field; the field gets its value only through this.view below.
        View view;
        target.mRvMoreBookList = Utils.findRequiredViewAsType(source, BookStoreResIds.id.rv_more_books_list, "field 'mRvMoreBookList'", RecyclerView.class);
        target.mTvBookMoreName = Utils.findRequiredViewAsType(source, BookStoreResIds.id.top_title_tv, "field 'mTvBookMoreName'", TextView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, BookStoreResIds.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRootLl = Utils.findRequiredViewAsType(source, BookStoreResIds.id.root_ll, "field 'mRootLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, BookStoreResIds.id.close_iv, "method 'exitActivity'");
        // Stored before the listener is set so unbind can later reach the same button.
        this.view = view;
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
        BookStoreMoreActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRvMoreBookList = null;
        target.mTvBookMoreName = null;
        target.mSmartRefreshLayout = null;
        target.mRootLl = null;

        // Without removing the listener, the button would keep the activity reachable through the
        // anonymous handler even after unbind.
        view.setOnClickListener(null);
        view = null;
    }
}
