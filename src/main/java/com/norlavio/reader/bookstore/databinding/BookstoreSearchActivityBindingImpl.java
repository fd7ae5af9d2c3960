/*
 * Concrete binding for the search screen, which has no variables or expressions, so its work is
 * collecting views and keeping one dirty bit. The static id table tells mapBindings where each
 * view lands in a 13-slot array. The private constructor casts slots 1 to 12 into the parent's
 * fields, in the parent's parameter order, and keeps slot 0, the root RelativeLayout, for itself.
 * invalidateAll sets the single flag and asks for a rebind; executeBindings only clears it, as
 * there is nothing to apply.
 */
package com.norlavio.reader.bookstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BookstoreSearchActivityBindingImpl extends BookstoreSearchActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * -1 makes the binding report pending from construction until the first executeBindings; after
     * that, 0x1 is the only bit in use.
     */
    private long mDirtyFlags = -1L;

    static {
      // Null because this layout includes no other binding layouts.
      sIncludes = null;
      sViewsWithIds = new android.util.SparseIntArray();
        // Index 0 is reserved for the root, so the twelve ids take indices 1 to 12, which is why
        // mapBindings is told 13.
        sViewsWithIds.put(com.norlavio.reader.bookstore.R.id.iv_book_search_back, 1);
        sViewsWithIds.put(com.norlavio.reader.bookstore.R.id.tv_search_name, 2);
        sViewsWithIds.put(com.norlavio.reader.bookstore.R.id.ll_search_bar, 3);
        sViewsWithIds.put(com.norlavio.reader.bookstore.R.id.et_search_book, 4);
        sViewsWithIds.put(com.norlavio.reader.bookstore.R.id.tv_search_action, 5);
        sViewsWithIds.put(com.norlavio.reader.bookstore.R.id.tv_search_tip, 6);
        sViewsWithIds.put(com.norlavio.reader.bookstore.R.id.rv_net_search, 7);
        sViewsWithIds.put(com.norlavio.reader.bookstore.R.id.v_block, 8);
        sViewsWithIds.put(com.norlavio.reader.bookstore.R.id.rl_net_search, 9);
        sViewsWithIds.put(com.norlavio.reader.bookstore.R.id.tv_clear_tip, 10);
        sViewsWithIds.put(com.norlavio.reader.bookstore.R.id.iv_clear_icon, 11);
        sViewsWithIds.put(com.norlavio.reader.bookstore.R.id.rv_local_search_history, 12);
    }

    public BookstoreSearchActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BookstoreSearchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Arguments follow the parent constructor's order, not array index: etSearchBook comes first
      // but lives at slot 4. Any edit to the id table must update these indices too.
      super(bindingComponent, root, 0
      , (com.norlavio.reader.baselib.widget.ClearAbleEditText) bindings[4]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.ImageView) bindings[11]
      , (android.widget.LinearLayout) bindings[3]
      , (android.widget.RelativeLayout) bindings[9]
      , (androidx.recyclerview.widget.RecyclerView) bindings[12]
      , (androidx.recyclerview.widget.RecyclerView) bindings[7]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[6]
      , (android.view.View) bindings[8]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag mapBindings used to find the root; setRootTag then attaches this binding to
    // the root view so it can be retrieved from the view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero word means an invalidation has not yet been executed; unlike the
            // more-books binding, there is no child binding to ask.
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
        // With a local field count of 0 nothing is observed, so no change notification can mark
        // this binding dirty.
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
