/*
 * Binds a VipCenterVM to the VIP center screen. It fills three recycler lists (perks, packages,
 * VIP dramas) and wires four clicks to the view model's commands. Setters and list-change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes those
 * bits, reads only the view-model parts that the set bits cover, and pushes them to the views.
 * Each list is watched under a local field id (0–2) that matches its dirty bit, so changing one
 * list rebinds only its own recycler.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;

/**
 * Binds VipCenterVM: three lists (perks, packages, VIP dramas) and the four click targets.
 */
public class TheaterVipCenterActivityBindingImpl extends TheaterVipCenterActivityBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids of views that carry no binding expression, mapped to fixed slots in the bindings array
     * so the base class can expose them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 8–12 come after the bound views 0–7, which the layout tags itself; together they
        // fill the 13-slot array built in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctb_title, 8);
        sViewsWithIds.put(R.id.vip_name_bg, 9);
        sViewsWithIds.put(R.id.iv_vip_tag, 10);
        sViewsWithIds.put(R.id.tv_nick_name, 11);
        sViewsWithIds.put(R.id.tv_vip_desc, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.brimeto.base.ui.widget.CustomRecycleView mboundView1;
    @NonNull
    private final com.brimeto.base.ui.widget.CustomRecycleView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final com.brimeto.base.ui.widget.CustomRecycleView mboundView7;

    public TheaterVipCenterActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree once and collects every tagged or listed view into a 13-entry
        // array, which the private constructor then casts by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TheaterVipCenterActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observables this binding watches: the perk, package and VIP drama
        // lists. The listed slots supply the base class's public view fields.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[10]
            , (com.coorchice.library.SuperTextView) bindings[3]
            , (com.brimeto.base.ui.widget.CommonTitleBar) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that data binding uses to find bound views, so the view no longer carries
        // a binding marker after it has been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.brimeto.base.ui.widget.CustomRecycleView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.brimeto.base.ui.widget.CustomRecycleView) bindings[2];
        this.mboundView2.setTag(null);
        this.stvRechargeVip.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.brimeto.base.ui.widget.CustomRecycleView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first executeBindings finds all
        // views present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit. Every mask below includes it, so a full invalidate
                // rereads and rebinds everything. Assigning rather than OR-ing drops any pending
                // partial bits, since they are covered anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means views lag the data. The check is done under the lock that
            // executeBindings also takes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout declares. Any other id returns false so the
        // caller can try elsewhere.
        if (BR.viewModel == variableId) {
            setViewModel((com.alreno.playground.theater.viewmodel.VipCenterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.VipCenterVM ViewModel) {
        // The field is assigned before the flag is set, so a rebind triggered by the flag always
        // sees the new model. Bit 0x8 alone reaches all five update blocks, because each mask
        // contains it.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids 0–2 are the ones passed to updateRegistration in executeBindings. An
        // id outside them is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObVipPowerItems((androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.VipPowerItemVM>) object, fieldId);
            case 1 :
                return onChangeViewModelObVipPayItems((androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.VipPayItemVM>) object, fieldId);
            case 2 :
                return onChangeViewModelObVipTheaterItems((androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.VipTheaterItemVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObVipPowerItems(androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.VipPowerItemVM> changed, int fieldId) {
        // Only a whole-object notification marks the list dirty. Returning true tells the base
        // class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObVipPayItems(androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.VipPayItemVM> changed, int fieldId) {
        // Same pattern for the package list on bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObVipTheaterItems(androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.VipTheaterItemVM> changed, int fieldId) {
        // Same pattern for the VIP drama list on bit 0x4.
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
        // Flags are copied and cleared in one locked step, so a change that arrives while binding
        // runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alreno.playground.theater.viewmodel.VipCenterVM viewModel = this.viewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.alreno.playground.theater.viewmodel.item.VipPowerItemVM> viewModelObVipPowerItemBinding = null;
        androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.VipPowerItemVM> viewModelObVipPowerItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.alreno.playground.theater.viewmodel.item.VipPayItemVM> viewModelObVipPayItemBinding = null;
        androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.VipPayItemVM> viewModelObVipPayItems = null;
        com.brimeto.base.adapter.CommonBindingRecyclerAdapter<com.alreno.playground.theater.viewmodel.item.VipPayItemVM> viewModelVipPayAdapter = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRechargeVipCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnVipHelpCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnVipContractCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnMoreVipTheaterCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.alreno.playground.theater.viewmodel.item.VipTheaterItemVM> viewModelObVipTheaterItemBinding = null;
        androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.VipTheaterItemVM> viewModelObVipTheaterItems = null;

        // 0x1f covers all five bits. With no bit set, the view model is not read at all.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is full (0x10), model (0x8) or perk list (0x1). For example, a change to only
            // the package list (0x2) gives 0x2 & 0x19 = 0, so the perk recycler is left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obVipPowerItems
                        viewModelObVipPowerItems = viewModel.getObVipPowerItems();
                    }
                    // Moves the list listener from the previously registered list to this one.
                    // When the model is null the value is null, so listening stops.
                    updateRegistration(0, viewModelObVipPowerItems);
            }
            // 0x1a is full, model or package list (0x2).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obVipPayItems
                        viewModelObVipPayItems = viewModel.getObVipPayItems();
                    }
                    updateRegistration(1, viewModelObVipPayItems);
            }
            // 0x1c is full, model or drama list (0x4).
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obVipTheaterItems
                        viewModelObVipTheaterItems = viewModel.getObVipTheaterItems();
                    }
                    updateRegistration(2, viewModelObVipTheaterItems);
            }
            // The perk item layout is reread under the same mask as its list, so setAdapter below
            // always receives the list and item binding from the same model.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obVipPowerItemBinding
                        viewModelObVipPowerItemBinding = viewModel.getObVipPowerItemBinding();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // The package list is the only one that also takes an adapter from the view
                    // model.
                    if (viewModel != null) {
                        // read viewModel.obVipPayItemBinding
                        viewModelObVipPayItemBinding = viewModel.getObVipPayItemBinding();
                        // read viewModel.vipPayAdapter
                        viewModelVipPayAdapter = viewModel.getVipPayAdapter();
                    }
            }
            // 0x18 is only full or model. Commands are fetched again only when the model is
            // replaced, never when a list changes.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onRechargeVipCommand
                        viewModelOnRechargeVipCommand = viewModel.getOnRechargeVipCommand();
                        // read viewModel.onVipHelpCommand
                        viewModelOnVipHelpCommand = viewModel.getOnVipHelpCommand();
                        // read viewModel.onVipContractCommand
                        viewModelOnVipContractCommand = viewModel.getOnVipContractCommand();
                        // read viewModel.onMoreVipTheaterCommand
                        viewModelOnMoreVipTheaterCommand = viewModel.getOnMoreVipTheaterCommand();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obVipTheaterItemBinding
                        viewModelObVipTheaterItemBinding = viewModel.getObVipTheaterItemBinding();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Passes a null adapter for the perk list, leaving the adapter choice to the
            // binding-collection library.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, viewModelObVipPowerItemBinding, viewModelObVipPowerItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Unlike the other two lists, the package list uses the view model's own adapter.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView2, viewModelObVipPayItemBinding, viewModelObVipPayItems, viewModelVipPayAdapter, null, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Recharge button, help text, contract text and "more dramas" text each get their
            // command. With a null model, null commands are passed.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.stvRechargeVip, viewModelOnRechargeVipCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelOnVipHelpCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelOnVipContractCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView6, viewModelOnMoreVipTheaterCommand, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Drama list binding mirrors the perk list and uses its own 0x1c mask.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView7, viewModelObVipTheaterItemBinding, viewModelObVipTheaterItems, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obVipPowerItems
        flag 1 (0x2L): viewModel.obVipPayItems
        flag 2 (0x4L): viewModel.obVipTheaterItems
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
