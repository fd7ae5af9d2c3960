/*
 * Connects the episode list screen to its EpisodePlayListVM: setViewModel sets a dirty bit and
 * requests a rebind, and executeBindings later reads the model's item binding, item list, adapter
 * and refresh command and hands them to the list and refresh-layout adapters. The dirty bits live
 * in mDirtyFlags under the object's lock, and executeBindings takes and clears them in one step,
 * so a change made during a pass schedules another pass instead of being lost. No observable of
 * the model is watched, so replacing the model and invalidateAll are the only two triggers.
 */
package com.alreno.playground.theater.databinding;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TheaterEpisodePlayListActivityBindingImpl extends TheaterEpisodePlayListActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the guide view's id in slot 3 of the four-slot array filled by mapBindings; the
        // root, the refresh layout and the list take slots 0, 1 and 2 through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alreno.playground.theater.R.id.stv_guide_top, 3);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public TheaterEpisodePlayListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TheaterEpisodePlayListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding registers on none of the model's
        // observables.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.coorchice.library.SuperTextView) bindings[3]
            );
        // Clears the binding tags written at inflation so the views' tags are free for app code;
        // setRootTag then stores this binding on the root so it can be looked up later.
        this.rlRoot.setTag(null);
        this.srl.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass, because it falls inside the 0x3 mask that every step
                // of executeBindings checks.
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
        // Returns false for any other id, so a caller that sets variables generically can tell
        // this layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.alreno.playground.theater.viewmodel.EpisodePlayListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.EpisodePlayListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 belongs to the model; OR-ing keeps any full-refresh bit that is already
            // pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies the bindable viewModel property's listeners before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a setViewModel racing this pass sets a
            // fresh bit and requests another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alreno.playground.theater.viewmodel.EpisodePlayListVM viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelObItemBinding = null;
        androidx.databinding.ObservableArrayList viewModelObItems = null;
        com.brimeto.base.adapter.CommonBindingRecyclerAdapter viewModelAdapter = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRefreshCommand = null;

        // Mask 0x3 stands for the model bit or the full-refresh bit. For example, 0x1 after
        // setViewModel and 0x2 after invalidateAll both reach every read below, and with a null
        // model all four locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.obItemBinding
                viewModelObItemBinding = viewModel.getObItemBinding();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.obItems
                viewModelObItems = viewModel.getObItems();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.adapter
                viewModelAdapter = viewModel.getAdapter();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.refreshCommand
                viewModelRefreshCommand = viewModel.refreshCommand;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the refresh command is bound; the second command argument is always null here.
            com.brimeto.base.binding.refreshview.ViewAdapter.refreshListener(this.srl, viewModelRefreshCommand, (me.goldze.mvvmhabit.binding.command.BindingCommand) null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the item binding, items and adapter together; the null item ids, view holder
            // factory and diff config leave those options unset.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelObItemBinding, viewModelObItems, viewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (androidx.recyclerview.widget.AsyncDifferConfig) null);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
