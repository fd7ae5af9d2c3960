/*
 * Builds the left panel binding from an inflated tree. The public constructor has mapBindings
 * collect the views into an array. The private one casts slots 1 to 6 to a LinearLayout, four
 * TextViews and a ListView for the base class, and keeps slot 0 itself. The dirty flag is the only
 * mutable state: invalidateAll sets it and requests a rebind, executeBindings zeroes it, and
 * hasPendingBindings reads it, each under the instance lock.
 */
package com.norlavio.reader.bookreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.bookreader.R;

/**
 * 7 slots: 0 is the root FrameLayout, then the views with ids.
 * Nothing is bound from variables, so a rebind only clears the flags.
 */
public class BookreaderLeftBindingImpl extends BookreaderLeftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The index here is the slot the super call reads, so catalog_ll becomes the LinearLayout
        // argument and lv_read_iv_category the ListView. Adding an id needs a new index, a larger
        // array size and a new argument, all in step.
        sViewsWithIds.put(R.id.catalog_ll, 1);
        sViewsWithIds.put(R.id.tv_catalog_title, 2);
        sViewsWithIds.put(R.id.left_book_name_tv, 3);
        sViewsWithIds.put(R.id.tv_book_chapter_size, 4);
        sViewsWithIds.put(R.id.tv_sequence, 5);
        sViewsWithIds.put(R.id.lv_read_iv_category, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public BookreaderLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BookreaderLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ListView) bindings[6]
            );

        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones initializer of mDirtyFlags has already run by this point, because field
        // initializers run as soon as super returns. This call narrows the flags to 0x1 and
        // schedules the first rebind.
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
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
