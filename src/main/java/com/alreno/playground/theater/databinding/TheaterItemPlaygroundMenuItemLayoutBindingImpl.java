/*
 * Turns the shortcut's view model into a click handler on the row's LinearLayout root, using a
 * two-bit dirty mask. Setting the view model or invalidating raises a bit and requests a rebind.
 * executeBindings later takes and clears the mask under the lock, reads onItemCommand and wires it
 * through ViewAdapter.onClickCommand.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;

/**
 * A click on the shortcut runs onItemCommand; the icon and name (slots 1, 2) are filled by the
 * menu adapter. Dirty bits: 0x1 viewModel, 0x2 full refresh.
 */
public class TheaterItemPlaygroundMenuItemLayoutBindingImpl extends TheaterItemPlaygroundMenuItemLayoutBinding  {

    /**
     * There are no included layouts. The icon and name have ids but no expressions, so
     * sViewsWithIds tells mapBindings to place them in slots 1 and 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_menu, 1);
        sViewsWithIds.put(R.id.tv_menu_name, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TheaterItemPlaygroundMenuItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 plus the two id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TheaterItemPlaygroundMenuItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag mapBindings used to find the root. setRootTag then links the root
        // view to this binding so it can be looked up later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first bind; until that bind runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning, not OR-ing, replaces the all-ones starting value of mDirtyFlags with
                // just the full-refresh bit 0x2.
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
        // Returns false for any variable id other than viewModel, so a setVariable caller can tell
        // the id is not part of this layout.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.alreno.playground.theater.viewmodel.item.PlaygroundTopConfigMenuItemItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.PlaygroundTopConfigMenuItemItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The lock keeps this bit from being lost while executeBindings copies and clears the
            // mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * No field is registered, so changes inside the view model show only after setViewModel or
     * invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnItemCommand = null;
        com.alreno.playground.theater.viewmodel.item.PlaygroundTopConfigMenuItemItemVM viewModel = mViewModel;

        // 0x3 is the view model bit plus the full-refresh bit, so either one re-reads the command.
        // With a null view model the command stays null and null is handed to onClickCommand.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onItemCommand
                    viewModelOnItemCommand = viewModel.getOnItemCommand();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelOnItemCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
