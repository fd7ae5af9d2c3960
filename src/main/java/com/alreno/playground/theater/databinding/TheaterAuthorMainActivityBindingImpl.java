/*
 * Binds the author screen layout to an AuthorVM. It resolves the layout's views into one array,
 * hands them to the superclass, then feeds the view model's three item lists, their item bindings,
 * a similar-list adapter and four commands into three recycler views, a refresh layout and three
 * clickable views. Changes are tracked as bits in mDirtyFlags. Those bits are set by setViewModel,
 * invalidateAll and the list listeners reached through onFieldChange, and executeBindings takes
 * them and reapplies only the parts whose bits are set. Each list listens for changes under a slot
 * index that must match the case numbers in onFieldChange.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

public class TheaterAuthorMainActivityBindingImpl extends TheaterAuthorMainActivityBinding {

    /**
     * No included layouts are described, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array for views found by id rather than by
        // binding tag. Slots 8 to 24 follow the tagged slots 0 to 7, which gives the 25 slots
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nested_scroll_view, 8);
        sViewsWithIds.put(R.id.iv_top_bg, 9);
        sViewsWithIds.put(R.id.stv_corner_bg, 10);
        sViewsWithIds.put(R.id.space, 11);
        sViewsWithIds.put(R.id.iv_head, 12);
        sViewsWithIds.put(R.id.tv_followers_label, 13);
        sViewsWithIds.put(R.id.tv_praise_label, 14);
        sViewsWithIds.put(R.id.tv_followers, 15);
        sViewsWithIds.put(R.id.tv_praise_num, 16);
        sViewsWithIds.put(R.id.tv_author_name, 17);
        sViewsWithIds.put(R.id.tv_author_desc, 18);
        sViewsWithIds.put(R.id.v_line, 19);
        sViewsWithIds.put(R.id.tv_episode_name, 20);
        sViewsWithIds.put(R.id.tv_author_other_episode_label, 21);
        sViewsWithIds.put(R.id.tv_look_other_episode_label, 22);
        sViewsWithIds.put(R.id.ctb_title, 23);
        sViewsWithIds.put(R.id.view_status_container, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Walks the view tree under root once through mapBindings and fills a 25-slot array, then
     * delegates so the array can be unpacked in a single constructor call.
     */
    public TheaterAuthorMainActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The 3 is the number of observable slots, matching indices 0 to 2 in updateRegistration and
     * onFieldChange. The casts after it must follow the superclass constructor's parameter order,
     * or a view fails with ClassCastException or lands in the wrong field.
     */
    private TheaterAuthorMainActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (com.brimeto.base.ui.widget.CustomRecycleView) bindings[4]
            , (com.brimeto.base.ui.widget.CustomRecycleView) bindings[7]
            , (com.brimeto.base.ui.widget.CustomRecycleView) bindings[5]
            , (com.brimeto.base.ui.widget.CommonTitleBar) bindings[23]
            , (android.widget.ImageView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.Space) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (com.coorchice.library.SuperTextView) bindings[2]
            , (com.coorchice.library.SuperTextView) bindings[12]
            , (com.coorchice.library.SuperTextView) bindings[6]
            , (com.coorchice.library.SuperTextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[19]
            , (android.widget.FrameLayout) bindings[24]
            );
        // Clears the tags that marked these expression-bound views for lookup, now that they sit
        // in fields.
        this.crvEpisode.setTag(null);
        this.similarRecyclerView.setTag(null);
        this.otherEpisodeRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.srl.setTag(null);
        this.stvAddFollow.setTag(null);
        this.stvCatMoreOtherEpisode.setTag(null);
        this.tvCatMore.setTag(null);
        // Links root to this binding, so later lookups of the binding from that view return this
        // instance.
        setRootTag(root);
        // Comes last so every field above is set before a scheduled executeBindings reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x10 is part of every mask tested in executeBindings (0x1f,
        // 0x18, 0x19, 0x1a, 0x1c), so it alone forces every branch and dropping earlier bits loses
        // nothing.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has changes to apply to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than BR.viewModel, so a caller setting variables generically
        // can tell this layout does not take them. An object of the wrong type fails at the cast
        // with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.alreno.playground.theater.viewmodel.AuthorVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.AuthorVM ViewModel) {
        // The field is written before the dirty bit, so the bind this triggers reads the new view
        // model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x18, 0x19, 0x1a and 0x1c, so a new view model rereads the
            // commands and all three lists.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so cases 0, 1
        // and 2 must stay aligned with those calls. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObEpisodeItems((androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.AuthorEpisodeItemVM>) object, fieldId);
            case 1 :
                return onChangeViewModelObOtherEpisodeItems((androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.AuthorItemVM>) object, fieldId);
            case 2 :
                return onChangeViewModelObSimilarEpisodeItems((androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.AuthorItemVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObEpisodeItems(androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.AuthorEpisodeItemVM> ViewModelObEpisodeItems, int fieldId) {
        // The list listener reports changes with BR._all, so any change to the episode list sets
        // bit 0x1. Other field ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObOtherEpisodeItems(androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.AuthorItemVM> ViewModelObOtherEpisodeItems, int fieldId) {
        // Same rule as the episode list, using bit 0x2 for the other-episode list.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObSimilarEpisodeItems(androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.AuthorItemVM> ViewModelObSimilarEpisodeItems, int fieldId) {
        // Same rule again, using bit 0x4 for the similar list.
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
        // Reads and clears the flags under the lock. A change that arrives while views are being
        // updated then sets fresh bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alreno.playground.theater.viewmodel.AuthorVM viewModel = this.viewModel;
        androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.AuthorItemVM> viewModelObOtherEpisodeItems = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnAuthorOtherEpisodeCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.alreno.playground.theater.viewmodel.AuthorItemVM> viewModelObOtherEpisodeBinding = null;
        com.brimeto.base.adapter.CommonBindingRecyclerAdapter<com.alreno.playground.theater.viewmodel.AuthorItemVM> viewModelObSimilarAdapter = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.alreno.playground.theater.viewmodel.AuthorEpisodeItemVM> viewModelObEpisodeBinding = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelRefreshCommand = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<com.alreno.playground.theater.viewmodel.AuthorItemVM> viewModelObSimilarEpisodeBinding = null;
        androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.AuthorEpisodeItemVM> viewModelObEpisodeItems = null;
        androidx.databinding.ObservableArrayList<com.alreno.playground.theater.viewmodel.AuthorItemVM> viewModelObSimilarEpisodeItems = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelObAddFollowCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnCatMoreEpisodeCommand = null;

        // Worked example: if only the other-episode list changed, dirtyFlags is 0x2. 0x1f matches,
        // 0x18 and 0x19 do not, 0x1a does and 0x1c does not, so only that list and its item
        // binding are reread and only its recycler view gets a new adapter.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The commands depend only on the view model or a full invalidate (bits 0x8 and 0x10),
            // never on list contents.
            if ((dirtyFlags & 0x18L) != 0) {

                    // With a null view model each local stays null, and those nulls are what the
                    // view updates below receive.
                    if (viewModel != null) {
                        // read viewModel.onAuthorOtherEpisodeCommand
                        viewModelOnAuthorOtherEpisodeCommand = viewModel.getOnAuthorOtherEpisodeCommand();
                        // read viewModel.refreshCommand
                        viewModelRefreshCommand = viewModel.refreshCommand;
                        // read viewModel.obAddFollowCommand
                        viewModelObAddFollowCommand = viewModel.getObAddFollowCommand();
                        // read viewModel.onCatMoreEpisodeCommand
                        viewModelOnCatMoreEpisodeCommand = viewModel.getOnCatMoreEpisodeCommand();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.obEpisodeItems
                        viewModelObEpisodeItems = viewModel.getObEpisodeItems();
                        // read viewModel.obEpisodeBinding
                        viewModelObEpisodeBinding = viewModel.getObEpisodeBinding();
                    }
                    // Moves the slot 0 listener to the current episode list and drops it from any
                    // earlier one. A null list leaves the slot unregistered.
                    updateRegistration(0, viewModelObEpisodeItems);
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.obOtherEpisodeBinding
                        viewModelObOtherEpisodeBinding = viewModel.getObOtherEpisodeBinding();
                        // read viewModel.obOtherEpisodeItems
                        viewModelObOtherEpisodeItems = viewModel.getObOtherEpisodeItems();
                    }
                    updateRegistration(1, viewModelObOtherEpisodeItems);
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.obSimilarEpisodeBinding
                        viewModelObSimilarEpisodeBinding = viewModel.getObSimilarEpisodeBinding();
                        // read viewModel.obSimilarAdapter
                        viewModelObSimilarAdapter = viewModel.getObSimilarAdapter();
                        // read viewModel.obSimilarEpisodeItems
                        viewModelObSimilarEpisodeItems = viewModel.getObSimilarEpisodeItems();
                    }
                    updateRegistration(2, viewModelObSimilarEpisodeItems);
            }
        }
        // Each view update reuses the mask that guarded its reads, so a view is touched only when
        // the values it takes were refreshed in this pass.
        if ((dirtyFlags & 0x19L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.crvEpisode, viewModelObEpisodeBinding, viewModelObEpisodeItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Only the similar list receives the view model's own adapter; the other two pass null
            // in that position.
            BindingRecyclerViewAdapters.setAdapter(this.similarRecyclerView, viewModelObSimilarEpisodeBinding, viewModelObSimilarEpisodeItems, viewModelObSimilarAdapter, null, null, null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.otherEpisodeRecyclerView, viewModelObOtherEpisodeBinding, viewModelObOtherEpisodeItems, null, null, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The refresh layout gets only a refresh command; its load-more argument is null.
            com.brimeto.base.binding.refreshview.ViewAdapter.refreshListener(this.srl, viewModelRefreshCommand, null);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.stvAddFollow, viewModelObAddFollowCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.stvCatMoreOtherEpisode, viewModelOnAuthorOtherEpisodeCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvCatMore, viewModelOnCatMoreEpisodeCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obEpisodeItems
        flag 1 (0x2L): viewModel.obOtherEpisodeItems
        flag 2 (0x4L): viewModel.obSimilarEpisodeItems
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
