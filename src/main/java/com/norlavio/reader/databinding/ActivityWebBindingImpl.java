/*
 * Concrete binding for activity_web that locates the root LinearLayout, the included title bar and
 * the WebView, then tracks pending work in two dirty bits. The constructor maps the tree into a
 * three-slot array, links the title bar as a contained binding and marks everything dirty. Bit 1
 * (0x2) marks a full rebind and bit 0 (0x1) a whole-title-bar change. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each reach into the title bar binding
 * as well, so the two are invalidated, checked and rebound together.
 */
package com.norlavio.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.BR;

public class ActivityWebBindingImpl extends ActivityWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 the root LinearLayout, 1 the included title bar and 2 the WebView.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include is registered under index 0 because the root is its parent view.
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {com.norlavio.reader.R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norlavio.reader.R.id.web_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 3 matches the include table's slot count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the title bar is watched as local field 0, the case onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        // Links the title bar so a rebind it requests is routed through this binding.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after titleBar is assigned, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of ORing, so any pending bit 0 is replaced by the
                // full-rebind bit.
                mDirtyFlags = 0x2L;
        }
        // The nested binding has its own flags and must be invalidated separately.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, even when this binding's own flags
        // are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same lifecycle owner is handed down so the included layout observes lifecycle-aware
        // data with it.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
        // Only BR._all, the whole title bar changing, sets bit 0 and returns true; any other field
        // id returns false and causes no rebind.
        if (fieldId == BR._all) {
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
            // Flags are cleared first under the lock, so a change during the pass sets its bit
            // again instead of being lost.
            mDirtyFlags = 0;
        }
        // No expressions of its own, so the pass consists of rebinding the included title bar.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
