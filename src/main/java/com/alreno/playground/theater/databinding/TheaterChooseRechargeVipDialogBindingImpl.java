/*
 * Binds a ChooseRechargeVipDialogVM into the VIP recharge layout. The list data of its vipPayVm go
 * to the recycler view, and its more-power command becomes the click handler of tvMorePower.
 * setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * takes the bits and, when any is set, re-reads the model chain and re-applies both bindings. No
 * observable is registered, so the views change only after setViewModel or invalidateAll.
 */
package com.alreno.playground.theater.databinding;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TheaterChooseRechargeVipDialogBindingImpl extends TheaterChooseRechargeVipDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only three views are found by id. The root, recycler view and tvMorePower come from
        // layout tags at indices 0, 4 and 5.
        sViewsWithIds.put(com.alreno.playground.theater.R.id.tv_vip_label, 1);
        sViewsWithIds.put(com.alreno.playground.theater.R.id.btn_recharge, 2);
        sViewsWithIds.put(com.alreno.playground.theater.R.id.btn_close, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public TheaterChooseRechargeVipDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, matching the casts below: 0 root, 1 label, 2 recharge button, 3 close button,
        // 4 list, 5 more-power text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TheaterChooseRechargeVipDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no value is observed for changes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.coorchice.library.SuperTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the views carrying binding expressions have their tags cleared, along with the
        // root.
        this.recyclerView.setTag(null);
        this.tvMorePower.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit. Both bits fall under the 0x3 mask, so either one runs
                // every step of executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only the viewModel variable is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.alreno.playground.theater.ui.dialog.ChooseRechargeVipDialogVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.alreno.playground.theater.ui.dialog.ChooseRechargeVipDialogVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        com.alreno.playground.theater.ui.dialog.ChooseRechargeVipDialogVM viewModel = mViewModel;
        com.alreno.playground.theater.viewmodel.item.VipPayBaseViewModel viewModelVipPayVm = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelVipPayVmObVipPayItemBinding = null;
        androidx.databinding.ObservableArrayList viewModelVipPayVmObVipPayItems = null;
        com.brimeto.base.adapter.CommonBindingRecyclerAdapter viewModelVipPayVmVipPayAdapter = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnMoreVipPowerCommand = null;

        // Every block tests the same 0x3 mask, so any pending bit re-reads the whole chain. With
        // flags 0x1, for example, 0x1 & 0x3 = 0x1 enters each block.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.vipPayVm
                viewModelVipPayVm = viewModel.getVipPayVm();
            }
        }
        // If the model or its vipPayVm is null, the item binding, list and adapter all stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModelVipPayVm != null) {
                // read viewModel.vipPayVm.obVipPayItemBinding
                viewModelVipPayVmObVipPayItemBinding = viewModelVipPayVm.getObVipPayItemBinding();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModelVipPayVm != null) {
                // read viewModel.vipPayVm.obVipPayItems
                viewModelVipPayVmObVipPayItems = viewModelVipPayVm.getObVipPayItems();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModelVipPayVm != null) {
                // read viewModel.vipPayVm.vipPayAdapter
                viewModelVipPayVmVipPayAdapter = viewModelVipPayVm.getVipPayAdapter();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves the command null.
            if (viewModel != null) {
                // read viewModel.onMoreVipPowerCommand
                viewModelOnMoreVipPowerCommand = viewModel.getOnMoreVipPowerCommand();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Re-applied on every pass, with a null command when the model is absent.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvMorePower, viewModelOnMoreVipPowerCommand, false);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The cast nulls select the setAdapter overload and pass no item ids, view holder
            // factory or diff config.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelVipPayVmObVipPayItemBinding, viewModelVipPayVmObVipPayItems, viewModelVipPayVmVipPayAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
