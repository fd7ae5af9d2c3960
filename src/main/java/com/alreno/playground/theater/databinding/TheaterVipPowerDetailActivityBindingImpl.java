/*
 * Binds a VipPowerDetailVM to the perk detail screen. The only bound view is the bottom button:
 * its text is built from a price held by the model's bottomVipRechargeVM, and its click runs that
 * object's recharge command. The price field is watched under local id 0, so a new price rebinds
 * the text without touching the click. Replacing the model or invalidating rebinds both.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;

/**
 * Binds VipPowerDetailVM: the price and the click of the open-VIP button (bottomVipRechargeVM).
 */
public class TheaterVipPowerDetailActivityBindingImpl extends TheaterVipPowerDetailActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Title bar, recycler and indicator have no bindings. Slots 2–4 give the base class its
        // public fields.
        sViewsWithIds.put(R.id.ctb_title, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.mi, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.coorchice.library.SuperTextView mboundView1;

    public TheaterVipPowerDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root (0), button (1) and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TheaterVipPowerDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watched observable: the price field.
        super(bindingComponent, root, 1
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.brimeto.base.ui.widget.CommonTitleBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.coorchice.library.SuperTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit, contained in both masks in executeBindings.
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
            setViewModel((com.alreno.playground.theater.viewmodel.VipPowerDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.VipPowerDetailVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is contained in both 0x7 and 0x6, so a new model rebinds the text and the
            // click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the price field registered in executeBindings.
                return onChangeViewModelObPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObPrice(androidx.databinding.ObservableField<java.lang.String> changed, int fieldId) {
        // Only a whole-field notification marks the price dirty.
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
            // Copy and clear happen in one lock, so a price change during binding triggers another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alreno.playground.theater.viewmodel.VipPowerDetailVM viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelObPrice = null;
        java.lang.String viewModelObPriceGet = null;
        java.lang.String viewModelObPriceGetPrice = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRechargeCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // The price is reached through the nested bottomVipRechargeVM, so replacing that
            // object inside the model is not seen until the model itself is set again.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obPrice
                        viewModelObPrice = viewModel.getBottomVipRechargeVM().getObPrice();
                    }
                    // Registers the current price field under id 0. A null model passes null and
                    // ends listening.
                    updateRegistration(0, viewModelObPrice);

                    if (viewModelObPrice != null) {
                        // read viewModel.obPrice.get()
                        viewModelObPriceGet = viewModelObPrice.get();
                    }
                    // A missing price shows the bare label. Otherwise the label is prefixed with
                    // the price, so "19.9" becomes "¥19.9 " followed by the label.
                    viewModelObPriceGetPrice = viewModelObPriceGet == null ? "开通会员" : java.lang.String.format("¥%s 开通会员", viewModelObPriceGet);
            }
            // 0x6 is only full or model, so a price change never refetches the command.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onRechargeCommand
                        viewModelOnRechargeCommand = viewModel.getBottomVipRechargeVM().getOnRechargeCommand();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Text is set under the wider 0x7 mask, which includes price changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelObPriceGetPrice);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The same button is the click target. It is cleared to a null command when the model
            // is null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelOnRechargeCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obPrice
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
