/*
 * Concrete binding for the recharge tile. mapBindings finds the root by its tag and eight children
 * by their ids. Each binding pass reads the view model's onRechargeCommand and hands it to
 * ViewAdapter.onClickCommand for the root ConstraintLayout. setViewModel sets 0x1 and requests a
 * rebind, invalidateAll sets 0x2, and executeBindings takes and clears the bits under a lock on
 * this object. No observable is registered, so the command is read again only when a model is set
 * or the binding is invalidated.
 */
package com.alreno.playground.theater.databinding;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TheaterItemChargeRmbLayoutBindingImpl extends TheaterItemChargeRmbLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the bindings index that the constructor casts; slot 0
        // stays the root.
        sViewsWithIds.put(com.alreno.playground.theater.R.id.stv_bg, 1);
        sViewsWithIds.put(com.alreno.playground.theater.R.id.tv_rmb, 2);
        sViewsWithIds.put(com.alreno.playground.theater.R.id.tv_coin, 3);
        sViewsWithIds.put(com.alreno.playground.theater.R.id.tv_remark, 4);
        sViewsWithIds.put(com.alreno.playground.theater.R.id.iv_tag_bg, 5);
        sViewsWithIds.put(com.alreno.playground.theater.R.id.tv_tag, 6);
        sViewsWithIds.put(com.alreno.playground.theater.R.id.gp_tag, 7);
        sViewsWithIds.put(com.alreno.playground.theater.R.id.stv_remark, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public TheaterItemChargeRmbLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight children listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TheaterItemChargeRmbLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go to super in the base class's parameter order, so the indices jump: gpTag is
        // slot 7 and stvBg is slot 1. An index that points at a view of another type fails its
        // cast with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.coorchice.library.SuperTextView) bindings[1]
            , (com.coorchice.library.SuperTextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit, because a full pass covers any earlier bits.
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
        // Any id other than BR.viewModel returns false; a value of another type throws
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.alreno.playground.theater.viewmodel.item.RechargeValueItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.RechargeValueItemVM ViewModel) {
        // The model is stored before the bit is set, so any pass that sees 0x1 reads the new
        // command.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because the local field count is 0 and nothing is registered, so
        // every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Take and zero under the lock, so a setViewModel during a pass sets a fresh bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.alreno.playground.theater.viewmodel.item.RechargeValueItemVM viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRechargeCommand = null;

        // The 0x3 mask covers the model bit and the full-refresh bit; a null model leaves the
        // command null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.onRechargeCommand
                viewModelOnRechargeCommand = viewModel.getOnRechargeCommand();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // This also runs for a null command, passing the root, the command and false as the
            // last argument.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelOnRechargeCommand, false);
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
