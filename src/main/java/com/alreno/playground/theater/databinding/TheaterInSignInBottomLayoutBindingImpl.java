/*
 * Maps the sign-in bottom layout, which has several root views, into an 18-slot array and hands
 * the views to the parent constructor. The layout has no variables or expressions, so the
 * dirty-flag methods only track the initial invalidation. invalidateAll sets bit 0x1,
 * executeBindings clears it without touching any view, and setVariable rejects every id.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;

/**
 * Binds the three root views of the merge layout; no variables.
 */
public class TheaterInSignInBottomLayoutBindingImpl extends TheaterInSignInBottomLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Slots 0 to 2 (root LinearLayout, double-gold button, ad
        // container) are located by tag, and slots 3 to 17 by the ids below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_day1_gold, 3);
        sViewsWithIds.put(R.id.tv_day2_gold, 4);
        sViewsWithIds.put(R.id.tv_day3_gold, 5);
        sViewsWithIds.put(R.id.tv_day4_gold, 6);
        sViewsWithIds.put(R.id.tv_day5_gold, 7);
        sViewsWithIds.put(R.id.tv_day6_gold, 8);
        // The numbering is not in field order: tv_day1 to tv_day6 take 3 to 8 and the image views
        // take 9 to 15, so tv_day7_gold is 16 and its tip 17. The casts in the super call must use
        // the same indices.
        sViewsWithIds.put(R.id.iv_day1_gold, 9);
        sViewsWithIds.put(R.id.iv_day2_gold, 10);
        sViewsWithIds.put(R.id.iv_day3_gold, 11);
        sViewsWithIds.put(R.id.iv_day4_gold, 12);
        sViewsWithIds.put(R.id.iv_day5_gold, 13);
        sViewsWithIds.put(R.id.iv_day6_gold, 14);
        sViewsWithIds.put(R.id.iv_day7_gold, 15);
        sViewsWithIds.put(R.id.tv_day7_gold, 16);
        sViewsWithIds.put(R.id.tv_day7_gold_tip, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TheaterInSignInBottomLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // This array form of mapBindings scans each root view, and 18 is the highest slot, 17,
        // plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private TheaterInSignInBottomLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root[0] serves as this binding's root view.
        super(bindingComponent, root[0], 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (com.coorchice.library.SuperTextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The three tag-located views have their mapping tags cleared.
        this.mboundView0.setTag(null);
        this.stvGetGoldDouble.setTag(null);
        this.adContainer.setTag(null);
        // Tags each root view in the array with this binding.
        setRootTag(root);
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
        // No variables exist, so every id returns false.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the only work done here, and afterwards hasPendingBindings
            // reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
