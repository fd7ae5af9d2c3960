/*
 * Binds a MineVM to the mine fragment layout by wiring ten click targets, each to one of the view
 * model's commands. setViewModel sets bit 0x1 and invalidateAll sets bit 0x2, and either one
 * requests a rebind. executeBindings then takes the bits under the lock and, when either bit is
 * set, rereads all ten commands and hands each to the click adapter for its view. No observable
 * field is registered, so the commands are fetched again only when the view model is replaced or
 * the binding is invalidated.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;

public class TheaterMineFragmentBindingImpl extends TheaterMineFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The fifteen views that have ids but no expressions take slots 11 to 25. That leaves
        // slots 0 to 10 for the root and the ten clickable views.
        sViewsWithIds.put(R.id.iv_top_bg, 11);
        sViewsWithIds.put(R.id.top_bar, 12);
        sViewsWithIds.put(R.id.stv_avatar, 13);
        sViewsWithIds.put(R.id.recharge_view, 14);
        sViewsWithIds.put(R.id.tv_nick_name, 15);
        sViewsWithIds.put(R.id.iv_vip_tag, 16);
        sViewsWithIds.put(R.id.tv_my_coin_label, 17);
        sViewsWithIds.put(R.id.tv_coin, 18);
        sViewsWithIds.put(R.id.vip_name_layout, 19);
        sViewsWithIds.put(R.id.iv_vip_text, 20);
        sViewsWithIds.put(R.id.tv_vip_desc, 21);
        sViewsWithIds.put(R.id.gp_vip, 22);
        sViewsWithIds.put(R.id.stv_top_corner_bg, 23);
        sViewsWithIds.put(R.id.iv_notification_arrow, 24);
        sViewsWithIds.put(R.id.gp_notification, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public TheaterMineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots, one for each view that either has a binding or is listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private TheaterMineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is ever registered. Each slot is cast to the view
        // type of its parameter; if the layout puts another view type at that slot, this line
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.brimeto.base.ui.widget.CommonTitleBar) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (com.coorchice.library.SuperTextView) bindings[13]
            , (com.coorchice.library.SuperTextView) bindings[14]
            , (com.coorchice.library.SuperTextView) bindings[1]
            , (com.coorchice.library.SuperTextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[6]
            );
        // The root is kept in a private field of this class instead of being passed to the base
        // constructor.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Tags are cleared on the root and the ten clickable views only; the id-only views are
        // left as inflated.
        this.rootLayout.setTag(null);
        this.stvRechargeVip.setTag(null);
        this.stvAboutUs.setTag(null);
        this.stvChargeRecord.setTag(null);
        this.stvCostRecord.setTag(null);
        this.stvMyFollow.setTag(null);
        this.stvMyLike.setTag(null);
        this.tvOpenNotification.setTag(null);
        this.stvPursueWatch.setTag(null);
        this.stvSignIn.setTag(null);
        this.stvWatchRecord.setTag(null);
        setRootTag(root);
        // Runs last, so the first binding pass sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sets only flag 1, and 0x2 & 0x3 is non-zero, so the next pass rebinds every
                // click target.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, for example after setViewModel and before
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and the value must be a MineVM.
        if (BR.viewModel == variableId) {
            setViewModel((com.alreno.playground.theater.viewmodel.MineVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.MineVM ViewModel) {
        // Replacing the view model, even with null, sets bit 0x1 so all ten click targets are
        // rebound. With null, every target is given a null command.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable is registered for this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock means a setViewModel arriving during this pass sets its
        // bit again and produces another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelMyLikeCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelAboutUsCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOpenNotificationCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelCostRecordCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelChargeRecordCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPursueWatchCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelMyFollowCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelWatchRecordCommand = null;
        // Read once into a local, so all ten commands in this pass come from the same view model.
        com.alreno.playground.theater.viewmodel.MineVM viewModel = this.viewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnVipCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnSignInCommand = null;

        // Both bits lead to the same work: 0x1 from setViewModel or 0x2 from invalidateAll each
        // pass the 0x3 mask.
        if ((dirtyFlags & 0x3L) != 0) {




                    // With a null view model none of these getters is called, so every command
                    // stays null.
                    if (viewModel != null) {
                        // read viewModel.openNotificationCommand
                        viewModelOpenNotificationCommand = viewModel.getOpenNotificationCommand();
                        // read viewModel.myLikeCommand
                        viewModelMyLikeCommand = viewModel.getMyLikeCommand();
                        // read viewModel.aboutUsCommand
                        viewModelAboutUsCommand = viewModel.getAboutUsCommand();
                        // read viewModel.pursueWatchCommand
                        viewModelPursueWatchCommand = viewModel.getPursueWatchCommand();
                        // read viewModel.costRecordCommand
                        viewModelCostRecordCommand = viewModel.getCostRecordCommand();
                        // read viewModel.watchRecordCommand
                        viewModelWatchRecordCommand = viewModel.getWatchRecordCommand();
                        // read viewModel.myFollowCommand
                        viewModelMyFollowCommand = viewModel.getMyFollowCommand();
                        // read viewModel.onVipCommand
                        viewModelOnVipCommand = viewModel.getOnVipCommand();
                        // read viewModel.onSignInCommand
                        viewModelOnSignInCommand = viewModel.getOnSignInCommand();
                        // read viewModel.chargeRecordCommand
                        viewModelChargeRecordCommand = viewModel.getChargeRecordCommand();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Pairs are fixed here: stvRechargeVip takes onVipCommand, tvOpenNotification takes
            // openNotificationCommand and stvSignIn takes onSignInCommand. The other seven views
            // take the command named after the view.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.stvRechargeVip, viewModelOnVipCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.stvAboutUs, viewModelAboutUsCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.stvChargeRecord, viewModelChargeRecordCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.stvCostRecord, viewModelCostRecordCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.stvMyFollow, viewModelMyFollowCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.stvMyLike, viewModelMyLikeCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvOpenNotification, viewModelOpenNotificationCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.stvPursueWatch, viewModelPursueWatchCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.stvSignIn, viewModelOnSignInCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.stvWatchRecord, viewModelWatchRecordCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
