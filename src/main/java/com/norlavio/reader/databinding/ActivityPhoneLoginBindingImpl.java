/*
 * Concrete binding for activity_phone_login that finds the root LinearLayout and six id-bearing
 * views, then keeps one dirty bit. The constructor maps the tree into a seven-slot array, casts
 * each slot to the widget type the parent expects, records this binding on the root and marks it
 * dirty. With no includes, variables or observed fields, executeBindings only clears the flag.
 * invalidateAll, hasPendingBindings and executeBindings access mDirtyFlags under a lock on this
 * object.
 */
package com.norlavio.reader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityPhoneLoginBindingImpl extends ActivityPhoneLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 is the root; the six ids take indices 1 to 6 in the array mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norlavio.reader.R.id.code_view, 1);
        sViewsWithIds.put(com.norlavio.reader.R.id.hint_text, 2);
        sViewsWithIds.put(com.norlavio.reader.R.id.input_layout, 3);
        sViewsWithIds.put(com.norlavio.reader.R.id.msg_view, 4);
        sViewsWithIds.put(com.norlavio.reader.R.id.phone_input, 5);
        sViewsWithIds.put(com.norlavio.reader.R.id.text_label, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPhoneLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 7 is one root plus six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the parent constructor's parameters: code view, hint text, input
        // layout, message view, phone input, label.
        super(bindingComponent, root, 0
            , (com.norlavio.reader.baselib.widget.authcode.VerificationCodeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.norlavio.reader.baselib.widget.MsgView) bindings[4]
            , (com.norlavio.reader.baselib.widget.ClearAbleEditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping, then setRootTag stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag, bit 0 (0x1), means a full rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No nested bindings to ask, so this flag alone answers the question.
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
        // No observed fields exist, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; no expression is bound.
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
