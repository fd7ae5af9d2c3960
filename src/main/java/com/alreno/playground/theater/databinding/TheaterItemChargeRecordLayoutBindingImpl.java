/*
 * Binds a ChargeRecordItemVM to its row. Each pass reads itemViewModel.getObItem(), takes the
 * ChargeRecordBean it holds, and writes the title, goods, money and pay-time texts into the
 * TextViews in slots 1 to 4. setItemViewModel sets 0x2, a set on the observed obItem field sets
 * 0x1 through onFieldChange, and invalidateAll sets 0x4. executeBindings takes and clears these
 * bits under a lock on this object and redoes the full read for any of them.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;

/**
 * Binds a ChargeRecordItemVM's order to its row.
 */
public class TheaterItemChargeRecordLayoutBindingImpl extends TheaterItemChargeRecordLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only vTopMargin is found by id; putting it in slot 5 after the four tagged TextViews
        // keeps slots 1 to 4 in tag order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_top_margin, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public TheaterItemChargeRecordLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root is slot 0, the bound TextViews are slots 1 to 4, and vTopMargin is
        // slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TheaterItemChargeRecordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, watches the obItem ObservableField.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit, because a full pass covers any earlier bits.
                mDirtyFlags = 0x4L;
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
        // Any id other than BR.itemViewModel returns false; a value of another type throws
        // ClassCastException.
        if (BR.itemViewModel == variableId) {
            setItemViewModel((com.alreno.playground.theater.viewmodel.item.ChargeRecordItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.ChargeRecordItemVM ItemViewModel) {
        // The reference is stored before the bit is set, so any pass that sees 0x2 reads this
        // model.
        this.itemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast relies on slot 0 holding only what updateRegistration(0, …)
                // registers.
                return onChangeItemViewModelObItem((androidx.databinding.ObservableField<com.alreno.playground.theater.bean.ChargeRecordBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelObItem(androidx.databinding.ObservableField<com.alreno.playground.theater.bean.ChargeRecordBean> changed, int fieldId) {
        // ObservableField.set notifies with BR._all, so a new record sets 0x1 and the true result
        // leads to a rebind; other field ids are ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and zero under the lock, so a change that arrives mid-pass sets fresh bits and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alreno.playground.theater.viewmodel.item.ChargeRecordItemVM itemViewModel = this.itemViewModel;
        androidx.databinding.ObservableField<com.alreno.playground.theater.bean.ChargeRecordBean> itemViewModelObItem = null;
        com.alreno.playground.theater.bean.ChargeRecordBean itemViewModelObItemGet = null;
        java.lang.String itemViewModelObItemGetTitle = null;
        java.lang.String itemViewModelObItemGetGoods = null;
        java.lang.String itemViewModelObItemGetMoney = null;
        java.lang.String itemViewModelObItemGetPayTime = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {

                    if (itemViewModel != null) {
                        // read itemViewModel.obItem
                        itemViewModelObItem = itemViewModel.getObItem();
                    }
                    // This runs even for a null field, moving or dropping the slot-0 listener, so
                    // a replaced view model stops triggering rebinds.
                    updateRegistration(0, itemViewModelObItem);

                    if (itemViewModelObItem != null) {
                        // read itemViewModel.obItem.get()
                        itemViewModelObItemGet = itemViewModelObItem.get();
                    }

                    // If the view model, obItem or the bean is null, all four strings stay null
                    // and the four views are emptied.
                    if (itemViewModelObItemGet != null) {
                        // read itemViewModel.obItem.get().title
                        itemViewModelObItemGetTitle = itemViewModelObItemGet.getTitle();
                        // read itemViewModel.obItem.get().goods
                        itemViewModelObItemGetGoods = itemViewModelObItemGet.getVipMonths() > 0 ? java.lang.String.format("%d个月会员", itemViewModelObItemGet.getVipMonths()) : java.lang.String.format("%dK币", itemViewModelObItemGet.getGold());
                        // read itemViewModel.obItem.get().money
                        itemViewModelObItemGetMoney = java.lang.String.format("¥%.2f", itemViewModelObItemGet.getMoney());
                        // read itemViewModel.obItem.get().payTime
                        itemViewModelObItemGetPayTime = itemViewModelObItemGet.getPayTime();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText skips a view whose text already matches, so a record
            // set again with the same values rewrites nothing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemViewModelObItemGetTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemViewModelObItemGetGoods);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemViewModelObItemGetMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemViewModelObItemGetPayTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.obItem
        flag 1 (0x2L): itemViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
