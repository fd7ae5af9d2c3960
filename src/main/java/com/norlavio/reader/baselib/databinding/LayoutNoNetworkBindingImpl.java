/*
 * Holds the concrete binding for the no-network layout. It uses the mapped array to fill the
 * parent's root and retry fields, marks itself dirty at construction, and treats every rebind as a
 * simple flag reset because the layout binds no data.
 */
package com.norlavio.reader.baselib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.baselib.R;

public class LayoutNoNetworkBindingImpl extends LayoutNoNetworkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // retry_view goes to slot 1. The failedLayout is the root at slot 0, so mapBindings needs 2
        // slots.
        sViewsWithIds.put(R.id.retry_view, 1);
    }

    public LayoutNoNetworkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills the array by the ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutNoNetworkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.norlavio.reader.baselib.widget.MsgView) bindings[1]
            );
        // The failedLayout is the root, so clearing its tag drops the layout tag before setRootTag
        // stores the binding.
        this.failedLayout.setTag(null);
        setRootTag(root);
        // Starts a rebind so pending state is consistent right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has no variables or observable fields.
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
            // Returns true for any id and ignores the value, since there is nothing to assign.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state without changing any view.
            mDirtyFlags = 0;
        }
    }
    /**
     * The initializer runs after the parent constructor, and invalidateAll in the constructor then
     * replaces this value with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
