/*
 * Keeps one watch-record list row in step with a WatchRecordItemVM. Setting the view model, a
 * change in its obItem or obVipTagVisible observable, or invalidateAll each ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock and refreshes only the view groups whose mask the bits hit. Cover, name and the two
 * formatted counts come from obItem, the tag's visibility comes from obVipTagVisible, and the row
 * click comes from onItemCommand. The observables are registered again on each pass, so later
 * set() calls on them reach onFieldChange.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;
import com.alreno.playground.theater.bean.EpisodeInfoBean;

public class TheaterItemWatchRecordLayoutBindingImpl extends TheaterItemWatchRecordLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no bound expression get fixed slots 6 and 7 in the bindings
        // array, after the bound slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_watched_label, 6);
        sViewsWithIds.put(R.id.tv_updated_label, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TheaterItemWatchRecordLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 is the root, slots 1 to 5 are the bound views, and slots 6 and 7 are
        // the id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TheaterItemWatchRecordLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding can watch: local id 0 for obItem and 1
        // for obVipTagVisible, matching the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag of each bound view now that mapBindings has placed it; the id-only views
        // in slots 6 and 7 are not touched.
        this.ivCover.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvVipTag.setTag(null);
        this.tvName.setTag(null);
        this.tvPublishCount.setTag(null);
        this.tvDramaNum.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll comes last so the first
        // pass finds every view field assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) alone is enough for a full pass: 0x8 & 0xd, 0x8 & 0xe and 0x8 & 0xc
                // are all non-zero, so every view group is rebound. Assigning instead of OR-ing
                // drops other pending bits, which that pass covers anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, for example after setItemViewModel and before
            // executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.itemViewModel is accepted. Any other id leaves the binding unchanged and returns false. A
        // value of the wrong type throws ClassCastException at the cast.
        if (BR.itemViewModel == variableId) {
            setItemViewModel((com.alreno.playground.theater.viewmodel.item.WatchRecordItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.WatchRecordItemVM ItemViewModel) {
        // Bit 0x4 hits all three masks (0xd, 0xe, 0xc), so a new view model rereads obItem,
        // obVipTagVisible and onItemCommand and moves the observable registrations to the new
        // model's fields.
        this.itemViewModel = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, so each case's cast matches the
        // observable registered under that id. Returning true makes the base class request a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModelObItem((ObservableField<EpisodeInfoBean>) object, fieldId);
            case 1 :
                return onChangeItemViewModelObVipTagVisible((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModelObItem(ObservableField<EpisodeInfoBean> ItemViewModelObItem, int fieldId) {
        // Only a change reported as BR._all marks bit 0. Any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModelObVipTagVisible(ObservableInt ItemViewModelObVipTagVisible, int fieldId) {
        // Only a change reported as BR._all marks bit 1.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and reset together under the lock, so a change reported while the views
        // are being updated sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxObItemVipTagVisible = 0;
        java.lang.String javaLangStringFormatTvDramaNumAndroidResourcesTheaterEpisodeNumItemViewModelObItemGetDramaNum = null;
        java.lang.String javaLangStringFormatTvPublishCountAndroidResourcesTheaterEpisodeNum2ItemViewModelObItemGetPublishCount = null;
        int androidxDatabindingViewDataBindingSafeUnboxObItemPublishCount = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand itemViewModelOnItemCommand = null;
        java.lang.String itemViewModelObItemCoverUrl = null;
        java.lang.String itemViewModelObItemName = null;
        androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean> itemViewModelObItem = null;
        com.alreno.playground.theater.bean.EpisodeInfoBean itemViewModelObItemGet = null;
        androidx.databinding.ObservableInt obVipTagVisible = null;
        // Read once into a local, so the whole pass uses one view model even if setItemViewModel
        // runs meanwhile.
        com.alreno.playground.theater.viewmodel.item.WatchRecordItemVM itemViewModel = this.itemViewModel;
        int androidxDatabindingViewDataBindingSafeUnboxItemViewModelObItemDramaNum = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is bits 0, 2 and 3: obItem changed, a new view model, or a full
            // invalidation. Example: an obItem set() leaves dirtyFlags at 0x1, and 0x1 & 0xd is 1,
            // so this block runs while the 0xe and 0xc blocks are skipped.
            if ((dirtyFlags & 0xdL) != 0) {
                        if (itemViewModel != null) {
                            // read itemViewModel.obItem
                            itemViewModelObItem = itemViewModel.getObItem();
                        }
                        // Registering even a null observable drops the listener on the previous
                        // model's obItem, so a replaced view model no longer triggers this row.
                        updateRegistration(0, itemViewModelObItem);


                        if (itemViewModelObItem != null) {
                            // read itemViewModel.obItem.get()
                            itemViewModelObItemGet = itemViewModelObItem.get();
                        }


                // With no view model or an empty obItem, the cover and name stay null and both
                // counts stay 0. The formatting below still runs, so each string template then
                // receives 0. String.format uses the default locale.
                if (itemViewModelObItemGet != null) {
                    // read itemViewModel.obItem.get().thumb
                    itemViewModelObItemCoverUrl = itemViewModelObItemGet.getThumb();
                    // read itemViewModel.obItem.get().dramaNum
                    androidxDatabindingViewDataBindingSafeUnboxItemViewModelObItemDramaNum = itemViewModelObItemGet.getDramaNum();
                    // read itemViewModel.obItem.get().publishCount
                    androidxDatabindingViewDataBindingSafeUnboxObItemPublishCount = itemViewModelObItemGet.getPublishCount();
                    // read itemViewModel.obItem.get().name
                    itemViewModelObItemName = itemViewModelObItemGet.getName();
                }


                        // read String.format(tvDramaNum.getResources().getString(R.string.theater_episode_num), itemViewModel.obItem.get().dramaNum)
                        javaLangStringFormatTvDramaNumAndroidResourcesTheaterEpisodeNumItemViewModelObItemGetDramaNum = java.lang.String.format(tvDramaNum.getResources().getString(R.string.theater_episode_num), androidxDatabindingViewDataBindingSafeUnboxItemViewModelObItemDramaNum);


                        // read String.format(tvPublishCount.getResources().getString(R.string.theater_episode_num2), itemViewModel.obItem.get().publishCount)
                        javaLangStringFormatTvPublishCountAndroidResourcesTheaterEpisodeNum2ItemViewModelObItemGetPublishCount = java.lang.String.format(tvPublishCount.getResources().getString(R.string.theater_episode_num2), androidxDatabindingViewDataBindingSafeUnboxObItemPublishCount);
            }
            // Mask 0xe is bits 1, 2 and 3, so a visibility change alone (0x2) refreshes only the
            // tag.
            if ((dirtyFlags & 0xeL) != 0) {
                        if (itemViewModel != null) {
                            // read itemViewModel.obVipTagVisible
                            obVipTagVisible = itemViewModel.getObVipTagVisible();
                        }
                        updateRegistration(1, obVipTagVisible);


                // Without an observable the value stays 0, which is View.VISIBLE, so a row with no
                // view model shows the tag. The int goes straight to setVisibility and must be one
                // of its constants.
                if (obVipTagVisible != null) {
                    // read itemViewModel.obVipTagVisible.get()
                    androidxDatabindingViewDataBindingSafeUnboxObItemVipTagVisible = obVipTagVisible.get();
                }
            }
            // Mask 0xc is bits 2 and 3: the click command is read again only for a new view model
            // or a full invalidation, not for observable changes.
            if ((dirtyFlags & 0xcL) != 0) {


                    if (itemViewModel != null) {
                        // read itemViewModel.onItemCommand
                        itemViewModelOnItemCommand = itemViewModel.getOnItemCommand();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Views are written in the same three mask groups as the reads above. A group skipped
            // there is never written here with its null or zero defaults.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter2.setImageUri(this.ivCover, itemViewModelObItemCoverUrl, com.alreno.playground.theater.R.mipmap.theater_placeholder, 10.0f, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDramaNum, javaLangStringFormatTvDramaNumAndroidResourcesTheaterEpisodeNumItemViewModelObItemGetDramaNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemViewModelObItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPublishCount, javaLangStringFormatTvPublishCountAndroidResourcesTheaterEpisodeNum2ItemViewModelObItemGetPublishCount);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.tvVipTag.setVisibility(androidxDatabindingViewDataBindingSafeUnboxObItemVipTagVisible);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With no view model the command passed here is null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.rootLayout, itemViewModelOnItemCommand, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemViewModel.obItem
        flag 1 (0x2L): itemViewModel.obVipTagVisible
        flag 2 (0x4L): itemViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
