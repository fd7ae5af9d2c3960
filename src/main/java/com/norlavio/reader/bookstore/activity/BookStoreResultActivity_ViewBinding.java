/*
 * Binds a BookStoreResultActivity to its layout. Five views go into the activity's fields: the
 * search input, the no-network panel, the retry view, the local history list and the result tip
 * text. Two buttons receive click handlers: the back button calls exitActivity and the search
 * button calls searchBook. unbind nulls the fields and detaches both handlers, and throws if
 * called again.
 */
package com.norlavio.reader.bookstore.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.reader.baselib.widget.MsgView;
import com.norlavio.reader.bookstore.BookStoreResIds;

public class BookStoreResultActivity_ViewBinding implements Unbinder {
    private BookStoreResultActivity target;

    /**
     * Back button whose listener unbind must remove.
     */
    private View view;
    /**
     * Search button, kept separately because the constructor reuses one local for both lookups.
     */
    private View view2;

    @UiThread
    public BookStoreResultActivity_ViewBinding(BookStoreResultActivity target) {
        // Looks views up in the window's decor view, so the layout must be inflated first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookStoreResultActivity_ViewBinding(final BookStoreResultActivity target, View source) {
        this.target = target;

        View view;
        target.mEtSearchBook = Utils.findRequiredViewAsType(source, BookStoreResIds.id.et_search_book, "field 'mEtSearchBook'", AppCompatEditText.class);
        target.mNoNetLl = Utils.findRequiredViewAsType(source, BookStoreResIds.id.no_net_ll, "field 'mNoNetLl'", LinearLayout.class);
        target.mRetryView = Utils.findRequiredViewAsType(source, BookStoreResIds.id.retry_view, "field 'mRetryView'", MsgView.class);
        target.mRvLocalHistory = Utils.findRequiredViewAsType(source, BookStoreResIds.id.rv_local_search_history, "field 'mRvLocalHistory'", RecyclerView.class);
        target.mTvResultTips = Utils.findRequiredViewAsType(source, BookStoreResIds.id.tv_search_result_tip, "field 'mTvResultTips'", TextView.class);
        // Each findRequiredView throws if the id is missing; the quoted method name tells which
        // handler needed it.
        view = Utils.findRequiredView(source, BookStoreResIds.id.iv_book_result_back, "method 'exitActivity'");
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exitActivity();
            }
        });
        // The local view is reassigned here, which is safe only because the back button was
        // already saved in this.view.
        view = Utils.findRequiredView(source, BookStoreResIds.id.tv_book_search, "method 'searchBook'");
        this.view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchBook();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BookStoreResultActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtSearchBook = null;
        target.mNoNetLl = null;
        target.mRetryView = null;
        target.mRvLocalHistory = null;
        target.mTvResultTips = null;

        // Each stored button has its listener removed and its reference dropped, so neither
        // anonymous handler keeps the activity alive.
        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
