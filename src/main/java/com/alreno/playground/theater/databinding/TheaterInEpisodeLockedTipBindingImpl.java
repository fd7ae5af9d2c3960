/*
 * Renders the locked-episode tip from a PlayControlItemVM. The model's obItem observable field is
 * registered as local field 0, so both a new model and a new value inside obItem mark the binding
 * dirty and lead to a rebind. executeBindings reads the current EpisodeInfoBean, takes its drama
 * number and formats it into the tip string on the text view. Three dirty bits, for the field, the
 * model and a full refresh, are kept in mDirtyFlags under the object's lock.
 */
package com.alreno.playground.theater.databinding;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TheaterInEpisodeLockedTipBindingImpl extends TheaterInEpisodeLockedTipBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped: both slots, the root layout and the text view, are filled from their
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public TheaterInEpisodeLockedTipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TheaterInEpisodeLockedTipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the obItem observable that executeBindings
        // registers.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLockedTip.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it falls inside the 0x7 mask that guards every step
                // of executeBindings.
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
            setViewModel((com.alreno.playground.theater.viewmodel.item.PlayControlItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.PlayControlItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the model itself; the next rebind reads obItem from the new model and
            // moves the listener registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 only ever holds the obItem field, so this cast matches what
                // updateRegistration registered.
                return onChangeViewModelObItem((androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObItem(androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean> ViewModelObItem, int fieldId) {
        // Only the whole-value change id BR._all counts as a change; returning true makes the base
        // class schedule a rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen together under the lock, so a change arriving during this
            // pass sets a new bit and causes another pass.
            mDirtyFlags = 0;
        }
        com.alreno.playground.theater.viewmodel.item.PlayControlItemVM viewModel = mViewModel;
        androidx.databinding.ObservableField<com.alreno.playground.theater.bean.EpisodeInfoBean> viewModelObItem = null;
        com.alreno.playground.theater.bean.EpisodeInfoBean viewModelObItemGet = null;
        int viewModelObItemDramaNum = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.obItem
                viewModelObItem = viewModel.getObItem();
            }
            // Called even when the field is null, so the listener on a previous model's obItem is
            // dropped; a non-null field is observed from here on.
            updateRegistration(0, viewModelObItem);
            if (viewModelObItem != null) {
                viewModelObItemGet = viewModelObItem.get();
            }
        }
        // A null model or an empty field leaves the number at 0, so the tip is still set,
        // formatted with 0.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModelObItemGet != null) {
                // read viewModel.obItem.get().dramaNum
                viewModelObItemDramaNum = viewModelObItemGet.getDramaNum();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // For example, a bean whose dramaNum is 12 gives String.format of the tip resource
            // with 12; any format specifier in that resource must accept an int.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLockedTip, java.lang.String.format(this.tvLockedTip.getResources().getString(R.string.theater_b_episode_locked_tip), viewModelObItemDramaNum));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModelObItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
