/*
 * Binds the shortcut grid to its view model's list, item binding and adapter. It re-runs whenever
 * the view model is replaced or the observed list reports a change. setItemViewModel and
 * onFieldChange raise bits in mDirtyFlags under the lock, and a rebind is then requested.
 * executeBindings takes and clears the mask, reads the three values, registers the list in local
 * slot 0 and passes everything to BindingRecyclerViewAdapters.setAdapter. The list is read only
 * during a rebind, so putting a new list object on the view model shows only at the next rebind.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;

/**
 * Binds PlaygroundTopConfigMenuItemVM: the grid shows obMenuItems (local field 0) through
 * obMenuItemBinding and the item's adapter. Dirty bits: 0x1 obMenuItems, 0x2 itemViewModel, 0x4
 * full refresh.
 */
public class TheaterItemPlaygroundMenuLayoutBindingImpl extends TheaterItemPlaygroundMenuLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id lookups are needed; both views are found through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public TheaterItemPlaygroundMenuLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the FrameLayout root at 0 and the grid at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TheaterItemPlaygroundMenuLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single list registered in slot 0.
        super(bindingComponent, root, 1
            , (com.brimeto.base.ui.widget.CustomRecycleView) bindings[1]
            );
        // Clearing both tags removes the markers mapBindings matched on.
        this.crv.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is kept, which replaces the all-ones starting value.
                // 0x4 falls inside the 0x7 mask, so everything is re-read.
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
        if (BR.itemViewModel == variableId) {
            setItemViewModel((com.alreno.playground.theater.viewmodel.item.PlaygroundTopConfigMenuItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.PlaygroundTopConfigMenuItemVM ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelObMenuItems((androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.PlaygroundTopConfigMenuItemItemVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelObMenuItems(androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.PlaygroundTopConfigMenuItemItemVM> ItemViewModelObMenuItems, int fieldId) {
        // A list change reported as BR._all sets the list bit 0x1. Returning true makes
        // ViewDataBinding schedule a rebind.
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
        com.brimeto.base.adapter.CommonBindingRecyclerAdapter<com.alreno.playground.theater.viewmodel.item.PlaygroundTopConfigMenuItemItemVM> itemViewModelAdapter = null;
        androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.item.PlaygroundTopConfigMenuItemItemVM> itemViewModelObMenuItems = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.alreno.playground.theater.viewmodel.item.PlaygroundTopConfigMenuItemItemVM> itemViewModelObMenuItemBinding = null;
        com.alreno.playground.theater.viewmodel.item.PlaygroundTopConfigMenuItemVM itemViewModel = mItemViewModel;

        // 0x7 covers the list, view model and full-refresh bits, so any of them re-reads all three
        // values. A null view model leaves all three null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (itemViewModel != null) {
                    // read itemViewModel.adapter
                    itemViewModelAdapter = itemViewModel.getAdapter();
                    // read itemViewModel.obMenuItemBinding
                    itemViewModelObMenuItemBinding = itemViewModel.getObMenuItemBinding();
                    // read itemViewModel.obMenuItems
                    itemViewModelObMenuItems = itemViewModel.getObMenuItems();
                }
                // Registers the current list in slot 0 and drops the listener on any previous
                // list. Passing null only unregisters.
                updateRegistration(0, itemViewModelObMenuItems);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every rebind, even one caused only by a list change, so the grid gets the
            // latest item binding and adapter along with the items.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.crv, itemViewModelObMenuItemBinding, itemViewModelObMenuItems, itemViewModelAdapter, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.obMenuItems
        flag 1 (0x2L): itemViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
