/*
 * Builds the pay lock binding from an inflated view. The public constructor walks the tree once
 * with mapBindings into a fourteen-slot array; the private one casts slots 1 to 13 to their widget
 * types, passes them up and keeps slot 0 as the root. With no variables or observed fields, the
 * only state is a long dirty flag. invalidateAll sets bit 0 and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reads it under the same lock.
 */
package com.norlavio.reader.bookreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.bookreader.R;

/**
 * 14 slots: 0 is the root LinearLayout, then the views with ids.
 * Nothing is bound from variables, so a rebind only clears the flags.
 */
public class BookreaderPayLockLayoutBindingImpl extends BookreaderPayLockLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the parameter order of the base constructor: price_label_tv lands in
        // priceLabel and vip_link_tv in vipLinkText. Adding a view means a new index here, a
        // bigger array size below and a new argument.
        sViewsWithIds.put(R.id.price_label_tv, 1);
        sViewsWithIds.put(R.id.price_tv, 2);
        sViewsWithIds.put(R.id.original_price_tv, 3);
        sViewsWithIds.put(R.id.vip_price_tag_tv, 4);
        sViewsWithIds.put(R.id.vip_btn_tv, 5);
        sViewsWithIds.put(R.id.balance_tv, 6);
        sViewsWithIds.put(R.id.auto_pay_cb, 7);
        sViewsWithIds.put(R.id.first_btn, 8);
        sViewsWithIds.put(R.id.second_btn, 9);
        sViewsWithIds.put(R.id.multiple_buy_ll, 10);
        sViewsWithIds.put(R.id.multiple_buy_tv, 11);
        sViewsWithIds.put(R.id.discount_tv, 12);
        sViewsWithIds.put(R.id.vip_link_tv, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BookreaderPayLockLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is root slot 0 plus the 13 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BookreaderPayLockLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget class used in the layout; a mismatch throws
        // ClassCastException here, when the binding is built, not when a field is later used.
        // Slots 8 and 9 are baselib MsgView and slot 10 is a LinearLayout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (com.norlavio.reader.baselib.widget.MsgView) bindings[8]
            , (com.norlavio.reader.baselib.widget.MsgView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );

        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves only 0x1 set, replacing the all-ones initializer that ran when super returned,
        // and requests the first rebind.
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
        // Always false: localFieldCount is 0 in the super call, so no observed field exists that
        // could report a change.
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
