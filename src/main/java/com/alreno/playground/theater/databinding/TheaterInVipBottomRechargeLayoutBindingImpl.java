/*
 * Binds the VIP bottom recharge strip to an InBottomVipRechargeVM using five dirty bits. Bits 0x1,
 * 0x2 and 0x4 track the three observable fields, 0x8 a new view model and 0x10 a full rebind. A
 * field callback reaches onFieldChange and sets only its own bit, while setViewModel and
 * invalidateAll set bits that every mask in executeBindings contains. executeBindings snapshots
 * the flags, then re-reads and re-registers only the fields whose masks match and updates only the
 * views they affect.
 */
package com.alreno.playground.theater.databinding;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TheaterInVipBottomRechargeLayoutBindingImpl extends TheaterInVipBottomRechargeLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes or ids. All four views, slots 0 to 3, are located by their layout
        // tags, which the constructor clears afterwards.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public TheaterInVipBottomRechargeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TheaterInVipBottomRechargeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves listener slots 0 to 2, which updateRegistration uses for obPrice, obLessMoney
        // and obLessVisivable.
        super(bindingComponent, root, 3
            , (com.coorchice.library.SuperTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrice.setTag(null);
        this.tvLess.setTag(null);
        this.stvRecharge.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x10 is enough because every mask in executeBindings contains 0x10.
                mDirtyFlags = 0x10L;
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
            setViewModel((com.alreno.playground.theater.viewmodel.InBottomVipRechargeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.InBottomVipRechargeVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all four masks, so a new view model re-reads every property and moves all
            // three registrations onto its fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration, so cases 0, 1 and 2 must
        // match those calls.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelObLessMoney((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelObLessVisivable((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObPrice(androidx.databinding.ObservableField<java.lang.String> ViewModelObPrice, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField.set reports) sets the bit and
        // returns true to request a rebind; any other id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObLessMoney(androidx.databinding.ObservableField<java.lang.String> ViewModelObLessMoney, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObLessVisivable(androidx.databinding.ObservableInt ViewModelObLessVisivable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and cleared under the lock, so a field change during the
            // pass schedules another pass.
            mDirtyFlags = 0;
        }
        com.alreno.playground.theater.viewmodel.InBottomVipRechargeVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelObPrice = null;
        java.lang.String viewModelObPriceGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelObLessMoney = null;
        java.lang.String viewModelObLessMoneyGet = null;
        androidx.databinding.ObservableInt viewModelObLessVisivable = null;
        // 0 is View.VISIBLE, so with no view model or no field, tvLess is made visible.
        int viewModelObLessVisivableGet = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRechargeCommand = null;

        // 0x19 combines the full, view-model and obPrice bits. Example: obLessMoney.set sets 0x2;
        // 0x2 & 0x19 is 0, so the price is skipped, while 0x2 & 0x1a is nonzero and tvLess text is
        // refreshed.
        if ((dirtyFlags & 0x19L) != 0) {
            if (viewModel != null) {
                // read viewModel.obPrice
                viewModelObPrice = viewModel.getObPrice();
            }
            // This runs even for a null field, so a replaced or null view model also drops the
            // listener on the old field.
            updateRegistration(0, viewModelObPrice);
            if (viewModelObPrice != null) {
                viewModelObPriceGet = viewModelObPrice.get();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewModel != null) {
                // read viewModel.obLessMoney
                viewModelObLessMoney = viewModel.getObLessMoney();
            }
            updateRegistration(1, viewModelObLessMoney);
            if (viewModelObLessMoney != null) {
                viewModelObLessMoneyGet = viewModelObLessMoney.get();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (viewModel != null) {
                // read viewModel.obLessVisivable
                viewModelObLessVisivable = viewModel.getObLessVisivable();
            }
            updateRegistration(2, viewModelObLessVisivable);
            if (viewModelObLessVisivable != null) {
                viewModelObLessVisivableGet = viewModelObLessVisivable.get();
            }
        }
        // The command is read through a plain getter with mask 0x18, which no field bit touches,
        // so it refreshes only on a new view model or a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {
            if (viewModel != null) {
                // read viewModel.onRechargeCommand
                viewModelOnRechargeCommand = viewModel.getOnRechargeCommand();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The price string is the only format argument passed for theater_rmb_format.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, java.lang.String.format(this.tvPrice.getResources().getString(R.string.theater_rmb_format), viewModelObPriceGet));
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLess, viewModelObLessMoneyGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The int goes straight to setVisibility, so the field must hold one of View's
            // visibility constants.
            this.tvLess.setVisibility(viewModelObLessVisivableGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.stvRecharge, viewModelOnRechargeCommand, false);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelObPrice
        flag 1 (0x2L): viewModelObLessMoney
        flag 2 (0x4L): viewModelObLessVisivable
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
