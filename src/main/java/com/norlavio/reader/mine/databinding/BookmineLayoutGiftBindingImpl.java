/*
 * Concrete binding for bookmine_layout_gift. It locates five slots in one pass and keeps a
 * dirty-flag word guarded by the instance lock. The title bar include is a nested binding, and
 * invalidation, pending checks, lifecycle owner and execution all reach it as well.
 * executeBindings binds nothing of its own beyond clearing the flags and running the title bar's
 * pending work.
 */
package com.norlavio.reader.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.baselib.R;
import com.norlavio.reader.mine.BR;

public class BookmineLayoutGiftBindingImpl extends BookmineLayoutGiftBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 holds the layout_title_bar include, which is bound into slot 1; 5 is the
        // total slot count.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        // Maps each id to a slot. For example, refreshLayout maps to 3, so bindings[3] becomes the
        // SmartRefreshLayout field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norlavio.reader.mine.R.id.desc_tv, 2);
        sViewsWithIds.put(com.norlavio.reader.mine.R.id.refreshLayout, 3);
        sViewsWithIds.put(com.norlavio.reader.mine.R.id.recyclerView, 4);
    }

    public BookmineLayoutGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BookmineLayoutGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as rootLayout, so no separate mboundView0 field is needed.
        // The 1 reserves the local field that onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's tag after mapping, then links the title bar and attaches this binding
        // to root.
        this.rootLayout.setTag(null);
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2) and drops the all-ones start value and any earlier bits.
                // The title bar's own flags are reset by its invalidateAll.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A title bar with pending work also makes this binding report pending.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case 0 is the title bar; any other id reports no change.
                return onChangeTitleBar((com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
        // Only BR.all sets flag 0, and returning true asks ViewDataBinding for a rebind.
        if (fieldId == BR.all) {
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
            // Flags are cleared under the lock before binding, so changes that arrive during
            // binding set bits again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
