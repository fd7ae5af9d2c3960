/*
 * Concrete binding for bookmine_main_fragment. A static table gives each of 25 view ids a slot,
 * and mapBindings fills a 26-entry array with the root at slot 0. The constructor then hands slots
 * 1 to 25 to the base class. There are no includes and no observed local fields, so the dirty-flag
 * word uses a single bit and executeBindings only clears it. The instance lock guards that word
 * between invalidation and binding.
 */
package com.norlavio.reader.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.mine.R;

public class BookmineMainFragmentBindingImpl extends BookmineMainFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are given to mapBindings for this layout.
        sIncludes = null;
        // Slots start at 1 because 0 is the root. For example, vip_desc maps to 10, and
        // bindings[10] becomes vipDescTv.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_ll, 1);
        sViewsWithIds.put(R.id.head_iv, 2);
        sViewsWithIds.put(R.id.name_tv, 3);
        sViewsWithIds.put(R.id.vip_small_iv, 4);
        sViewsWithIds.put(R.id.id_tv, 5);
        sViewsWithIds.put(R.id.login_view, 6);
        sViewsWithIds.put(R.id.vip_ll, 7);
        sViewsWithIds.put(R.id.vip_img, 8);
        sViewsWithIds.put(R.id.vip_price_tv, 9);
        sViewsWithIds.put(R.id.vip_desc, 10);
        sViewsWithIds.put(R.id.open_vip_iv, 11);
        sViewsWithIds.put(R.id.coin_account_tv, 12);
        sViewsWithIds.put(R.id.recharge_tv, 13);
        sViewsWithIds.put(R.id.book_coin_ll, 14);
        sViewsWithIds.put(R.id.book_coin_iv, 15);
        sViewsWithIds.put(R.id.total_coin_tv, 16);
        sViewsWithIds.put(R.id.zen_ll, 17);
        sViewsWithIds.put(R.id.zen_coin_tv, 18);
        sViewsWithIds.put(R.id.rl_charge, 19);
        sViewsWithIds.put(R.id.charge_iv, 20);
        sViewsWithIds.put(R.id.rl_link_us, 21);
        sViewsWithIds.put(R.id.link_iv, 22);
        sViewsWithIds.put(R.id.setting_rl, 23);
        sViewsWithIds.put(R.id.set_iv, 24);
        sViewsWithIds.put(R.id.test_tv, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public BookmineMainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the root plus the 25 ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private BookmineMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing here is observed, so onFieldChange has no case to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (com.norlavio.reader.baselib.widget.CircleImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.ImageView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (com.norlavio.reader.baselib.widget.MsgView) bindings[13]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, then attaches this binding to root and schedules the first bind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only bit in this class. It replaces the all-ones start value that
                // field initialization sets just before the constructor calls this.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no nested binding, only this binding's own flag decides.
            if (mDirtyFlags != 0) {
                return true;
            }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch means every change reports false, so no change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole of binding, as this class sets no view properties.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
