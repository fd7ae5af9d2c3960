/*
 * Keeps a VIP drama card in step with its VipTheaterItemVM. setViewModel and changes to the
 * model's observable obItem each set a dirty bit and request a rebind. executeBindings later takes
 * and clears those bits under the lock, rereads only what they cover, and pushes the cover, name
 * and click command to the views. obItem is registered again as local field 0 on every pass that
 * touches it, so replacing the model moves the listener to the new field.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;

/**
 * Binds VipTheaterItemVM: cover and name of obItem (local field 0); a click on the card runs
 * onItemCommand. Dirty bits: 0x1 obItem, 0x2 viewModel, 0x4 full refresh.
 */
public class TheaterVipTheaterItemLayoutBindingImpl extends TheaterVipTheaterItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because the three views are found through the binding tags set in the
        // layout rather than by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TheaterVipTheaterItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TheaterVipTheaterItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: the one observable, obItem, watched under index 0 of
        // updateRegistration. Slots are root 0, ivCover 1, tvName 2.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivCover.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. On its own it passes both the 0x7 and 0x6 tests in
                // executeBindings, so every value is rebound.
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
            setViewModel((com.alreno.playground.theater.viewmodel.item.VipTheaterItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.VipTheaterItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 passes both masks in executeBindings: 0x2 & 0x7 and 0x2 & 0x6 are both nonzero,
            // so the cover, name and click are all rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObItem((androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObItem(androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean> ViewModelObItem, int fieldId) {
        // Only the whole-object notification counts; a notice for any other property id returns
        // false and schedules nothing.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelObItemThumb = null;
        java.lang.String viewModelObItemName = null;
        com.alreno.playground.theater.bean.EpisodeInfoBean viewModelObItemGet = null;
        androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean> viewModelObItem = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnItemCommand = null;
        // The model is read once into a local, so a setViewModel call on another thread cannot
        // swap it partway through the pass.
        com.alreno.playground.theater.viewmodel.item.VipTheaterItemVM viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                // Example: after only an obItem change, dirtyFlags is 0x1 and 0x1 & 0x6 is 0, so
                // onItemCommand is not read and the click binding below is skipped too.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.onItemCommand
                            viewModelOnItemCommand = viewModel.getOnItemCommand();
                        }
                }

                if (viewModel != null) {
                    // read viewModel.obItem
                    viewModelObItem = viewModel.getObItem();
                }
                // Moves the listener to the current field. With a null model, the null value drops
                // the old registration.
                updateRegistration(0, viewModelObItem);


                if (viewModelObItem != null) {
                    // read viewModel.obItem.get()
                    viewModelObItemGet = viewModelObItem.get();
                }


                // A null model, field or bean leaves thumb and name null, and those nulls are what
                // reach the views.
                if (viewModelObItemGet != null) {
                    // read viewModel.obItem.get().thumb
                    viewModelObItemThumb = viewModelObItemGet.getThumb();
                    // read viewModel.obItem.get().name
                    viewModelObItemName = viewModelObItemGet.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes the thumb with theater_placeholder as the fallback resource; the remaining
            // arguments are fixed.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter2.setImageUri(this.ivCover, viewModelObItemThumb, com.alreno.playground.theater.R.mipmap.theater_placeholder, 6f, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelObItemName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Guarded by 0x6 to match the read above. Under 0x1 alone, viewModelOnItemCommand
            // stays null, and applying it would replace the card's existing click command.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelOnItemCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
