/*
 * Binds one follow-list row to a FollowItemVM. The avatar image and nickname text come from the
 * bean held in the view model's obItem field, and taps on the row and on the follow button go to
 * the view model's item and cancel-follow commands. Setters and observable callbacks only set bits
 * in mDirtyFlags under a lock and ask for a rebind. executeBindings later takes and clears those
 * bits and refreshes only the views whose bits are set.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;

public class TheaterItemFollowLayoutBindingImpl extends TheaterItemFollowLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TheaterItemFollowLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array holds 4 views found through the layout's binding tags: index 0 is the
        // root ConstraintLayout, 1 the avatar, 2 the nickname and 3 the follow button. No view is
        // looked up by id, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TheaterItemFollowLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which executeBindings fills with
        // updateRegistration(0, obItem).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.coorchice.library.SuperTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Resets the tag that each bound view carried in the layout, now that mapBindings has read
        // it.
        this.avatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.followButton.setTag(null);
        this.nickname.setTag(null);
        // Stores this binding on the root view, so the binding can later be found from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the views are set
        // even if no view model is ever given. They then get null text and null click commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x4 alone is enough: both masks tested in
                // executeBindings (0x7 and 0x6) include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidate-all bit 0x4, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false, so the caller can tell this layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((com.alreno.playground.theater.viewmodel.FollowItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.FollowItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model itself as replaced; both masks in executeBindings
            // include it, so the item, the texts and both click commands are all read again.
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that the viewModel property changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the obItem observable registered in executeBindings; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObItem((androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObItem(androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean> ViewModelObItem, int fieldId) {
        // Only a whole-value notification (BR._all, which ObservableField.set sends) sets bit 0x1
        // and returns true. Other property ids return false, so no rebind follows.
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
        // Takes and zeroes the flags under the lock, so a change that arrives while the views are
        // updating sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelObItemHeadImg = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnCancelFollowCommand = null;
        com.alreno.playground.theater.viewmodel.FollowItemVM viewModel = mViewModel;
        java.lang.String viewModelObItemOrganizeName = null;
        androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean> viewModelObItem = null;
        com.alreno.playground.theater.bean.EpisodeInfoBean viewModelObItemGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnItemCommand = null;

        // Mask 0x7 reads the bean again when obItem fired, when the view model was replaced or
        // when everything was invalidated. Example: obItem.set(bean) sets only 0x1, which passes
        // here but fails the 0x6 tests below, so the click commands are left alone.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.obItem
                    viewModelObItem = viewModel.getObItem();
                }
                // Moves the slot-0 listener onto the current obItem; with a null view model this
                // passes null and leaves nothing registered.
                updateRegistration(0, viewModelObItem);


                if (viewModelObItem != null) {
                    // read viewModel.obItem.get()
                    viewModelObItemGet = viewModelObItem.get();
                }


                // A null view model, obItem or bean leaves headImg and organizeName null, and
                // those nulls are still pushed to the avatar and nickname below.
                if (viewModelObItemGet != null) {
                    // read viewModel.obItem.get().organizeName
                    viewModelObItemOrganizeName = viewModelObItemGet.getOrganizeName();
                    // read viewModel.obItem.get().headImg
                    viewModelObItemHeadImg = viewModelObItemGet.getHeadImg();
                }
        }
        // The commands depend only on the view model, so mask 0x6 skips them when only obItem
        // changed.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onItemCommand
                    viewModelOnItemCommand = viewModel.getOnItemCommand();
                    // read viewModel.onCancelFollowCommand
                    viewModelOnCancelFollowCommand = viewModel.getOnCancelFollowCommand();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rootLayout, viewModelOnItemCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.followButton, viewModelOnCancelFollowCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes 0 where the player-control item passes its default avatar resource id.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter2.setImageUri(this.avatar, viewModelObItemHeadImg, 0, 20f, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, viewModelObItemOrganizeName);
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
