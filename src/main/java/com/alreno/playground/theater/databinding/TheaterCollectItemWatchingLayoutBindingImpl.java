/*
 * Binds a PursueWatchItemVM into a drama row. The name, the formatted episode count and the cover
 * image come from the item held in obItem, and the VIP tag's visibility comes from
 * obVipTagVisible. Two click commands go to the row and to the more button. executeBindings
 * registers obItem as local field 0 and obVipTagVisible as field 1, so their changes come back
 * through onFieldChange, set a dirty bit and trigger another pass. setViewModel and invalidateAll
 * also only set bits, and each pass recomputes only the groups whose mask matches.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;

/**
 * Binds PursueWatchItemVM: name, episode count and cover of obItem (local field 0), the VIP tag's
 * visibility from obVipTagVisible (local field 1), a click on the row runs onItemClickCommand and
 * one on the more button onMoreCommand. Dirty bits: 0x1 obItem, 0x2 obVipTagVisible, 0x4
 * viewModel, 0x8 full refresh.
 */
public class TheaterCollectItemWatchingLayoutBindingImpl extends TheaterCollectItemWatchingLayoutBinding  {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TheaterCollectItemWatchingLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With sViewsWithIds null, all six views are found through their binding tags, which the
        // constructor then clears.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TheaterCollectItemWatchingLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two observable slots used by updateRegistration. Slot 5 is the more
        // button, 1 the cover, 2 the VIP tag, 4 the episode count and 3 the name.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (com.coorchice.library.SuperTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.ivMore.setTag(null);
        this.ivTheaterCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stvVipTag.setTag(null);
        this.tvPublishCount.setTag(null);
        this.tvTheaterName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside every mask used (0xf, 0xd, 0xe, 0xc), so the first pass reads and
                // binds everything.
                mDirtyFlags = 0x8L;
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
            setViewModel((com.alreno.playground.theater.viewmodel.item.PursueWatchItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.PursueWatchItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in 0xd, 0xe and 0xc, so a new view model rereads both observables,
            // re-registers them and rebinds both commands.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration. Any other id returns false, which
        // means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObItem((androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean>) object, fieldId);
            case 1 :
                return onChangeViewModelObVipTagVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObItem(androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean> ViewModelObItem, int fieldId) {
        // Only BR._all, the id that set() on an ObservableField or ObservableInt reports, marks
        // the field dirty. Any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObVipTagVisible(androidx.databinding.ObservableInt ViewModelObVipTagVisible, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelObItemThumb = null;
        java.lang.String viewModelObItemName = null;
        int viewModelObItemPublishCount = 0;
        java.lang.String javaLangStringFormatTvPublishCountAndroidResourcesTheaterEpisodeNum2ViewModelObItemPublishCount = null;
        com.alreno.playground.theater.bean.EpisodeInfoBean viewModelObItemGet = null;
        androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean> viewModelObItem = null;
        int viewModelObVipTagVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelObVipTagVisible = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnItemClickCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnMoreCommand = null;
        com.alreno.playground.theater.viewmodel.item.PursueWatchItemVM viewModel = mViewModel;

        // 0xf covers every bit, so any pending change enters this block, and the inner masks pick
        // the work.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd means obItem, view model or full refresh. For example, a change in obItem
                // alone (0x1) rereads the text and thumbnail but not the VIP visibility, since 0x1
                // & 0xe is 0.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.obItem
                            viewModelObItem = viewModel.getObItem();
                        }
                        // Registering the current instance, or null, drops the listener on any
                        // previous ObservableField, so a replaced view model's obItem no longer
                        // triggers this row.
                        updateRegistration(0, viewModelObItem);


                        if (viewModelObItem != null) {
                            // read viewModel.obItem.get()
                            viewModelObItemGet = viewModelObItem.get();
                        }


                        // If the view model, obItem or its value is null, thumb and name stay null
                        // and publishCount stays 0. The count text is then still formatted, with
                        // 0.
                        if (viewModelObItemGet != null) {
                            // read viewModel.obItem.get().thumb
                            viewModelObItemThumb = viewModelObItemGet.getThumb();
                            // read viewModel.obItem.get().name
                            viewModelObItemName = viewModelObItemGet.getName();
                            // read viewModel.obItem.get().publishCount
                            viewModelObItemPublishCount = viewModelObItemGet.getPublishCount();
                        }


                        // read String.format(tvPublishCount.getResources().getString(R.string.theater_episode_num2), viewModel.obItem.get().publishCount)
                        javaLangStringFormatTvPublishCountAndroidResourcesTheaterEpisodeNum2ViewModelObItemPublishCount = java.lang.String.format(tvPublishCount.getResources().getString(com.alreno.playground.theater.R.string.theater_episode_num2), viewModelObItemPublishCount);
                }
                // 0xe means VIP observable, view model or full refresh. A null view model or
                // observable leaves the value 0, which equals View.VISIBLE.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.obVipTagVisible
                            viewModelObVipTagVisible = viewModel.getObVipTagVisible();
                        }
                        // Registering the current instance, or null, replaces any earlier
                        // registration, the same as for obItem.
                        updateRegistration(1, viewModelObVipTagVisible);


                        if (viewModelObVipTagVisible != null) {
                            // read viewModel.obVipTagVisible.get()
                            viewModelObVipTagVisibleGet = viewModelObVipTagVisible.get();
                        }
                }
                // 0xc means the commands are reread only for a view model change or a full
                // refresh, because neither observable carries them.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.onItemClickCommand
                            viewModelOnItemClickCommand = viewModel.getOnItemClickCommand();
                            // read viewModel.onMoreCommand
                            viewModelOnMoreCommand = viewModel.getOnMoreCommand();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // Both views get their commands in the same pass, so a new view model rebinds the row
            // click and the more button together.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivMore, viewModelOnMoreCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelOnItemClickCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Cover, count and name are rewritten together whenever bit 0x1, 0x4 or 0x8 is set,
            // even if only one of them changed.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter2.setImageUri(this.ivTheaterCover, viewModelObItemThumb, com.alreno.playground.theater.R.mipmap.theater_placeholder, 5f, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPublishCount, javaLangStringFormatTvPublishCountAndroidResourcesTheaterEpisodeNum2ViewModelObItemPublishCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTheaterName, viewModelObItemName);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The int from obVipTagVisible goes straight to setVisibility; for example View.GONE
            // (8) hides the tag and frees its space.
            this.stvVipTag.setVisibility(viewModelObVipTagVisibleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obItem
        flag 1 (0x2L): viewModel.obVipTagVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
