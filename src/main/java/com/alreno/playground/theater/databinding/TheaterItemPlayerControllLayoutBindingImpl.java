/*
 * Drives the player-control overlay from a PlayControlItemVM. Six observables feed the author and
 * follow-button visibility, the praise count and icon, the pursue visibility, and the episode bean
 * behind the avatar, name and recommendation text. Six click commands are wired to the author,
 * follow, praise, pursue, share and recommendation views. Each observable owns one bit of
 * mDirtyFlags, while 0x40 marks a new view model and 0x80 a full invalidation. executeBindings
 * takes those bits and updates only the views whose sources changed.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;

public class TheaterItemPlayerControllLayoutBindingImpl extends TheaterItemPlayerControllLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The video container and seek bar are located by id and stored at slots 9 and 10. The
        // other nine views are found by binding tag and fill slots 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_video_container, 9);
        sViewsWithIds.put(R.id.sb, 10);
    }
    // views
    @NonNull
    private final com.coorchice.library.SuperTextView authorView;
    @NonNull
    private final android.widget.ImageView addFollowImage;

    public TheaterItemPlayerControllLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots are: 0 root, 1 recommendation text, 2 name, 3 share, 4 pursue, 5 praise, 6
        // avatar, 7 author view, 8 follow image, 9 video container, 10 seek bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TheaterItemPlayerControllLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, one for each local field id handled in onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on the views found by tag; the views at slots 9 and 10 were found
        // by id.
        this.rootLayout.setTag(null);
        this.authorView = (com.coorchice.library.SuperTextView) bindings[7];
        this.authorView.setTag(null);
        this.addFollowImage = (android.widget.ImageView) bindings[8];
        this.addFollowImage.setTag(null);
        this.praiseText.setTag(null);
        this.pursueWatchText.setTag(null);
        this.shareText.setTag(null);
        this.recommendDescText.setTag(null);
        this.nameText.setTag(null);
        this.avatarImage.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so visibility, text and click listeners are set even
        // before a view model arrives. With no view model, the three visibility values stay 0,
        // which is View.VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone is enough, because every mask tested in executeBindings includes it.
                mDirtyFlags = 0x80L;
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
            setViewModel((com.alreno.playground.theater.viewmodel.item.PlayControlItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.PlayControlItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every mask in executeBindings, so a new view model reads all six
            // observables and all six commands again.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 5 match the updateRegistration slots in executeBindings and bits 0x1 to 0x20 of
        // mDirtyFlags.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObAuthorVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelObPraiseCnt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelObPraiseDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeViewModelObItem((androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean>) object, fieldId);
            case 4 :
                return onChangeViewModelObPursueWatchVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelObAddFollowVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObAuthorVisible(androidx.databinding.ObservableInt ViewModelObAuthorVisible, int fieldId) {
        // Only whole-value notifications (BR._all) count. This handler and the five below each OR
        // in their own bit (0x1 up to 0x20) and return true so that a rebind is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObPraiseCnt(androidx.databinding.ObservableField<java.lang.String> ViewModelObPraiseCnt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObPraiseDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelObPraiseDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObItem(androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean> ViewModelObItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObPursueWatchVisible(androidx.databinding.ObservableInt ViewModelObPursueWatchVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObAddFollowVisible(androidx.databinding.ObservableInt ViewModelObAddFollowVisible, int fieldId) {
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
        // Snapshot and clear under the lock; bits set during the pass lead to a further rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelObPraiseDrawableGet = null;
        int viewModelObPursueWatchVisibleGet = 0;
        java.lang.String viewModelObItemHeadImg = null;
        int viewModelObItemDramaNum = 0;
        int viewModelObAuthorVisibleGet = 0;
        int viewModelObAddFollowVisibleGet = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnShareCommand = null;
        com.alreno.playground.theater.viewmodel.item.PlayControlItemVM viewModel = this.viewModel;
        androidx.databinding.ObservableInt viewModelObPursueWatchVisible = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnGoOwnerCommand = null;
        java.lang.String viewModelObItemName = null;
        androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean> viewModelObItem = null;
        androidx.databinding.ObservableInt viewModelObAuthorVisible = null;
        java.lang.String viewModelObPraiseCntGet = null;
        androidx.databinding.ObservableInt viewModelObAddFollowVisible = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnChooseEpisodeViewCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnAddFollowCommand = null;
        int mipmapTheaterDefaultAvatar2 = 0;
        com.alreno.playground.theater.bean.EpisodeInfoBean viewModelObItemGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelObPraiseCnt = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnPursueWatchCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnLikeCommand = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelObPraiseDrawable = null;

        // 0xff covers all eight flag bits. Each source's mask below is 0xc0 plus its own bit, so a
        // source is read again when it fired, when the view model was replaced, or on full
        // invalidation.
        if ((dirtyFlags & 0xffL) != 0) {


            // Commands come straight from the view model, so only 0x40 and 0x80 matter; they stay
            // null when the view model is null.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onShareCommand
                        viewModelOnShareCommand = viewModel.getOnShareCommand();
                        // read viewModel.onLikeCommand
                        viewModelOnLikeCommand = viewModel.getOnLikeCommand();
                        // read viewModel.onChooseEpisodeViewCommand
                        viewModelOnChooseEpisodeViewCommand = viewModel.getOnChooseEpisodeViewCommand();
                        // read viewModel.onPursueWatchCommand
                        viewModelOnPursueWatchCommand = viewModel.getOnPursueWatchCommand();
                        // read viewModel.onGoOwnerCommand
                        viewModelOnGoOwnerCommand = viewModel.getOnGoOwnerCommand();
                        // read viewModel.onAddFollowCommand
                        viewModelOnAddFollowCommand = viewModel.getOnAddFollowCommand();
                    }
            }
            // Example: obAuthorVisible.set(View.GONE) sets only 0x1. 0x1 & 0xc1 is nonzero here,
            // but every other mask test in this method fails, so only the author view's visibility
            // changes.
            if ((dirtyFlags & 0xc1L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.obAuthorVisible
                        viewModelObAuthorVisible = viewModel.getObAuthorVisible();
                    }
                    // Moves slot 0 onto the current observable, so an observable from a replaced
                    // view model no longer triggers this binding.
                    updateRegistration(0, viewModelObAuthorVisible);


                    if (viewModelObAuthorVisible != null) {
                        // read viewModel.obAuthorVisible.get()
                        viewModelObAuthorVisibleGet = viewModelObAuthorVisible.get();
                    }
            }
            // The praise text and praise drawable have separate bits, so a new count does not
            // reset the top drawable, and the reverse.
            if ((dirtyFlags & 0xc2L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.obPraiseCnt
                        viewModelObPraiseCnt = viewModel.getObPraiseCnt();
                    }
                    updateRegistration(1, viewModelObPraiseCnt);


                    if (viewModelObPraiseCnt != null) {
                        // read viewModel.obPraiseCnt.get()
                        viewModelObPraiseCntGet = viewModelObPraiseCnt.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.obPraiseDrawable
                        viewModelObPraiseDrawable = viewModel.getObPraiseDrawable();
                    }
                    updateRegistration(2, viewModelObPraiseDrawable);


                    if (viewModelObPraiseDrawable != null) {
                        // read viewModel.obPraiseDrawable.get()
                        viewModelObPraiseDrawableGet = viewModelObPraiseDrawable.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // The default avatar resource is used only by the avatar call, which runs
                    // under this same 0xc8 mask.
                    mipmapTheaterDefaultAvatar2 = R.mipmap.theater_default_avatar2;

                    if (viewModel != null) {
                        // read viewModel.obItem
                        viewModelObItem = viewModel.getObItem();
                    }
                    updateRegistration(3, viewModelObItem);


                    if (viewModelObItem != null) {
                        // read viewModel.obItem.get()
                        viewModelObItemGet = viewModelObItem.get();
                    }


                    // A null bean leaves the name null and dramaNum 0, and these values are still
                    // pushed to the avatar, the name and the formatted recommendation text.
                    if (viewModelObItemGet != null) {
                        // read viewModel.obItem.get().name
                        viewModelObItemName = viewModelObItemGet.getName();
                        // read viewModel.obItem.get().headImg
                        viewModelObItemHeadImg = viewModelObItemGet.getHeadImg();
                        // read viewModel.obItem.get().dramaNum
                        viewModelObItemDramaNum = viewModelObItemGet.getDramaNum();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.obPursueWatchVisible
                        viewModelObPursueWatchVisible = viewModel.getObPursueWatchVisible();
                    }
                    updateRegistration(4, viewModelObPursueWatchVisible);


                    if (viewModelObPursueWatchVisible != null) {
                        // read viewModel.obPursueWatchVisible.get()
                        viewModelObPursueWatchVisibleGet = viewModelObPursueWatchVisible.get();
                    }
            }
            // Bit 0x20 alone reads only the follow-image visibility; the 0xe0 test below then
            // applies it.
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.obAddFollowVisible
                        viewModelObAddFollowVisible = viewModel.getObAddFollowVisible();
                    }
                    updateRegistration(5, viewModelObAddFollowVisible);


                    if (viewModelObAddFollowVisible != null) {
                        // read viewModel.obAddFollowVisible.get()
                        viewModelObAddFollowVisibleGet = viewModelObAddFollowVisible.get();
                    }
            }
        }
        // Each tapped view gets its command, or null when there is no view model.
        if ((dirtyFlags & 0xc0L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.authorView, viewModelOnGoOwnerCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.addFollowImage, viewModelOnAddFollowCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.praiseText, viewModelOnLikeCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.pursueWatchText, viewModelOnPursueWatchCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.shareText, viewModelOnShareCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.recommendDescText, viewModelOnChooseEpisodeViewCommand, false);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The ObservableInt value goes straight to setVisibility, so the view model has to
            // hold a View visibility constant there.
            this.authorView.setVisibility(viewModelObAuthorVisibleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.addFollowImage.setVisibility(viewModelObAddFollowVisibleGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Runs before setText under a different mask; the two calls on praiseText do not
            // depend on each other.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.praiseText, viewModelObPraiseDrawableGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.praiseText, viewModelObPraiseCntGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.pursueWatchText.setVisibility(viewModelObPursueWatchVisibleGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter2.setImageUri(this.avatarImage, viewModelObItemHeadImg, mipmapTheaterDefaultAvatar2, 22f, null, null, null, null);
            // Formats the recommendation string with the bean's name and then its drama count,
            // looking up the resource on each pass that matches 0xc8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recommendDescText, java.lang.String.format(this.recommendDescText.getResources().getString(R.string.theater_recommend_desc_format), viewModelObItemName, viewModelObItemDramaNum));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelObItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obAuthorVisible
        flag 1 (0x2L): viewModel.obPraiseCnt
        flag 2 (0x4L): viewModel.obPraiseDrawable
        flag 3 (0x8L): viewModel.obItem
        flag 4 (0x10L): viewModel.obPursueWatchVisible
        flag 5 (0x20L): viewModel.obAddFollowVisible
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
