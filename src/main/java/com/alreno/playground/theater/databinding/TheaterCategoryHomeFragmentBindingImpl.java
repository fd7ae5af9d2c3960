/*
 * Connects a CategoryHomeVM to a layout holding a refresh layout and a list. It records what
 * changed as bits in mDirtyFlags. setViewModel, invalidateAll and a whole-list change on the
 * observed item list each set a bit and request a rebind. executeBindings then reads and clears
 * the bits under the object's lock. It redoes only the steps those bits select: it feeds the
 * refresh command to the refresh layout, and the item binding and items to the list. The title bar
 * and indicator are mapped by id and only handed to the superclass.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;

/**
 * Binds CategoryHomeVM: the category grid (titles, names, placeholder) and pull-to-refresh.
 */
public class TheaterCategoryHomeFragmentBindingImpl extends TheaterCategoryHomeFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go to fixed slots of the bindings array: the title bar to slot 3 and
        // the indicator to slot 4. The constructor casts these slots and passes them to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ctb_title, 3);
        sViewsWithIds.put(R.id.mi, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TheaterCategoryHomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 slots. Slots 0 to 2 hold the root layout, the list and
        // the refresh layout, cast as in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TheaterCategoryHomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding can watch. Its only slot, 0, is used for
        // the view model's item list.
        super(bindingComponent, root, 1
            , (com.brimeto.base.ui.widget.CustomRecycleView) bindings[2]
            , (com.brimeto.base.ui.widget.CommonTitleBar) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.srl.setTag(null);
        this.crv.setTag(null);
        setRootTag(root);
        // Sets flag 0x4 so the first pass runs every step, even before a view model is set. In
        // that case all values are null, and the adapter and refresh listener receive nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x4 alone already passes both the 0x7 and
                // 0x6 masks in executeBindings.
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
        // Only the viewModel variable is accepted. Any other id returns false, so the caller can
        // tell the variable was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((com.alreno.playground.theater.viewmodel.CategoryHomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.CategoryHomeVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 passes both masks in executeBindings. The next pass therefore re-reads every
            // member and moves the list registration to the new model's list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the item list registered in executeBindings. Any other slot returns
                // false and schedules nothing.
                return onChangeViewModelObItems((androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.CategoryNameItemVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObItems(androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.CategoryNameItemVM> changed, int fieldId) {
        // Only a whole-object change marks 0x1, and returning true asks the base class for a
        // rebind. Any other field id is ignored.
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
            // Copying and clearing under the lock means a change arriving during the pass sets
            // fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alreno.playground.theater.viewmodel.CategoryHomeVM viewModel = this.viewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRefreshCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.alreno.playground.theater.viewmodel.CategoryNameItemVM> viewModelItemBinding = null;
        androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.CategoryNameItemVM> viewModelObItems = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obItems
                        viewModelObItems = viewModel.getObItems();
                    }
                    // Watches the current list in slot 0. When the view model or its list is null,
                    // the slot is cleared instead, so later changes to the old list are no longer
                    // heard.
                    updateRegistration(0, viewModelObItems);
            }
            // Mask 0x6 leaves out the item-list bit. For example, flags 0x1 from a list change
            // give 0x1 & 0x6 = 0, so the refresh command is neither read nor rebound.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshCommand
                        viewModelRefreshCommand = viewModel.refreshCommand;
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.getObItemBinding();
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The third argument is null here, while the category list binding passes its
            // load-more command in this position.
            com.brimeto.base.binding.refreshview.ViewAdapter.refreshListener(this.srl, viewModelRefreshCommand, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The list is rebound on any dirty bit, including a list-only change. The adapter,
            // item-id, view-holder-factory and diff-config arguments are all null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.crv, viewModelItemBinding, viewModelObItems, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obItems
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
