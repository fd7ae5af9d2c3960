/*
 * Binds a BookStoreSearchActivity to its layout. It stores the search input and two history lists
 * into the activity's fields and attaches four click handlers. The search action opens the result
 * screen, the back button calls exitApplication, and two separate views both call
 * clearLocalHistory. unbind clears the fields and detaches all four handlers, and may run once.
 */
package com.norlavio.reader.bookstore.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.reader.bookstore.BookStoreResIds;

public class BookStoreSearchActivity_ViewBinding implements Unbinder {
    private BookStoreSearchActivity target;

    /**
     * One field per clickable view, in the order the constructor binds them, so unbind can detach
     * each listener.
     */
    private View view;
    private View view2;
    private View view3;
    private View view4;

    @UiThread
    public BookStoreSearchActivity_ViewBinding(BookStoreSearchActivity target) {
        // Uses the decor view as the search root, so setContentView has to come before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookStoreSearchActivity_ViewBinding(final BookStoreSearchActivity target, View source) {
        this.target = target;

        View view;
        target.mEtSearchBook = Utils.findRequiredViewAsType(source, BookStoreResIds.id.et_search_book, "field 'mEtSearchBook'", AppCompatEditText.class);
        target.mRvNetHistory = Utils.findRequiredViewAsType(source, BookStoreResIds.id.rv_net_search, "field 'mRvNetHistory'", RecyclerView.class);
        target.mRvLocalHistory = Utils.findRequiredViewAsType(source, BookStoreResIds.id.rv_local_search_history, "field 'mRvLocalHistory'", RecyclerView.class);
        // One local is reused for all four buttons; each is copied into its own field before the
        // next lookup overwrites it.
        view = Utils.findRequiredView(source, BookStoreResIds.id.tv_search_action, "method 'jumpToResultActivity'");
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToResultActivity();
            }
        });
        view = Utils.findRequiredView(source, BookStoreResIds.id.iv_book_search_back, "method 'exitApplication'");
        this.view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exitApplication();
            }
        });
        // The clear text and the clear icon in the next block are distinct views with their own
        // listeners, yet both call clearLocalHistory.
        view = Utils.findRequiredView(source, BookStoreResIds.id.tv_clear_tip, "method 'clearLocalHistory'");
        this.view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearLocalHistory();
            }
        });
        view = Utils.findRequiredView(source, BookStoreResIds.id.iv_clear_icon, "method 'clearLocalHistory'");
        this.view4 = view;
        // Debounced like the others, so rapid taps on either clear control are collapsed rather
        // than clearing twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearLocalHistory();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BookStoreSearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtSearchBook = null;
        target.mRvNetHistory = null;
        target.mRvLocalHistory = null;

        // These are the fields; a missing detach here would leave that button holding the activity
        // through its handler.
        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
    }
}
