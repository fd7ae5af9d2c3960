/*
 * Binds an episode cell and watches six observables of the view model: the current episode, the
 * number text and four visibility ints. Each observable has its own bit in mDirtyFlags, from 0x1
 * to 0x20. A new model sets 0x40 and invalidateAll sets 0x80. executeBindings tests each view
 * against its own bit plus 0xc0, so a single observable change touches one view, while a new model
 * or a full invalidation refreshes them all. Every pass also re-registers each observable it
 * reads, so when the model holds a new observable object the listener moves to it.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;

/**
 * Binds an AuthorEpisodeItemVM: cover, number, and the lock / mask / more visibilities.
 */
public class TheaterItemAuthorEpisodeLayoutBindingImpl extends TheaterItemAuthorEpisodeLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views; all six bound views are found by their
        // binding tags in slots 0 to 5.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public TheaterItemAuthorEpisodeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: the root and five bound children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TheaterItemAuthorEpisodeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields map to updateRegistration slots 0 to 5, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 6
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-invalidation bit; every view mask in executeBindings includes
                // it through 0xc0.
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
        // Only the viewModel variable is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.alreno.playground.theater.viewmodel.AuthorEpisodeItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.AuthorEpisodeItemVM ViewModel) {
        // Null is allowed: every observable read yields null, so the four visibility ints stay 0,
        // which is View.VISIBLE. The number, mask, more tile and lock then all show, with null
        // text and a null thumb.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 marks a new model; every mask includes it, so all six observables are reread
            // and re-registered.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The library calls this when a registered observable fires; localFieldId is the slot
        // given to updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObItem((androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean>) object, fieldId);
            case 1 :
                return onChangeViewModelObDramaNumFormat((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelObDramaVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelObMaskVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelObMoreVisible((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelObLockVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObItem(androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean> changed, int fieldId) {
        // Only BR._all is handled, because ObservableField and ObservableInt report value changes
        // with that id; any other id leaves the bits unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is read only by the 0xc1 tests, so it reloads the cover image alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObDramaNumFormat(androidx.databinding.ObservableField<java.lang.String> changed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is read by the 0xc2 tests and updates only the number text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObDramaVisible(androidx.databinding.ObservableInt changed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 updates only the number view's visibility, not its text.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObMaskVisible(androidx.databinding.ObservableInt changed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 updates only the mask view's visibility.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObMoreVisible(androidx.databinding.ObservableInt changed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 falls inside 0xd0 and updates only the more tile.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObLockVisible(androidx.databinding.ObservableInt changed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 falls inside 0xe0 and updates only the lock icon.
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
            // The bits are copied and cleared under the lock, so a change that fires during this
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so the whole pass uses one model.
        com.alreno.playground.theater.viewmodel.AuthorEpisodeItemVM viewModel = this.viewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnItemCommand = null;
        androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean> viewModelObItem = null;
        com.alreno.playground.theater.bean.EpisodeInfoBean viewModelObItemGet = null;
        java.lang.String viewModelObItemGetThumb = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelObDramaNumFormat = null;
        java.lang.String viewModelObDramaNumFormatGet = null;
        androidx.databinding.ObservableInt viewModelObDramaVisible = null;
        int viewModelObDramaVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelObMaskVisible = null;
        int viewModelObMaskVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelObMoreVisible = null;
        int viewModelObMoreVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelObLockVisible = null;
        int viewModelObLockVisibleGet = 0;

        // 0xff is any of the eight bits; each mask below is a subset of it, so with no bits set
        // nothing is read or written.
        if ((dirtyFlags & 0xffL) != 0) {

            // For example, if only obItem fired, dirtyFlags is 0x1: 0x1 & 0xc1 is nonzero, so the
            // thumb is reread, while 0x1 & 0xc2 is zero, so the number text is left alone.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obItem
                        viewModelObItem = viewModel.getObItem();
                    }
                    // Moves the slot 0 listener to the observable the model holds now, or drops it
                    // when that is null.
                    updateRegistration(0, viewModelObItem);

                    if (viewModelObItem != null) {
                        // read viewModel.obItem.get()
                        viewModelObItemGet = viewModelObItem.get();
                    }

                    // An empty item or a missing model leaves the thumb null, and that null
                    // reaches the image adapter.
                    if (viewModelObItemGet != null) {
                        // read viewModel.obItem.get().thumb
                        viewModelObItemGetThumb = viewModelObItemGet.getThumb();
                    }
            }
            // 0xc2 is the number-text bit plus the model and full bits.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obDramaNumFormat
                        viewModelObDramaNumFormat = viewModel.getObDramaNumFormat();
                    }
                    // Re-registered even when null, so a replaced observable stops triggering this
                    // binding.
                    updateRegistration(1, viewModelObDramaNumFormat);

                    if (viewModelObDramaNumFormat != null) {
                        // read viewModel.obDramaNumFormat.get()
                        viewModelObDramaNumFormatGet = viewModelObDramaNumFormat.get();
                    }
            }
            // 0xc4 is the number-visibility bit plus the model and full bits; the int stays 0 when
            // nothing can be read.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obDramaVisible
                        viewModelObDramaVisible = viewModel.getObDramaVisible();
                    }
                    updateRegistration(2, viewModelObDramaVisible);

                    if (viewModelObDramaVisible != null) {
                        // read viewModel.obDramaVisible.get()
                        viewModelObDramaVisibleGet = viewModelObDramaVisible.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obMaskVisible
                        viewModelObMaskVisible = viewModel.getObMaskVisible();
                    }
                    updateRegistration(3, viewModelObMaskVisible);

                    if (viewModelObMaskVisible != null) {
                        // read viewModel.obMaskVisible.get()
                        viewModelObMaskVisibleGet = viewModelObMaskVisible.get();
                    }
            }
            // 0xd0 is 0x10 plus 0xc0.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obMoreVisible
                        viewModelObMoreVisible = viewModel.getObMoreVisible();
                    }
                    updateRegistration(4, viewModelObMoreVisible);

                    if (viewModelObMoreVisible != null) {
                        // read viewModel.obMoreVisible.get()
                        viewModelObMoreVisibleGet = viewModelObMoreVisible.get();
                    }
            }
            // 0xe0 is 0x20 plus 0xc0.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obLockVisible
                        viewModelObLockVisible = viewModel.getObLockVisible();
                    }
                    updateRegistration(5, viewModelObLockVisible);

                    if (viewModelObLockVisible != null) {
                        // read viewModel.obLockVisible.get()
                        viewModelObLockVisibleGet = viewModelObLockVisible.get();
                    }
            }
            // The click command is not observable, so it is reread only for a new model or a full
            // invalidation.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onItemCommand
                        viewModelOnItemCommand = viewModel.getOnItemCommand();
                    }
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The whole cell is the click target.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelOnItemCommand, false);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // This runs only when obItem, the model or everything changed, so number or visibility
            // changes don't reload the image.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter2.setImageUri(this.mboundView1, viewModelObItemGetThumb, com.alreno.playground.theater.R.mipmap.theater_placeholder, 5.0f, null, null, null, null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Text and visibility of the number view use separate bits, so hiding it does not
            // reset its text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelObDramaNumFormatGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The int goes straight to setVisibility, so the model must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.mboundView2.setVisibility(viewModelObDramaVisibleGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The mask view is a plain View whose visibility alone is bound.
            this.mboundView3.setVisibility(viewModelObMaskVisibleGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mboundView4.setVisibility(viewModelObMoreVisibleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The lock icon's visibility follows obLockVisible and nothing else.
            this.mboundView5.setVisibility(viewModelObLockVisibleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obItem
        flag 1 (0x2L): viewModel.obDramaNumFormat
        flag 2 (0x4L): viewModel.obDramaVisible
        flag 3 (0x8L): viewModel.obMaskVisible
        flag 4 (0x10L): viewModel.obMoreVisible
        flag 5 (0x20L): viewModel.obLockVisible
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
