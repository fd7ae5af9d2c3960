/*
 * Binds the coin-purchase lock panel. It maps the inflated tree into a nine-slot array and keeps
 * one variable, the play-control view model. On each rebind it hands that model to the nested tip
 * binding and wires the bottom tip text and the buy button to the model's click commands.
 * setViewModel and invalidateAll set bits in mDirtyFlags under the object lock and request a
 * rebind. executeBindings later takes and clears those bits, reads the commands and then runs the
 * included binding's pending work.
 */
package com.alreno.playground.theater.databinding;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TheaterInVipFirstBuyLayoutBindingImpl extends TheaterInVipFirstBuyLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: 0 is the root, 1 holds the included tip binding, and the rest hold
        // child views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include hangs off the root (index 0), and its binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"theater_in_episode_locked_tip"},
            new int[] {1},
            new int[] {com.alreno.playground.theater.R.layout.theater_in_episode_locked_tip});
        // These views have ids but no expressions; the slot numbers must match the casts in the
        // private constructor. Slots 5 and 8 are absent here, so those views are found by their
        // binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.alreno.playground.theater.R.id.tv_gold_price, 2);
        sViewsWithIds.put(com.alreno.playground.theater.R.id.tv_original_price, 3);
        sViewsWithIds.put(com.alreno.playground.theater.R.id.tv_discount, 4);
        sViewsWithIds.put(com.alreno.playground.theater.R.id.gp_vip, 6);
        sViewsWithIds.put(com.alreno.playground.theater.R.id.tv_account_balance, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public TheaterInVipFirstBuyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree from root once and returns the filled array, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TheaterInVipFirstBuyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields because no observable of the model is watched here, so
        // onFieldChange has no case to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (com.alreno.playground.theater.databinding.TheaterInEpisodeLockedTipBinding) bindings[1]
            , (com.coorchice.library.SuperTextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and both tagged views have their layout tags cleared after mapping; setRootTag
        // then stores this binding on the root so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        this.tvBuyBottomTip.setTag(null);
        this.stvBuy.setTag(null);
        // Makes the tip binding route its rebind requests through this binding.
        setContainedBinding(this.inTip);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, but executeBindings tests 0x3, so a full invalidation still
                // rereads the model and both commands.
                mDirtyFlags = 0x2L;
        }
        // Forwarded so the included tip also rebinds everything on the next pass.
        inTip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (inTip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            // A model of another type fails this cast with a ClassCastException.
            setViewModel((com.alreno.playground.theater.viewmodel.item.PlayControlItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.item.PlayControlItemVM ViewModel) {
        // Null is allowed; the next pass then hands null to the tip binding and to both click
        // adapters.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new model; it is ORed in so that a pending full invalidation (0x2)
            // is kept.
            mDirtyFlags |= 0x1L;
        }
        // viewModel is @Bindable, so listeners on this binding are told the property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the tip binding follows the same lifecycle owner as this one.
        inTip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every change callback falls through and returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setViewModel that runs during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so the whole pass uses one model.
        com.alreno.playground.theater.viewmodel.item.PlayControlItemVM viewModel = mViewModel;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnBottomTipCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnBuyCommand = null;

        // 0x3 covers either bit, a new model (0x1) or a full invalidation (0x2); with a null model
        // both commands stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.onBottomTipCommand
                viewModelOnBottomTipCommand = viewModel.getOnBottomTipCommand();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.onBuyCommand
                viewModelOnBuyCommand = viewModel.getOnBuyCommand();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.inTip.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every pass rebinds the click handlers with the commands read above, which are null
            // when there is no model.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.tvBuyBottomTip, viewModelOnBottomTipCommand, false);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.stvBuy, viewModelOnBuyCommand, false);
        }
        // Runs the tip binding's pending work now, after its model was set above.
        executeBindingsOn(inTip);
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
