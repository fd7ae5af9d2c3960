/*
 * Turns a VipPayItemVM into the row's state. The root is marked selected when the parent model's
 * currentSelected holds the same VipConfBean as this row's vipPay, and a click on the root runs
 * onItemCommand. Setters and the observed ObservableField only set bits in mDirtyFlags and request
 * a rebind. executeBindings later reads and clears those bits under the object lock and updates
 * only the views the bits touch.
 */
package com.alreno.playground.theater.databinding;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TheaterItemVipRechargeLayoutBindingImpl extends TheaterItemVipRechargeLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the row's view ids to their slots in the array mapBindings returns; slot 0 is the
        // ConstraintLayout root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alreno.playground.theater.R.id.tv_recharge_package_time, 1);
        sViewsWithIds.put(com.alreno.playground.theater.R.id.tv_rmb, 2);
        sViewsWithIds.put(com.alreno.playground.theater.R.id.tv_recharge_desc, 3);
        sViewsWithIds.put(com.alreno.playground.theater.R.id.stv_discount, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public TheaterItemVipRechargeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TheaterItemVipRechargeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the currentSelected observable; the casts take slots 4, 3, 1 and 2 in
        // the order the base constructor lists stvDiscount, tvRechargeDesc, tvRechargePackageTime
        // and tvRmb.
        super(bindingComponent, root, 1
            , (com.coorchice.library.SuperTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag that marked the root during mapping; setRootTag then links the root
        // back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x4 alone passes every 0x7 and 0x6 test in
                // executeBindings, so all views are refreshed.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.alreno.playground.theater.viewmodel.item.VipPayItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.VipPayItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 passes both the 0x7 and 0x6 masks, so a new model rebinds both the selected
            // state and the click command.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the observable registered with updateRegistration(0, …) in
                // executeBindings.
                return onChangeViewModelParentViewModelCurrentSelected((androidx.databinding.ObservableField<com.alreno.playground.theater.bean.VipConfBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelParentViewModelCurrentSelected(androidx.databinding.ObservableField<com.alreno.playground.theater.bean.VipConfBean> ViewModelParentViewModelCurrentSelected, int fieldId) {
        // Only a whole-object change counts; a notification with any other field id returns false
        // and schedules nothing.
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
        // Snapshots the bits and clears them together, so a change that arrives during binding
        // sets bits again and is picked up by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alreno.playground.theater.viewmodel.item.VipPayItemVM viewModel = mViewModel;
        androidx.databinding.ObservableField<com.alreno.playground.theater.bean.VipConfBean> viewModelParentViewModelCurrentSelected = null;
        com.alreno.playground.theater.bean.VipConfBean viewModelParentViewModelCurrentSelectedGet = null;
        com.alreno.playground.theater.bean.VipConfBean viewModelVipPay = null;
        boolean viewModelSelected = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnItemCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.parentViewModel
                com.alreno.playground.theater.viewmodel.item.VipPayBaseViewModel viewModelParentViewModel = viewModel.getParentViewModel();
                if (viewModelParentViewModel != null) {
                    // read viewModel.parentViewModel.currentSelected
                    viewModelParentViewModelCurrentSelected = viewModelParentViewModel.getCurrentSelected();
                }
            }
            // Moves the listener onto the current ObservableField, or drops it when the view
            // model, its parent or the field is null, so later changes to that field reach
            // onFieldChange.
            updateRegistration(0, viewModelParentViewModelCurrentSelected);
            if (viewModelParentViewModelCurrentSelected != null) {
                viewModelParentViewModelCurrentSelectedGet = viewModelParentViewModelCurrentSelected.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.vipPay
                viewModelVipPay = viewModel.getVipPay();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // viewModel.parentViewModel.currentSelected == viewModel.vipPay
            viewModelSelected = viewModelParentViewModelCurrentSelectedGet == viewModelVipPay;
        }
        // The click command is read only on 0x2 or 0x4, so a currentSelected change (0x1) leaves
        // the existing click listener in place.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.onItemCommand
                viewModelOnItemCommand = viewModel.getOnItemCommand();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelOnItemCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView0.setSelected(viewModelSelected);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelParentViewModelCurrentSelected
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
