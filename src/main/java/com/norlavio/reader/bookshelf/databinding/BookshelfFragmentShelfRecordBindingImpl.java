/*
 * Concrete binding for bookshelf_fragment_shelf_record. mapBindings fills a 5-slot array: slot 0
 * is the root, slot 1 the included layout_go_tv, and slots 2 to 4 the views with the top_banner,
 * refreshLayout and recycler_view ids. The constructor casts these into the superclass fields. Bit
 * 0x1 of mDirtyFlags marks a change in the included binding and 0x2 a full invalidation.
 * Invalidation, pending checks, lifecycle owner and execution all pass through to goTvBinding.
 */
package com.norlavio.reader.bookshelf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norlavio.reader.bookshelf.BR;
import com.norlavio.reader.bookshelf.R;

public class BookshelfFragmentShelfRecordBindingImpl extends BookshelfFragmentShelfRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 5 to match the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include hangs off slot 0, the root, and fills slot 1.
        sIncludes.setIncludes(0,
            new String[] { "layout_go_tv"},
            new int[] { 1},
            new int[] { com.norlavio.reader.baselib.R.layout.layout_go_tv});
        // Slots 2 to 4 hold id'd views with no binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_banner, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    /**
     * All bits set until the constructor's invalidateAll sets exactly 0x2.
     */
    private long mDirtyFlags = -1L;

    public BookshelfFragmentShelfRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must cover slots 0 through 4, which the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BookshelfFragmentShelfRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is handed to the superclass as rootLayout rather than kept in a
        // private field.
        super(bindingComponent, root, 1
            , (com.norlavio.reader.baselib.databinding.LayoutGoTvBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.youth.banner.Banner) bindings[2]
            );
        // Makes the included binding report its changes here as local field 0.
        setContainedBinding(goTvBinding);
        // Clears the tag mapBindings used to recognise the root layout.
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so only the full-invalidation bit remains.
                mDirtyFlags = 0x2L;
        }
        // The child binding is invalidated as well, so its views refresh on the same pass.
        goTvBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags, then asks the included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (goTvBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle as this one.
        this.goTvBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field.
        switch (localFieldId) {
            case 0 :
                return onChangeGoTvBinding(((com.norlavio.reader.baselib.databinding.LayoutGoTvBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeGoTvBinding(com.norlavio.reader.baselib.databinding.LayoutGoTvBinding GoTvBinding, int fieldId) {
        // Only a notification for all properties marks this binding dirty. Other ids return false
        // and request no rebind.
        if (fieldId == BR.allId) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before work so a concurrent change re-sets a bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // There are no expressions of its own, so execution only flushes the included binding.
        executeBindingsOn(goTvBinding);
    }
    /* flag mapping
        flag 0 (0x1L): goTv
        flag 1 (0x2L): null
    flag mapping end*/
}
