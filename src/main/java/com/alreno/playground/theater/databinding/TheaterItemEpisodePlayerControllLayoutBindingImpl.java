/*
 * Binds the episode player control layout to a PlayControlItemVM. It holds the layout's views and
 * three included lock layouts, watches the view model's observables, and pushes their values into
 * visibility, images, text and click commands. Changes arrive through setViewModel, invalidateAll
 * or onFieldChange, each of which sets bits in mDirtyFlags under the object lock and asks for a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose bits
 * are set. Bit 11 (new view model) and bit 12 (full invalidation) are part of every mask it tests,
 * so either one refreshes every view.
 */
package com.alreno.playground.theater.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;
import com.alreno.playground.theater.bean.EpisodeBaseInfoBean;
import com.alreno.playground.theater.bean.EpisodeInfoBean;
import com.alreno.playground.theater.viewmodel.PlayListVM;
import com.alreno.playground.theater.viewmodel.item.PlayControlItemVM;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter2;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class TheaterItemEpisodePlayerControllLayoutBindingImpl extends TheaterItemEpisodePlayerControllLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Layouts included under the root at index 0 go, in the order their names are listed, into
        // slots 12, 13 and 14 of the 19-slot bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"theater_in_vip_first_buy_layout", "theater_in_recharge_vip_locked", "theater_in_recharge_vip_power_locked"},
            new int[] {12, 13, 14},
            new int[] {com.alreno.playground.theater.R.layout.theater_in_vip_first_buy_layout, com.alreno.playground.theater.R.layout.theater_in_recharge_vip_locked, com.alreno.playground.theater.R.layout.theater_in_recharge_vip_power_locked});
        // Views that have ids but no bound values get fixed slots 15 to 18, so the constructor can
        // pass them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alreno.playground.theater.R.id.fl_video_container, 15);
        sViewsWithIds.put(com.alreno.playground.theater.R.id.tv_play_time, 16);
        sViewsWithIds.put(com.alreno.playground.theater.R.id.sb, 17);
        sViewsWithIds.put(com.alreno.playground.theater.R.id.tv_duration, 18);
    }
    // views
    @NonNull
    private final com.coorchice.library.SuperTextView authorView;

    public TheaterItemEpisodePlayerControllLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 19-element array with views at their
        // slot indexes, using the two tables above. The private constructor then casts each slot
        // to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private TheaterItemEpisodePlayerControllLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observer slots, matching the localFieldId values 0 to 10 handled in
        // onFieldChange.
        super(bindingComponent, root, 11
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[15]
            , (com.alreno.playground.theater.databinding.TheaterInVipFirstBuyLayoutBinding) bindings[12]
            , (com.alreno.playground.theater.databinding.TheaterInRechargeVipLockedBinding) bindings[13]
            , (com.alreno.playground.theater.databinding.TheaterInRechargeVipPowerLockedBinding) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ViewSwitcher) bindings[9]
            );
        // Tags on bound views are cleared once mapping is done. setContainedBinding makes this
        // binding the container of each included binding.
        this.rootView.setTag(null);
        setContainedBinding(this.inLock);
        setContainedBinding(this.inVipLock2);
        setContainedBinding(this.inVipLock3);
        this.addFollowView.setTag(null);
        this.coverView.setTag(null);
        this.avatarView.setTag(null);
        // authorView at slot 7 is kept only in this class; the superclass constructor does not
        // receive it.
        this.authorView = (com.coorchice.library.SuperTextView) bindings[7];
        this.authorView.setTag(null);
        this.tvEpisodeDesc.setTag(null);
        this.durationView.setTag(null);
        this.praiseView.setTag(null);
        this.pursueWatchView.setTag(null);
        this.shareView.setTag(null);
        this.tvTitle.setTag(null);
        this.vs.setTag(null);
        // Attaches this binding to the root view, then invalidateAll schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops earlier bits without loss, because 0x1000 is
                // inside every mask executeBindings tests. For example, 0x1000 & 0x1802 is
                // non-zero, so every view is refreshed.
                mDirtyFlags = 0x1000L;
        }
        // The included bindings are invalidated too, so they run a full pass of their own when
        // executeBindingsOn reaches them.
        inLock.invalidateAll();
        inVipLock2.invalidateAll();
        inVipLock3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding has dirty bits or any included binding reports
        // pending work; the checks stop at the first hit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inLock.hasPendingBindings()) {
            return true;
        }
        if (inVipLock2.hasPendingBindings()) {
            return true;
        }
        if (inVipLock3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false and changes nothing.
        // A non-null value that is not a PlayControlItemVM makes the cast throw
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((PlayControlItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlayControlItemVM ViewModel) {
        // Bit 11 (0x800) is in every mask of executeBindings, so a new view model, null included,
        // re-reads every observable and rebinds every command.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding is given the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        inLock.setLifecycleOwner(lifecycleOwner);
        inVipLock2.setLifecycleOwner(lifecycleOwner);
        inVipLock3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings. A true
        // return means a dirty bit was set and a rebind is needed; false means the change is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeInVipLock3((com.alreno.playground.theater.databinding.TheaterInRechargeVipPowerLockedBinding) object, fieldId);
            case 1 :
                return onChangeViewModelObAuthorVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelParentViewModelObPursueWatchVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeInLock((com.alreno.playground.theater.databinding.TheaterInVipFirstBuyLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelObItem((androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean>) object, fieldId);
            case 5 :
                return onChangeViewModelObCoverVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelObAddFollowVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeViewModelObWhichBottom((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelObPraiseCnt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelObPraiseDrawable((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 10 :
                return onChangeInVipLock2((com.alreno.playground.theater.databinding.TheaterInRechargeVipLockedBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Slots 0, 3 and 10 belong to included bindings. Their bits 0x1, 0x8 and 0x400 fall outside
     * every mask in executeBindings, so on their own they only lead to a pass that ends by
     * flushing the included bindings.
     */
    private boolean onChangeInVipLock3(com.alreno.playground.theater.databinding.TheaterInRechargeVipPowerLockedBinding InVipLock3, int fieldId) {
        // Only whole-object notifications count. ObservableInt and ObservableField send BR._all
        // when their value is set, so each set marks the matching bit here and in the handlers
        // below.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) drives only authorView's visibility.
     */
    private boolean onChangeViewModelObAuthorVisible(androidx.databinding.ObservableInt ViewModelObAuthorVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) is set by the pursue-watch observable reached through the parent view model, and
     * it drives pursueWatchView's visibility.
     */
    private boolean onChangeViewModelParentViewModelObPursueWatchVisible(androidx.databinding.ObservableInt ViewModelParentViewModelObPursueWatchVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInLock(com.alreno.playground.theater.databinding.TheaterInVipFirstBuyLayoutBinding InVipFirstBuy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) is set when the item is replaced, and it reloads the cover thumbnail. Changes
     * inside the same item object do not notify this slot.
     */
    private boolean onChangeViewModelObItem(androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean> ViewModelObItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObCoverVisible(androidx.databinding.ObservableInt ViewModelObCoverVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObAddFollowVisible(androidx.databinding.ObservableInt ViewModelObAddFollowVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 (0x80) drives which child the view switcher shows.
     */
    private boolean onChangeViewModelObWhichBottom(androidx.databinding.ObservableInt ViewModelObWhichBottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObPraiseCnt(androidx.databinding.ObservableField<java.lang.String> ViewModelObPraiseCnt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObPraiseDrawable(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelObPraiseDrawable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInVipLock2(com.alreno.playground.theater.databinding.TheaterInRechargeVipLockedBinding InVipLock2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so bits set by another thread during
            // this pass are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayControlItemVM viewModel = mViewModel;
        // placeholder shown while the author's avatar loads
        int avatarPlaceholderRes = ((dirtyFlags & 0x1800L) != 0) ? R.mipmap.theater_default_avatar2 : 0;
        // Every local starts at null or 0, so a missing view model or observable binds defaults. A
        // visibility of 0 equals View.VISIBLE, and images and text receive null.
        ObservableInt viewModelObAuthorVisible = null;
        int viewModelObAuthorVisibleGet = 0;
        EpisodeBaseInfoBean viewModelVideoInfo = null;
        String viewModelVideoInfoHeadImg = null;
        BindingCommand viewModelOnBackClickCommand = null;
        BindingCommand viewModelOnLikeCommand = null;
        BindingCommand viewModelOnChooseEpisodeCommand = null;
        BindingCommand viewModelOnGoOwnerCommand = null;
        BindingCommand viewModelOnShareCommand = null;
        BindingCommand viewModelOnPursueWatchCommand = null;
        BindingCommand viewModelOnAddFollowCommand = null;
        PlayListVM viewModelParentViewModel = null;
        ObservableInt viewModelParentViewModelObPursueWatchVisible = null;
        int viewModelParentViewModelObPursueWatchVisibleGet = 0;
        ObservableField<EpisodeInfoBean> viewModelObItem = null;
        EpisodeInfoBean viewModelObItemGet = null;
        String viewModelObItemGetThumb = null;
        ObservableInt viewModelObCoverVisible = null;
        int viewModelObCoverVisibleGet = 0;
        ObservableInt viewModelObAddFollowVisible = null;
        int viewModelObAddFollowVisibleGet = 0;
        ObservableInt viewModelObWhichBottom = null;
        int viewModelObWhichBottomGet = 0;
        ObservableField<String> viewModelObPraiseCnt = null;
        String viewModelObPraiseCntGet = null;
        ObservableField<Drawable> viewModelObPraiseDrawable = null;
        Drawable viewModelObPraiseDrawableGet = null;

        // 0x1bf6 is the union of the masks below (bits 1, 2, 4 to 9, 11 and 12). A pass caused
        // only by bits 0, 3 or 10 skips all reads.
        if ((dirtyFlags & 0x1bf6L) != 0) {
            // Each mask is one observable's bit plus 0x1800. For example, 0x1802 is bit 1 for the
            // author visibility plus bits 11 and 12, so the block runs when its own value changed
            // or when the view model was replaced or invalidated.
            if ((dirtyFlags & 0x1802L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ob_author_visible
                    viewModelObAuthorVisible = viewModel.getObAuthorVisible();
                }
                // updateRegistration moves the slot-1 listener to the current observable, or drops
                // it when the observable is null. Later sets on that observable then reach
                // onFieldChange with localFieldId 1.
                updateRegistration(1, viewModelObAuthorVisible);

                if (viewModelObAuthorVisible != null) {
                    // read viewModel.ob_author_visible.get()
                    viewModelObAuthorVisibleGet = viewModelObAuthorVisible.get();
                }
            }
            // Commands and videoInfo are read only when bit 11 or 12 is set. They are not
            // observed, so replacing them on the same view model does not rebind the views.
            if ((dirtyFlags & 0x1800L) != 0) {
                if (viewModel != null) {
                    viewModelOnBackClickCommand = viewModel.getOnBackClickCommand();
                    viewModelOnLikeCommand = viewModel.getOnLikeCommand();
                    viewModelOnChooseEpisodeCommand = viewModel.getOnChooseEpisodeCommand();
                    viewModelOnGoOwnerCommand = viewModel.getOnGoOwnerCommand();
                    // read viewModel.videoInfo
                    viewModelVideoInfo = viewModel.getVideoInfo();
                    viewModelOnShareCommand = viewModel.getOnShareCommand();
                    viewModelOnPursueWatchCommand = viewModel.getOnPursueWatchCommand();
                    viewModelOnAddFollowCommand = viewModel.getOnAddFollowCommand();
                }

                // With a null videoInfo, headImg stays null and the avatar loader receives null.
                if (viewModelVideoInfo != null) {
                    // read viewModel.videoInfo.headImg
                    viewModelVideoInfoHeadImg = viewModelVideoInfo.getHeadImg();
                }
            }
            // Only the pursue-watch observable is registered here (slot 2), not parentViewModel
            // itself. A different parentViewModel is picked up only when bit 2, 11 or 12 is set.
            if ((dirtyFlags & 0x1804L) != 0) {
                if (viewModel != null) {
                    // read viewModel.parentViewModel
                    viewModelParentViewModel = viewModel.getParentViewModel();
                }

                if (viewModelParentViewModel != null) {
                    // read viewModel.parentViewModel.ob_pursue_watch_visible
                    viewModelParentViewModelObPursueWatchVisible = viewModelParentViewModel.getObPursueWatchVisible();
                }
                updateRegistration(2, viewModelParentViewModelObPursueWatchVisible);

                if (viewModelParentViewModelObPursueWatchVisible != null) {
                    // read viewModel.parentViewModel.ob_pursue_watch_visible.get()
                    viewModelParentViewModelObPursueWatchVisibleGet = viewModelParentViewModelObPursueWatchVisible.get();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ob_item
                    viewModelObItem = viewModel.getObItem();
                }
                updateRegistration(4, viewModelObItem);

                if (viewModelObItem != null) {
                    // read viewModel.ob_item.get()
                    viewModelObItemGet = viewModelObItem.get();
                }

                // A null item leaves thumb null, and that null is passed to the cover image loader
                // below.
                if (viewModelObItemGet != null) {
                    // read viewModel.ob_item.get().thumb
                    viewModelObItemGetThumb = viewModelObItemGet.getThumb();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ob_cover_visible
                    viewModelObCoverVisible = viewModel.getObCoverVisible();
                }
                updateRegistration(5, viewModelObCoverVisible);

                if (viewModelObCoverVisible != null) {
                    // read viewModel.ob_cover_visible.get()
                    viewModelObCoverVisibleGet = viewModelObCoverVisible.get();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ob_add_follow_visible
                    viewModelObAddFollowVisible = viewModel.getObAddFollowVisible();
                }
                updateRegistration(6, viewModelObAddFollowVisible);

                if (viewModelObAddFollowVisible != null) {
                    // read viewModel.ob_add_follow_visible.get()
                    viewModelObAddFollowVisibleGet = viewModelObAddFollowVisible.get();
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ob_which_bottom
                    viewModelObWhichBottom = viewModel.getObWhichBottom();
                }
                updateRegistration(7, viewModelObWhichBottom);

                if (viewModelObWhichBottom != null) {
                    // read viewModel.ob_which_bottom.get()
                    viewModelObWhichBottomGet = viewModelObWhichBottom.get();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ob_praise_cnt
                    viewModelObPraiseCnt = viewModel.getObPraiseCnt();
                }
                updateRegistration(8, viewModelObPraiseCnt);

                if (viewModelObPraiseCnt != null) {
                    // read viewModel.ob_praise_cnt.get()
                    viewModelObPraiseCntGet = viewModelObPraiseCnt.get();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.ob_praise_drawable
                    viewModelObPraiseDrawable = viewModel.getObPraiseDrawable();
                }
                updateRegistration(9, viewModelObPraiseDrawable);

                if (viewModelObPraiseDrawable != null) {
                    // read viewModel.ob_praise_drawable.get()
                    viewModelObPraiseDrawableGet = viewModelObPraiseDrawable.get();
                }
            }
        }
        // The included layouts receive the same view model here, before executeBindingsOn runs at
        // the end, so they bind against it in this same pass.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.inLock.setViewModel(viewModel);
            this.inVipLock2.setViewModel(viewModel);
            this.inVipLock3.setViewModel(viewModel);
            ViewAdapter.onClickCommand(this.addFollowView, viewModelOnAddFollowCommand, false);
            // avatarPlaceholderRes is always the default avatar inside this block, because its
            // ternary tests the same 0x1800 mask.
            ViewAdapter2.setImageUri(this.avatarView, viewModelVideoInfoHeadImg, avatarPlaceholderRes, 22.0F, null, null, null, null);
            ViewAdapter.onClickCommand(this.authorView, viewModelOnGoOwnerCommand, false);
            // tvEpisodeDesc and durationView both trigger the choose-episode command.
            ViewAdapter.onClickCommand(this.tvEpisodeDesc, viewModelOnChooseEpisodeCommand, false);
            ViewAdapter.onClickCommand(this.durationView, viewModelOnChooseEpisodeCommand, false);
            ViewAdapter.onClickCommand(this.praiseView, viewModelOnLikeCommand, false);
            ViewAdapter.onClickCommand(this.pursueWatchView, viewModelOnPursueWatchCommand, false);
            ViewAdapter.onClickCommand(this.shareView, viewModelOnShareCommand, false);
            ViewAdapter.onClickCommand(this.tvTitle, viewModelOnBackClickCommand, false);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            // Visibility ints go straight to setVisibility, so the observables must hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.addFollowView.setVisibility(viewModelObAddFollowVisibleGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // The cover's visibility (bit 5) and image (bit 4) are separate, so a new item reloads
            // the image without touching visibility.
            this.coverView.setVisibility(viewModelObCoverVisibleGet);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            ViewAdapter2.setImageUri(this.coverView, viewModelObItemGetThumb, 0, 0.0F, null, null, null, null);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            this.authorView.setVisibility(viewModelObAuthorVisibleGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // praiseView takes its top drawable and its text from two independent observables,
            // bits 9 and 8.
            TextViewBindingAdapter.setDrawableTop(this.praiseView, viewModelObPraiseDrawableGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            TextViewBindingAdapter.setText(this.praiseView, viewModelObPraiseCntGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            this.pursueWatchView.setVisibility(viewModelParentViewModelObPursueWatchVisibleGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // The view switcher receives the child index held in ob_which_bottom, or 0 when the
            // view model or observable is missing.
            ViewAdapter.setChildAt(this.vs, viewModelObWhichBottomGet);
        }
        // batch finished
        ViewDataBinding.executeBindingsOn(this.inLock);
        // After this binding's own views are done, each included binding applies its own pending
        // updates.
        ViewDataBinding.executeBindingsOn(this.inVipLock2);
        ViewDataBinding.executeBindingsOn(this.inVipLock3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1l): inVipLock3
        flag 1 (0x2l): viewModel.ob_author_visible
        flag 2 (0x4l): viewModel.parentViewModel.ob_pursue_watch_visible
        flag 3 (0x8l): inLock
        flag 4 (0x10l): viewModel.ob_item
        flag 5 (0x20l): viewModel.ob_cover_visible
        flag 6 (0x40l): viewModel.ob_add_follow_visible
        flag 7 (0x80l): viewModel.ob_which_bottom
        flag 8 (0x100l): viewModel.ob_praise_cnt
        flag 9 (0x200l): viewModel.ob_praise_drawable
        flag 10 (0x400l): inVipLock2
        flag 11 (0x800l): viewModel
        flag 12 (0x1000l): null
    flag mapping end*/
}
