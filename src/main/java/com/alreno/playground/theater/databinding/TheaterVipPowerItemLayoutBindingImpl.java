/*
 * Binds a VipPowerItemVM to one perk row: the root takes the click command, the image takes the
 * model's drawable and the text takes the perk name. The name comes from an observable bean field
 * watched under local id 0, so a new bean updates only the text. The click and the icon are read
 * again only when the model is replaced or everything is invalidated.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;

/**
 * Binds a VipPowerItemVM: icon, name and the click to the perk detail.
 */
public class TheaterVipPowerItemLayoutBindingImpl extends TheaterVipPowerItemLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null here because every view in this item has a binding expression, so no view needs an
        // id-only slot.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public TheaterVipPowerItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, icon and name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TheaterVipPowerItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watched observable: the bean field.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit, contained in both masks below.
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
            setViewModel((com.alreno.playground.theater.viewmodel.item.VipPowerItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.VipPowerItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in both masks, so a new model rebinds the name, the icon and the click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the bean field registered in executeBindings.
                return onChangeViewModelObVipPowerBean((androidx.databinding.ObservableField<com.alreno.playground.theater.viewmodel.item.VipPowerBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObVipPowerBean(androidx.databinding.ObservableField<com.alreno.playground.theater.viewmodel.item.VipPowerBean> changed, int fieldId) {
        // Only a whole-field notification, such as a new bean being set, marks the name dirty.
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
            // Flags are taken and cleared atomically, so a change during binding is kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alreno.playground.theater.viewmodel.item.VipPowerItemVM viewModel = this.viewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnItemCommand = null;
        android.graphics.drawable.Drawable viewModelRes = null;
        androidx.databinding.ObservableField<com.alreno.playground.theater.viewmodel.item.VipPowerBean> viewModelObVipPowerBean = null;
        com.alreno.playground.theater.viewmodel.item.VipPowerBean viewModelObVipPowerBeanGet = null;
        java.lang.String viewModelObVipPowerBeanGetPowerName = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obVipPowerBean
                        viewModelObVipPowerBean = viewModel.getObVipPowerBean();
                    }
                    // Moves the listener to the current model's bean field, or drops it when the
                    // model is null.
                    updateRegistration(0, viewModelObVipPowerBean);

                    if (viewModelObVipPowerBean != null) {
                        // read viewModel.obVipPowerBean.get()
                        viewModelObVipPowerBeanGet = viewModelObVipPowerBean.get();
                    }

                    // Each link of the model → field → bean chain is null-checked. A break at any
                    // point leaves the name null, and the text is then set to null instead of
                    // failing.
                    if (viewModelObVipPowerBeanGet != null) {
                        // read viewModel.obVipPowerBean.get().powerName
                        viewModelObVipPowerBeanGetPowerName = viewModelObVipPowerBeanGet.getPowerName();
                    }
            }
            // 0x6 is only full or model. Bean changes do not refresh the icon or the click,
            // because both come from the model directly.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onItemCommand
                        viewModelOnItemCommand = viewModel.getOnItemCommand();
                        // read viewModel.res
                        viewModelRes = viewModel.getRes();
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The whole row is the click target, not just the icon or the text.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelOnItemCommand, false);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelRes);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The name is updated under 0x7, which includes bean changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelObVipPowerBeanGetPowerName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obVipPowerBean
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
