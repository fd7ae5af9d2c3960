/*
 * Binds the locked-episode layout, which embeds an episode-locked tip and a VIP recharge bottom,
 * and forwards one PlayControlItemVM to both embedded bindings. The constructor maps the views
 * into a six-slot array, adopts the two includes as child bindings and calls invalidateAll to
 * schedule the first pass. setViewModel sets bit 0x1, and invalidateAll sets the full-rebind bit
 * 0x2. executeBindings clears the flags under the lock, passes the view model to both children
 * when either bit was set, and then runs the children's own bindings.
 */
package com.alreno.playground.theater.databinding;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TheaterInRechargeVipLockedBindingImpl extends TheaterInRechargeVipLockedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root ConstraintLayout, slots 1 and 2 receive the tip and bottom include
        // bindings, and slots 3 to 5 receive the three views found by id below, so every index of
        // the six-element array is used.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"theater_in_episode_locked_tip", "theater_in_recharge_vip_bottom"},
            new int[] {1, 2},
            new int[] {com.alreno.playground.theater.R.layout.theater_in_episode_locked_tip, com.alreno.playground.theater.R.layout.theater_in_recharge_vip_bottom});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alreno.playground.theater.R.id.tv_updated_desc, 3);
        sViewsWithIds.put(com.alreno.playground.theater.R.id.tv_pursue_watch, 4);
        sViewsWithIds.put(com.alreno.playground.theater.R.id.tv_open_vip, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public TheaterInRechargeVipLockedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of this size by the slot numbers
        // in sIncludes and sViewsWithIds, so the size must be the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TheaterInRechargeVipLockedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order:
        // bindings[2] is the bottom include, bindings[1] the tip, then slots 5, 4 and 3. The 0
        // means this binding registers no observable fields.
        super(bindingComponent, root, 0
            , (com.alreno.playground.theater.databinding.TheaterInRechargeVipBottomBinding) bindings[2]
            , (com.alreno.playground.theater.databinding.TheaterInEpisodeLockedTipBinding) bindings[1]
            , (com.coorchice.library.SuperTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Adopting the includes as contained bindings ties their rebinds to this binding, which
        // runs them through executeBindingsOn.
        setContainedBinding(this.inTip);
        setContainedBinding(this.inBottom);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because the full-rebind bit 0x2 already passes
                // the 0x3 test that the viewModel bit would.
                mDirtyFlags = 0x2L;
        }
        // The children are invalidated as well, so the next pass redoes all of their own bindings
        // and not only the view model pushed from here.
        inTip.invalidateAll();
        inBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, because executeBindings runs their bindings as
        // part of this pass.
        if (inTip.hasPendingBindings()) {
            return true;
        }
        if (inBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. A value of the wrong type fails the cast with
        // ClassCastException, and any other id returns false and changes nothing.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inTip.setLifecycleOwner(lifecycleOwner);
        inBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this method returns false for every call.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setViewModel that arrives
            // during the pass sets them again and schedules a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alreno.playground.theater.viewmodel.item.PlayControlItemVM viewModel = mViewModel;

        // Example: after setViewModel on a bound instance the flags are 0x1, so 0x1 & 0x3 is
        // nonzero and both includes receive the same view model, possibly null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.inTip.setViewModel(viewModel);
            this.inBottom.setViewModel(viewModel);
        }
        executeBindingsOn(inTip);
        executeBindingsOn(inBottom);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
