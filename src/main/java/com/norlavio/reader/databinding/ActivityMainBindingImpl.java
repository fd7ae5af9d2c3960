/*
 * Concrete binding for activity_main that locates the root RelativeLayout and three id-bearing
 * views, then keeps one dirty bit. The constructor maps the tree into a four-slot array, casts
 * each slot to its widget type for the parent, tags the root with this binding and marks it dirty.
 * The layout binds no expressions or observed fields, so executeBindings does nothing beyond
 * clearing the flag. mDirtyFlags is guarded by a lock on this object.
 */
package com.norlavio.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 is reserved for the root, so bottom_bar, content_pager and drag_view take
        // indices 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norlavio.reader.R.id.bottom_bar, 1);
        sViewsWithIds.put(com.norlavio.reader.R.id.content_pager, 2);
        sViewsWithIds.put(com.norlavio.reader.R.id.drag_view, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 4 is one root plus the three ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable object is watched, matching the onFieldChange that
        // returns false.
        super(bindingComponent, root, 0
            , (com.norlavio.reader.activity.widget.BottomBar) bindings[1]
            , (com.norlavio.reader.activity.widget.NoScrollViewPager) bindings[2]
            , (com.norlavio.reader.activity.widget.MainDragView) bindings[3]
            );
        // The root here is a RelativeLayout, unlike the LinearLayout roots of the sibling
        // bindings; the cast fails if the layout's root type changes.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single flag, meaning a full rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No nested bindings, so this flag alone decides whether work is pending.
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
        // Clearing the flag completes the pass; nothing else is bound for this layout.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
