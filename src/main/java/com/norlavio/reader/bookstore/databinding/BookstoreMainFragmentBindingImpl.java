/*
 * Concrete binding for bookstore_main_fragment. A static table maps eleven view ids to slots 1 to
 * 11, mapBindings fills an array of views, and the constructor casts each slot to its view type
 * and passes it to the parent, keeping slot 0 as the root RelativeLayout. With no layout
 * variables, the only state is the dirty-flag cycle: invalidateAll sets bit 1 and requests a
 * rebind, and executeBindings clears the flags.
 */
package com.norlavio.reader.bookstore.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.bookstore.R;

public class BookstoreMainFragmentBindingImpl extends BookstoreMainFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * All bits set means a binding is pending until invalidateAll in the constructor narrows the
     * flags to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        // The slot numbers here are the indexes the constructor reads; for example, the view with
        // id go_read_tv lands in bindings[10] and becomes goReadView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.magic_scroll_indicator, 1);
        sViewsWithIds.put(R.id.iv_book_search, 2);
        sViewsWithIds.put(R.id.vp_novel_content, 3);
        sViewsWithIds.put(R.id.iv_red_packet, 4);
        sViewsWithIds.put(R.id.record_ll, 5);
        sViewsWithIds.put(R.id.record_iv, 6);
        sViewsWithIds.put(R.id.play_iv, 7);
        sViewsWithIds.put(R.id.record_tv, 8);
        sViewsWithIds.put(R.id.record_tv2, 9);
        sViewsWithIds.put(R.id.go_read_tv, 10);
        sViewsWithIds.put(R.id.close_record_iv, 11);
    }

    public BookstoreMainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at index 0 plus the eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private BookstoreMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[11]
                , (com.norlavio.reader.baselib.widget.MsgView) bindings[10]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (com.norlavio.reader.bookstore.view.ScrollViewPager) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting the flags under the lock keeps hasPendingBindings and executeBindings from
        // seeing a half-written value.
        synchronized(this) {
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
        // With no variables in the layout, every id is reported as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
