/*
 * Connects a RechargeDialogVM to the recharge dialog. Four observable fields drive the title and
 * balance texts and the visibility of the title, balance and recharge-VIP views. The item binding,
 * item list, adapter and click command are read only when the view model is set or everything is
 * invalidated. Each observable has its own dirty bit (0x1 to 0x8), the view model has 0x10 and a
 * full refresh has 0x20. onFieldChange turns a whole-field change into its bit, and
 * executeBindings clears the bits under the lock and runs only the steps whose mask contains a set
 * bit.
 */
package com.alreno.playground.theater.databinding;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TheaterChargeDialogBindingImpl extends TheaterChargeDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id; every slot of the array is filled from the layout's bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public TheaterChargeDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, as the private constructor casts them: root 0, title 1, balance 2, list 3
        // and recharge-VIP text 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TheaterChargeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, in this order: title visibility, recharge title, account balance
        // and recharge-VIP visibility.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvBalance.setTag(null);
        this.recyclerView.setTag(null);
        this.tvRechargeVip.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone passes every mask in executeBindings, so the first pass fills all
                // views even with no view model. Visibility then unboxes null to 0, which is
                // View.VISIBLE.
                mDirtyFlags = 0x20L;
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
            setViewModel((com.alreno.playground.theater.viewmodel.RechargeDialogVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.RechargeDialogVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every mask in executeBindings includes 0x10. A new model therefore re-reads all
            // members and moves all four registrations to its fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number matches the updateRegistration index in executeBindings. An unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObTitleVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelObRechargeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelObAccountBalance((androidx.databinding.ObservableField<android.text.Spanned>) object, fieldId);
            case 3 :
                return onChangeViewModelObRechargeVipVisible((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObTitleVisible(androidx.databinding.ObservableField<java.lang.Integer> ViewModelObTitleVisible, int fieldId) {
        // ObservableField.set notifies with BR._all, so a new title-visibility value sets bit 0x1
        // here. Other ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObRechargeTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelObRechargeTitle, int fieldId) {
        // Bit 0x2 reruns only the steps under mask 0x32: reading the recharge title and setting
        // the title text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObAccountBalance(androidx.databinding.ObservableField<android.text.Spanned> ViewModelObAccountBalance, int fieldId) {
        // Bit 0x4 reruns only the steps under mask 0x34: reading the balance and setting the
        // balance text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObRechargeVipVisible(androidx.databinding.ObservableField<java.lang.Integer> ViewModelObRechargeVipVisible, int fieldId) {
        // Bit 0x8 reruns only the steps under mask 0x38: the recharge-VIP visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and cleared together under the lock. A later change sets fresh bits
            // for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alreno.playground.theater.viewmodel.RechargeDialogVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelObTitleVisible = null;
        java.lang.Integer viewModelObTitleVisibleGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelObRechargeTitle = null;
        java.lang.String viewModelObRechargeTitleGet = null;
        androidx.databinding.ObservableField<android.text.Spanned> viewModelObAccountBalance = null;
        android.text.Spanned viewModelObAccountBalanceGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelObRechargeVipVisible = null;
        java.lang.Integer viewModelObRechargeVipVisibleGet = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelObRechargeBinding = null;
        androidx.databinding.ObservableArrayList viewModelObRechargeItems = null;
        com.brimeto.base.adapter.CommonBindingRecyclerAdapter viewModelRechargeAdapter = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnGotoRechargeVipCommand = null;

        // 0x31 is the title-visibility bit, the view model or a full refresh. For example, flags
        // 0x1 run this block and the visibility update, but 0x1 & 0x30 = 0, so the list and click
        // command are left alone.
        if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
                // read viewModel.obTitleVisible
                viewModelObTitleVisible = viewModel.getObTitleVisible();
            }
            // Registers the field in slot 0 and drops any earlier one. With no view model the slot
            // is cleared and the value stays null.
            updateRegistration(0, viewModelObTitleVisible);
            if (viewModelObTitleVisible != null) {
                viewModelObTitleVisibleGet = viewModelObTitleVisible.get();
            }
        }
        // 0x32 is the recharge-title bit, the view model or a full refresh.
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                // read viewModel.obRechargeTitle
                viewModelObRechargeTitle = viewModel.getObRechargeTitle();
            }
            updateRegistration(1, viewModelObRechargeTitle);
            if (viewModelObRechargeTitle != null) {
                viewModelObRechargeTitleGet = viewModelObRechargeTitle.get();
            }
        }
        // 0x34 is the account-balance bit, the view model or a full refresh.
        if ((dirtyFlags & 0x34L) != 0) {
            if (viewModel != null) {
                // read viewModel.obAccountBalance
                viewModelObAccountBalance = viewModel.getObAccountBalance();
            }
            updateRegistration(2, viewModelObAccountBalance);
            if (viewModelObAccountBalance != null) {
                viewModelObAccountBalanceGet = viewModelObAccountBalance.get();
            }
        }
        // 0x38 is the recharge-VIP-visibility bit, the view model or a full refresh.
        if ((dirtyFlags & 0x38L) != 0) {
            if (viewModel != null) {
                // read viewModel.obRechargeVipVisible
                viewModelObRechargeVipVisible = viewModel.getObRechargeVipVisible();
            }
            updateRegistration(3, viewModelObRechargeVipVisible);
            if (viewModelObRechargeVipVisible != null) {
                viewModelObRechargeVipVisibleGet = viewModelObRechargeVipVisible.get();
            }
        }
        // These four members are not observed, so only 0x10 or 0x20 re-reads them. Replacing one
        // inside the view model shows nothing until setViewModel or invalidateAll.
        if ((dirtyFlags & 0x30L) != 0) {
            if (viewModel != null) {
                // read viewModel.obRechargeBinding
                viewModelObRechargeBinding = viewModel.getObRechargeBinding();
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            if (viewModel != null) {
                // read viewModel.obRechargeItems
                viewModelObRechargeItems = viewModel.getObRechargeItems();
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            if (viewModel != null) {
                // read viewModel.rechargeAdapter
                viewModelRechargeAdapter = viewModel.getRechargeAdapter();
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            if (viewModel != null) {
                // read viewModel.onGotoRechargeVipCommand
                viewModelOnGotoRechargeVipCommand = viewModel.getOnGotoRechargeVipCommand();
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Title and balance share one visibility value. safeUnbox turns a null Integer into 0,
            // View.VISIBLE, so a missing value shows both views.
            this.tvTitle.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelObTitleVisibleGet));
            this.tvBalance.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelObTitleVisibleGet));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Runs only under 0x32, so a balance change leaves the title text untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelObRechargeTitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The Spanned balance is set on its own bit, the view model or a full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, viewModelObAccountBalanceGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // A null value unboxes to 0, View.VISIBLE.
            this.tvRechargeVip.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelObRechargeVipVisibleGet));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The click command is rebound only when the view model changes or on a full refresh.
            // With no view model the command is null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvRechargeVip, viewModelOnGotoRechargeVipCommand, false);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Item binding, items and the view model's adapter are set together. The item-id,
            // view-holder-factory and diff-config arguments are null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelObRechargeBinding, viewModelObRechargeItems, viewModelRechargeAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelObTitleVisible
        flag 1 (0x2L): viewModelObRechargeTitle
        flag 2 (0x4L): viewModelObAccountBalance
        flag 3 (0x8L): viewModelObRechargeVipVisible
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    //end
}
