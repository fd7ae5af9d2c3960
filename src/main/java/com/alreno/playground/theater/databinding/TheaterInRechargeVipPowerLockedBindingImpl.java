/*
 * Binds the VIP power lock panel to a PlayControlItemVM. Each pass reads three properties of the
 * view model, gives the item VM to the tip include and the nested bottom recharge VM to the bottom
 * include, and installs a recycler adapter from the item binding and item list. A pass starts only
 * from setViewModel (bit 0x1) or invalidateAll (bit 0x2), because nothing on the view model is
 * observed. Values returned by its getters are therefore picked up only on the next such pass.
 */
package com.alreno.playground.theater.databinding;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TheaterInRechargeVipPowerLockedBindingImpl extends TheaterInRechargeVipPowerLockedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the tip include, 2 the bottom include, 3 the perk list
        // (located by its layout tag, since it is not in the id map) and 4 the open-VIP button
        // located by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"theater_in_episode_locked_tip", "theater_in_vip_bottom_recharge_layout"},
            new int[] {1, 2},
            new int[] {com.alreno.playground.theater.R.layout.theater_in_episode_locked_tip, com.alreno.playground.theater.R.layout.theater_in_vip_bottom_recharge_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alreno.playground.theater.R.id.tv_open_vip, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public TheaterInRechargeVipPowerLockedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the highest slot, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TheaterInRechargeVipPowerLockedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] and bindings[4] fill the list and button fields, and 0 observable fields are
        // registered.
        super(bindingComponent, root, 0
            , (com.alreno.playground.theater.databinding.TheaterInVipBottomRechargeLayoutBinding) bindings[2]
            , (com.alreno.playground.theater.databinding.TheaterInEpisodeLockedTipBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.coorchice.library.SuperTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The list was located by its mapping tag, so that tag is cleared here just as the root's
        // is.
        this.rvPower.setTag(null);
        setContainedBinding(this.inTip);
        setContainedBinding(this.inBottom);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // An assignment is enough because the full bit 0x2 already satisfies every 0x3
                // test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        inTip.invalidateAll();
        inBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inTip.hasPendingBindings()) {
            return true;
        }
        if (inBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.alreno.playground.theater.viewmodel.item.PlayControlItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.PlayControlItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps any pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inTip.setLifecycleOwner(lifecycleOwner);
        inBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no callback arrives here and the result is false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a setViewModel during the
            // pass sets them again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alreno.playground.theater.viewmodel.item.PlayControlItemVM viewModel = mViewModel;
        // All three locals default to null, so with a null view model the bottom include gets null
        // and the adapter call gets a null item binding and list.
        com.alreno.playground.theater.viewmodel.InBottomVipRechargeVM viewModelBottomVipRechargeVM = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelObVipPowerItemBinding = null;
        androidx.databinding.ObservableArrayList viewModelObVipPowerItems = null;

        // All three read blocks test the same 0x3 mask. Example: after invalidateAll the flags are
        // 0x2, so each getter is read once and all three targets below are updated.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.bottomVipRechargeVM
                viewModelBottomVipRechargeVM = viewModel.getBottomVipRechargeVM();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.obVipPowerItemBinding
                viewModelObVipPowerItemBinding = viewModel.getObVipPowerItemBinding();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.obVipPowerItems
                viewModelObVipPowerItems = viewModel.getObVipPowerItems();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The bottom include receives the nested recharge VM, so that VM's observable fields
            // are watched by the include and not here.
            this.inBottom.setViewModel(viewModelBottomVipRechargeVM);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.inTip.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The trailing nulls leave the adapter, item ids, view holder factory and diff config
            // unset. Changes inside the item list are not tracked by this binding's dirty flags.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.rvPower, viewModelObVipPowerItemBinding, viewModelObVipPowerItems, null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
        // Both includes run their own pending bindings on every pass, even when this pass changed
        // nothing.
        executeBindingsOn(inTip);
        executeBindingsOn(inBottom);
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
