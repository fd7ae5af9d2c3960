/*
 * Holds the concrete binding for layout_go_tv. Its public constructor maps the root's views into a
 * two-slot array and passes slot 1 to the parent as the icon. The layout has no variables, so the
 * dirty flags only record whether a rebind is pending: invalidateAll sets them, and
 * executeBindings clears them.
 */
package com.norlavio.reader.baselib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.baselib.R;

public class LayoutGoTvBindingImpl extends LayoutGoTvBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 holds the icon; slot 0 is left for the root LinearLayout, read below.
        sViewsWithIds.put(R.id.icon_go_tv, 1);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutGoTvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 2 covers the root slot plus the one id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutGoTvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.norlavio.reader.baselib.widget.TVImageView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared before setRootTag so the root holds the binding rather than the
        // layout marker tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
            // Accepts any variable id and reports success without storing anything, since the
            // layout declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions need evaluating, so a rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }
    /**
     * The initializer runs after the parent constructor returns, and invalidateAll then replaces
     * this all-ones value with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
