/*
 * Concrete binding for bookcategory_main_fragment, a layout without variables or expressions, so
 * the class only locates five views and keeps one dirty bit. mapBindings fills a slot array from
 * sViewsWithIds, and the constructor hands those slots to the parent's fields, tags the root and
 * calls invalidateAll. A rebind then runs executeBindings, which only clears the bit that
 * hasPendingBindings reports.
 */
package com.norlavio.reader.bookcategory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.reader.bookcategory.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BookcategoryMainFragmentBindingImpl extends BookcategoryMainFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are array indices, not parameter order: 1 becomes refreshLayout, 2
        // moreBooksRecycler, 3 pullShowLl, 4 pullShowText, 5 filterRecycler, and 0 holds the root.
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.rv_more_books_list, 2);
        sViewsWithIds.put(R.id.pull_show_ll, 3);
        sViewsWithIds.put(R.id.pull_show_tv, 4);
        sViewsWithIds.put(R.id.filter_recycler, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public BookcategoryMainFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots are the root plus the five id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BookcategoryMainFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, so slot 5 comes first as
        // filterRecycler.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[5]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (SmartRefreshLayout) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flag with bit 0x1 and requests the first rebind.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so execution only clears the flag and hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
