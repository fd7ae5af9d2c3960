/*
 * Finds the views of bookshelf_sign and passes them to the abstract binding. mapBindings walks the
 * root into a 45-slot array and places each view that has an id at its index from sViewsWithIds.
 * Slots 0 and 1 have no id and are kept privately. No variables or observables are bound, so the
 * dirty flag only drives an empty rebind that clears it.
 */
package com.norlavio.reader.bookshelf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.bookshelf.R;

public class BookshelfSignBindingImpl extends BookshelfSignBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 41 form seven blocks of five in the order rootLl, dayTv, signedIv, notSignIv,
        // coinTv, and block N starts at 7 + 5 × (N − 1). For day 3 that gives root_ll3 = 17,
        // day_tv3 = 18, signed_iv3 = 19, not_sign_iv3 = 20 and coin_tv3 = 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_iv, 2);
        sViewsWithIds.put(R.id.user_icon_iv, 3);
        sViewsWithIds.put(R.id.name_tv, 4);
        sViewsWithIds.put(R.id.sign_day_tv, 5);
        sViewsWithIds.put(R.id.record_tv, 6);
        sViewsWithIds.put(R.id.root_ll1, 7);
        sViewsWithIds.put(R.id.day_tv1, 8);
        sViewsWithIds.put(R.id.signed_iv1, 9);
        sViewsWithIds.put(R.id.not_sign_iv1, 10);
        sViewsWithIds.put(R.id.coin_tv1, 11);
        sViewsWithIds.put(R.id.root_ll2, 12);
        sViewsWithIds.put(R.id.day_tv2, 13);
        sViewsWithIds.put(R.id.signed_iv2, 14);
        sViewsWithIds.put(R.id.not_sign_iv2, 15);
        sViewsWithIds.put(R.id.coin_tv2, 16);
        sViewsWithIds.put(R.id.root_ll3, 17);
        sViewsWithIds.put(R.id.day_tv3, 18);
        sViewsWithIds.put(R.id.signed_iv3, 19);
        sViewsWithIds.put(R.id.not_sign_iv3, 20);
        sViewsWithIds.put(R.id.coin_tv3, 21);
        sViewsWithIds.put(R.id.root_ll4, 22);
        sViewsWithIds.put(R.id.day_tv4, 23);
        sViewsWithIds.put(R.id.signed_iv4, 24);
        sViewsWithIds.put(R.id.not_sign_iv4, 25);
        sViewsWithIds.put(R.id.coin_tv4, 26);
        sViewsWithIds.put(R.id.root_ll5, 27);
        sViewsWithIds.put(R.id.day_tv5, 28);
        sViewsWithIds.put(R.id.signed_iv5, 29);
        sViewsWithIds.put(R.id.not_sign_iv5, 30);
        sViewsWithIds.put(R.id.coin_tv5, 31);
        sViewsWithIds.put(R.id.root_ll6, 32);
        sViewsWithIds.put(R.id.day_tv6, 33);
        sViewsWithIds.put(R.id.signed_iv6, 34);
        sViewsWithIds.put(R.id.not_sign_iv6, 35);
        sViewsWithIds.put(R.id.coin_tv6, 36);
        sViewsWithIds.put(R.id.root_ll7, 37);
        sViewsWithIds.put(R.id.day_tv7, 38);
        sViewsWithIds.put(R.id.signed_iv7, 39);
        sViewsWithIds.put(R.id.not_sign_iv7, 40);
        sViewsWithIds.put(R.id.coin_tv7, 41);
        // Slots 42 to 44 follow the last block. Adding a day group would shift them, along with
        // every matching cast in the constructor and the array size.
        sViewsWithIds.put(R.id.sign_btn, 42);
        sViewsWithIds.put(R.id.ad_container_ll, 43);
        sViewsWithIds.put(R.id.tips_tv, 44);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public BookshelfSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is one past the highest slot, which is 44 for tips_tv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private BookshelfSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the abstract constructor's alphabetical order, not slot order. For
        // example, coinTv1 to coinTv7 take slots 11, 16, 21, 26, 31, 36 and 41, stepping by five.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[40]
            , (com.norlavio.reader.baselib.widget.MsgView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[44]
            , (com.norlavio.reader.baselib.widget.CircleImageView) bindings[3]
            );
        // Slot 0 is the root and slot 1 is an inner LinearLayout without an id. Clearing their
        // tags drops the markers the runtime used to find them.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Attaches this binding to the root, so lookups made from the root view find it.
        setRootTag(root);
        // Runs last, so the first rebind request sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true, and 0x1 is the only flag this
                // binding sets.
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
        // No observable fields are registered (the count passed is 0), so there is never a change
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from variables, so a rebind only resets the flag. After construction
        // mDirtyFlags goes from 0x1 to 0 here, and hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
