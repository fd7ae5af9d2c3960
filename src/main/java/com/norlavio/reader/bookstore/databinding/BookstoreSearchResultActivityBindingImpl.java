/*
 * Concrete binding for the search-result screen. It holds no variables, so it only maps views and
 * tracks one dirty bit. mapBindings fills a 10-slot array using the id table below; the
 * constructor casts slots 1 to 9 into the parent's fields and keeps slot 0, the root
 * RelativeLayout. invalidateAll sets bit 0x1 and requests a rebind, hasPendingBindings reports
 * that bit, and executeBindings clears it with nothing else to apply.
 */
package com.norlavio.reader.bookstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BookstoreSearchResultActivityBindingImpl extends BookstoreSearchResultActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts with all bits set, so the binding is pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    static {
      // Null because no other binding layouts are included.
      sIncludes = null;
      sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so the nine ids take slots 1 to 9 and the array size passed to
        // mapBindings is 10.
        sViewsWithIds.put(com.norlavio.reader.bookstore.R.id.iv_book_result_back, 1);
        sViewsWithIds.put(com.norlavio.reader.bookstore.R.id.tv_search_name, 2);
        sViewsWithIds.put(com.norlavio.reader.bookstore.R.id.ll_search_bar, 3);
        sViewsWithIds.put(com.norlavio.reader.bookstore.R.id.et_search_book, 4);
        sViewsWithIds.put(com.norlavio.reader.bookstore.R.id.tv_book_search, 5);
        sViewsWithIds.put(com.norlavio.reader.bookstore.R.id.tv_search_result_tip, 6);
        sViewsWithIds.put(com.norlavio.reader.bookstore.R.id.no_net_ll, 7);
        sViewsWithIds.put(com.norlavio.reader.bookstore.R.id.retry_view, 8);
        sViewsWithIds.put(com.norlavio.reader.bookstore.R.id.rv_local_search_history, 9);
    }

    public BookstoreSearchResultActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BookstoreSearchResultActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Casts follow parent parameter order, not slot order: etSearchBook is slot 4 and noNetLl
      // slot 7. Keep these casts in step with the id table.
      super(bindingComponent, root, 0
      , (com.norlavio.reader.baselib.widget.ClearAbleEditText) bindings[4]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.LinearLayout) bindings[7]
      , (com.norlavio.reader.baselib.widget.MsgView) bindings[8]
      , (androidx.recyclerview.widget.RecyclerView) bindings[9]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[6]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Removes the lookup tag from the root before setRootTag attaches this binding to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that hasPendingBindings and executeBindings use, so
                // the flag word is read and written consistently across threads.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means no observed field exists to report a change.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
