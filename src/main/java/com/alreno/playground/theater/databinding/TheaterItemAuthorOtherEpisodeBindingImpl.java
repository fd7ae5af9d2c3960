/*
 * Binds an author's drama row. It maps seven slots, watches one observable (obIsPursue) and wires
 * three click targets. In mDirtyFlags, bit 0x1 stands for obIsPursue, 0x2 for a new model and 0x4
 * for a full invalidation. executeBindings rereads the pursue state under mask 0x7 and the two
 * commands under 0x6. A pursue change therefore updates only the pursue button's visibility and
 * leaves the click handlers alone.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;

/**
 * Binds an AuthorItemVM: clicks play the drama, the 追剧 button shows until the drama is pursued.
 */
public class TheaterItemAuthorOtherEpisodeBindingImpl extends TheaterItemAuthorOtherEpisodeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 6 are views found by id only; slots 1 and 2, the play and pursue buttons, are
        // found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.tv_theater_name, 4);
        sViewsWithIds.put(R.id.tv_author_name, 5);
        sViewsWithIds.put(R.id.tv_praise_num, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.coorchice.library.SuperTextView mboundView2;

    public TheaterItemAuthorOtherEpisodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seven slots: the root, two tagged buttons and four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TheaterItemAuthorOtherEpisodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, used for obIsPursue.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.coorchice.library.SuperTextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stvPlay.setTag(null);
        this.mboundView2 = (com.coorchice.library.SuperTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both 0x7 and 0x6, so a full invalidation rereads the pursue
                // state and both commands.
                mDirtyFlags = 0x4L;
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
            // A model of another type fails this cast with a ClassCastException.
            setViewModel((com.alreno.playground.theater.viewmodel.AuthorItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.AuthorItemVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new model; it lies inside both masks, so everything is reread.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObIsPursue((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObIsPursue(androidx.databinding.ObservableInt changed, int fieldId) {
        // Only BR._all, the id an ObservableInt reports on set, marks the field dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // For example, if obIsPursue changes, dirtyFlags is 0x1: 0x1 & 0x7 is nonzero,
                    // so visibility is rebound, while 0x1 & 0x6 is zero, so the clicks are
                    // untouched.
                    mDirtyFlags |= 0x1L;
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
            // The bits are copied and cleared under the lock, so a change that fires during this
            // pass sets fresh bits for the next one.
            mDirtyFlags = 0;
        }
        com.alreno.playground.theater.viewmodel.AuthorItemVM viewModel = this.viewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnItemCommand = null;
        androidx.databinding.ObservableInt viewModelObIsPursue = null;
        int viewModelObIsPursueGet = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnPursueCommand = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // This inner test uses the same mask as the outer one, so it always passes here.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obIsPursue
                        viewModelObIsPursue = viewModel.getObIsPursue();
                    }
                    // Moves the slot 0 listener to the model's current observable, or drops it
                    // when that is null.
                    updateRegistration(0, viewModelObIsPursue);

                    // With a null model or observable the int stays 0, which is View.VISIBLE, so
                    // the pursue button shows.
                    if (viewModelObIsPursue != null) {
                        // read viewModel.obIsPursue.get()
                        viewModelObIsPursueGet = viewModelObIsPursue.get();
                    }
            }
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onItemCommand
                        viewModelOnItemCommand = viewModel.getOnItemCommand();
                        // read viewModel.onPursueCommand
                        viewModelOnPursueCommand = viewModel.getOnPursueCommand();
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The root and the play button both use onItemCommand; only the pursue button uses
            // onPursueCommand.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelOnItemCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.stvPlay, viewModelOnItemCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView2, viewModelOnPursueCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The int goes straight to setVisibility, so obIsPursue must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.mboundView2.setVisibility(viewModelObIsPursueGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obIsPursue
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
