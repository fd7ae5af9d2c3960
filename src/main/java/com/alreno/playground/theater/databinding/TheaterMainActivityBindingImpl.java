/*
 * Binds a MainVM to the main activity layout. setViewModel and invalidateAll set a dirty bit and
 * request a rebind. executeBindings then takes the bits under the lock, reads both commands from
 * the current view model and passes them to the click adapter. No observable is registered, so
 * later changes inside MainVM are not seen until the view model is set again or invalidateAll
 * runs.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;

/**
 * Attaches MainVM's two click commands to dragView and llGetGold. Bit 0x1 marks the view model
 * and 0x2 a full invalidation.
 */
public class TheaterMainActivityBindingImpl extends TheaterMainActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view pager, sign-in image and bottom tab bar only need their ids resolved. They take
        // slots 3 to 5, after the bound root, llGetGold and dragView in slots 0 to 2.
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.iv_sign_in, 4);
        sViewsWithIds.put(R.id.pager_bottom_tab, 5);
    }

    public TheaterMainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TheaterMainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is watched, which is why onFieldChange can always return
        // false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.alreno.playground.theater.widget.DragView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
            , (com.brimeto.base.ui.widget.NoScrollViewPager) bindings[3]
            );
        this.dragView.setTag(null);
        this.llGetGold.setTag(null);
        this.rootLayout.setTag(null);
        // invalidateAll runs after all fields are assigned, so the first pass finds the views in
        // place.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 & 0x3 is non-zero, so a full invalidation reaches the same single update
                // block as a new view model.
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
        // Only BR.viewModel is accepted. Other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.alreno.playground.theater.viewmodel.MainVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.MainVM ViewModel) {
        // notifyPropertyChanged tells listeners of this binding that viewModel changed.
        // requestRebind schedules executeBindings instead of running it here.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a setViewModel call during this
            // pass leaves bit 0x1 set and causes one more pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnRedPackageCoinCommand = null;
        com.alreno.playground.theater.viewmodel.MainVM viewModel = this.viewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnSingInCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {



                    // With a null view model both commands stay null and are passed on as null
                    // below.
                    if (viewModel != null) {
                        // read viewModel.onSingInCommand
                        viewModelOnSingInCommand = viewModel.getOnSingInCommand();
                        // read viewModel.onRedPackageCoinCommand
                        viewModelOnRedPackageCoinCommand = viewModel.getOnRedPackageCoinCommand();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // dragView receives the red-package coin command and llGetGold receives the sign-in
            // command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.dragView, viewModelOnRedPackageCoinCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.llGetGold, viewModelOnSingInCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
