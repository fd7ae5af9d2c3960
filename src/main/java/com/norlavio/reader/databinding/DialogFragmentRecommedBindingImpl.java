/*
 * Binds the recommendation dialog's layout, which has seven views with ids and no binding
 * variables or expressions. The public constructor collects the views from the root with
 * mapBindings into an array, and the private constructor hands slots 1–7 to the superclass's view
 * fields while keeping slot 0, the root LinearLayout, itself. The constructor then calls
 * invalidateAll, which sets the single dirty flag and requests a rebind. executeBindings only
 * clears that flag, so hasPendingBindings reports true from construction until the first rebind
 * runs.
 */
package com.norlavio.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogFragmentRecommedBindingImpl extends DialogFragmentRecommedBinding {

    /**
     * Null because no included layout in this dialog needs its own binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. The slots must match the casts in
        // the private constructor: for example, R.id.read_btn goes to slot 4, which is cast to
        // MsgView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norlavio.reader.R.id.detail_tv, 1);
        sViewsWithIds.put(com.norlavio.reader.R.id.exit_tv, 2);
        sViewsWithIds.put(com.norlavio.reader.R.id.look_tv, 3);
        sViewsWithIds.put(com.norlavio.reader.R.id.read_btn, 4);
        sViewsWithIds.put(com.norlavio.reader.R.id.sub_title_tv, 5);
        sViewsWithIds.put(com.norlavio.reader.R.id.title_tv, 6);
        sViewsWithIds.put(com.norlavio.reader.R.id.top_book_image, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogFragmentRecommedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 is the root in slot 0 plus the seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogFragmentRecommedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.norlavio.reader.baselib.widget.MsgView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so it no longer holds the layout marker string; setRootTag then
        // links this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding uses, as the flag mapping below records.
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
        // The layout declares no variables, so this returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a rebind only resets the dirty flags to zero.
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
