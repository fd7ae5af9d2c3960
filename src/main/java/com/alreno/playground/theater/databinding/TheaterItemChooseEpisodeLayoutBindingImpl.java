/*
 * Keeps one episode cell in step with its ChooseEpisodeItemVM and with the parent model's
 * current-play number. Setting the model, or a change in any of six observables, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock. It re-reads only the observables whose own bit, the model bit or the full-invalidate bit
 * is set, re-registers listeners on them and pushes the values to the views. The root is selected
 * when the parent's current play equals the item's dramaNum, and a click on it runs the model's
 * onItemCommand.
 */
package com.alreno.playground.theater.databinding;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TheaterItemChooseEpisodeLayoutBindingImpl extends TheaterItemChooseEpisodeLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings finds all six views through
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public TheaterItemChooseEpisodeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six view slots: slot 0 is the root FrameLayout, and slots 1 to 5 are the children handed
        // to the super constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TheaterItemChooseEpisodeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 here counts the observables tracked, matching registration ids 0 to 5 used in
        // executeBindings and onFieldChange. The slots are passed as ivLock 3, llLock 2, tvLockTip
        // 4, tvNum 1 and tvVipTag 5.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags mapBindings read from each view. setRootTag then stores this binding on
        // the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        this.tvNum.setTag(null);
        this.llLock.setTag(null);
        this.ivLock.setTag(null);
        this.tvLockTip.setTag(null);
        this.tvVipTag.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them, because 0x80 lies in every mask
                // executeBindings tests (0xe1, 0xc2, 0xc4, 0xc8, 0xd0, 0xc0, 0xc1). One pass
                // therefore refreshes every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. After construction the bits are 0x80 until the first
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only itemViewModel is accepted, and any other id returns false with nothing changed. A
        // value of the wrong type fails the cast with ClassCastException.
        if (BR.itemViewModel == variableId) {
            setItemViewModel((com.alreno.playground.theater.viewmodel.item.ChooseEpisodeItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.ChooseEpisodeItemVM ItemViewModel) {
        this.mItemViewModel = ItemViewModel;
        synchronized(this) {
            // Bit 0x40 lies in every mask, so a new model re-reads all six observables and rebinds
            // every view. notifyPropertyChanged then tells listeners of this binding's own
            // itemViewModel property.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings. Case 0 is
        // obItem, 1 obIsLock, 2 obLockIconVisible, 3 obLockTip, 4 obVipTagVisible and 5 the
        // parent's obCurrentPlay. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelObItem((androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean>) object, fieldId);
            case 1 :
                return onChangeItemViewModelObIsLock((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeItemViewModelObLockIconVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeItemViewModelObLockTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemViewModelObVipTagVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeItemViewModelParentViewModelObCurrentPlay((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelObItem(androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean> ItemViewModelObItem, int fieldId) {
        // ObservableField and ObservableInt report a set() with BR._all. Any other field id is
        // ignored and leads to no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelObIsLock(androidx.databinding.ObservableInt ItemViewModelObIsLock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelObLockIconVisible(androidx.databinding.ObservableInt ItemViewModelObLockIconVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelObLockTip(androidx.databinding.ObservableField<java.lang.String> ItemViewModelObLockTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelObVipTagVisible(androidx.databinding.ObservableInt ItemViewModelObVipTagVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelParentViewModelObCurrentPlay(androidx.databinding.ObservableInt ItemViewModelParentViewModelObCurrentPlay, int fieldId) {
        // Bit 0x20 falls only under mask 0xe1. A change in the parent's current play recomputes
        // the selected state but leaves tvNum's text alone, since 0x20 & 0xc1 is 0.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alreno.playground.theater.viewmodel.item.ChooseEpisodeItemVM itemViewModel = mItemViewModel;
        // Each local starts as null or 0 and is replaced only when its mask matches. Each view is
        // written only under a mask the value's mask contains; for example, tvNum's 0xc1 lies
        // inside the 0xe1 that computes dramaNum. A default therefore never reaches a view whose
        // bit is clear.
        androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean> itemViewModelObItem = null;
        com.alreno.playground.theater.bean.EpisodeInfoBean itemViewModelObItemGet = null;
        androidx.databinding.ObservableInt itemViewModelObIsLock = null;
        int itemViewModelObIsLockGet = 0;
        androidx.databinding.ObservableInt itemViewModelObLockIconVisible = null;
        int itemViewModelObLockIconVisibleGet = 0;
        androidx.databinding.ObservableField<java.lang.String> itemViewModelObLockTip = null;
        java.lang.String itemViewModelObLockTipGet = null;
        androidx.databinding.ObservableInt itemViewModelObVipTagVisible = null;
        int itemViewModelObVipTagVisibleGet = 0;
        androidx.databinding.ObservableInt itemViewModelParentViewModelObCurrentPlay = null;
        int itemViewModelParentViewModelObCurrentPlayGet = 0;
        int itemViewModelObItemDramaNum = 0;
        boolean itemViewModelPlaying = false;
        me.goldze.mvvmhabit.binding.command.BindingCommand itemViewModelOnItemCommand = null;

        // Mask 0xe1 covers full invalidate, the model, current play and obItem. obItem is read
        // under current play as well, because the selected state needs dramaNum whenever the
        // current play changes.
        if ((dirtyFlags & 0xe1L) != 0) {
            if (itemViewModel != null) {
                // read itemViewModel.obItem
                itemViewModelObItem = itemViewModel.getObItem();
            }
            // With no model this registers null. That drops the listener on any earlier obItem, so
            // an old model's observable no longer triggers this binding.
            updateRegistration(0, itemViewModelObItem);
            if (itemViewModelObItem != null) {
                itemViewModelObItemGet = itemViewModelObItem.get();
            }
        }
        // Each observable follows the same pattern: register or unregister at its index, then
        // read. With no model the int stays 0, and setVisibility(0) means View.VISIBLE.
        if ((dirtyFlags & 0xc2L) != 0) {
            if (itemViewModel != null) {
                // read itemViewModel.obIsLock
                itemViewModelObIsLock = itemViewModel.getObIsLock();
            }
            updateRegistration(1, itemViewModelObIsLock);
            if (itemViewModelObIsLock != null) {
                itemViewModelObIsLockGet = itemViewModelObIsLock.get();
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            if (itemViewModel != null) {
                // read itemViewModel.obLockIconVisible
                itemViewModelObLockIconVisible = itemViewModel.getObLockIconVisible();
            }
            updateRegistration(2, itemViewModelObLockIconVisible);
            if (itemViewModelObLockIconVisible != null) {
                itemViewModelObLockIconVisibleGet = itemViewModelObLockIconVisible.get();
            }
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            if (itemViewModel != null) {
                // read itemViewModel.obLockTip
                itemViewModelObLockTip = itemViewModel.getObLockTip();
            }
            updateRegistration(3, itemViewModelObLockTip);
            if (itemViewModelObLockTip != null) {
                itemViewModelObLockTipGet = itemViewModelObLockTip.get();
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            if (itemViewModel != null) {
                // read itemViewModel.obVipTagVisible
                itemViewModelObVipTagVisible = itemViewModel.getObVipTagVisible();
            }
            updateRegistration(4, itemViewModelObVipTagVisible);
            if (itemViewModelObVipTagVisible != null) {
                itemViewModelObVipTagVisibleGet = itemViewModelObVipTagVisible.get();
            }
        }
        // The value is reached through two possible nulls. Without a model or a parent model,
        // current play stays 0 and the registration at index 5 is dropped.
        if ((dirtyFlags & 0xe1L) != 0) {
            if (itemViewModel != null) {
                // read itemViewModel.parentViewModel
                com.alreno.playground.theater.viewmodel.ChooseEpisodeVM itemViewModelParentViewModel = itemViewModel.getParentViewModel();
                if (itemViewModelParentViewModel != null) {
                    // read itemViewModel.parentViewModel.obCurrentPlay
                    itemViewModelParentViewModelObCurrentPlay = itemViewModelParentViewModel.getObCurrentPlay();
                }
            }
            updateRegistration(5, itemViewModelParentViewModelObCurrentPlay);
            if (itemViewModelParentViewModelObCurrentPlay != null) {
                itemViewModelParentViewModelObCurrentPlayGet = itemViewModelParentViewModelObCurrentPlay.get();
            }
        }
        if ((dirtyFlags & 0xe1L) != 0) {
            if (itemViewModelObItemGet != null) {
                // read itemViewModel.obItem.get().dramaNum
                itemViewModelObItemDramaNum = itemViewModelObItemGet.getDramaNum();
            }
        }
        // For example, current play 3 with dramaNum 3 gives true and the root is marked selected,
        // while dramaNum 4 gives false. A missing item leaves dramaNum at 0.
        if ((dirtyFlags & 0xe1L) != 0) {
            // itemViewModel.parentViewModel.obCurrentPlay == itemViewModel.obItem.dramaNum
            itemViewModelPlaying = itemViewModelParentViewModelObCurrentPlayGet == itemViewModelObItemDramaNum;
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            if (itemViewModel != null) {
                // read itemViewModel.onItemCommand
                itemViewModelOnItemCommand = itemViewModel.getOnItemCommand();
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Only bits 0x40 and 0x80 reach this call, so changes in the observables leave the
            // click listener as it is.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, itemViewModelOnItemCommand, false);
        }
        if ((dirtyFlags & 0xe1L) != 0) {
            this.mboundView0.setSelected(itemViewModelPlaying);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // Shows dramaNum as plain digits. With no item the local stays 0 and the text becomes
            // "0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, java.lang.String.valueOf(itemViewModelObItemDramaNum));
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The int goes unchanged to setVisibility, so the observable must hold VISIBLE,
            // INVISIBLE or GONE.
            this.llLock.setVisibility(itemViewModelObIsLockGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.ivLock.setVisibility(itemViewModelObLockIconVisibleGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // A null tip, from a missing model or an empty observable, leaves the text view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLockTip, itemViewModelObLockTipGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.tvVipTag.setVisibility(itemViewModelObVipTagVisibleGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModelObItem
        flag 1 (0x2L): itemViewModelObIsLock
        flag 2 (0x4L): itemViewModelObLockIconVisible
        flag 3 (0x8L): itemViewModelObLockTip
        flag 4 (0x10L): itemViewModelObVipTagVisible
        flag 5 (0x20L): itemViewModelParentViewModelObCurrentPlay
        flag 6 (0x40L): itemViewModel
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
