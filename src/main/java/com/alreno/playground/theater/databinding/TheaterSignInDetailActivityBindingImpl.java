/*
 * Builds the sign-in detail binding from a seven-slot view array that holds a nested binding for
 * the bottom layout, and keeps that nested binding in step with this one. The nested binding is
 * watched as local field 0, and three flags track what is dirty. A whole-binding notice from it
 * sets 0x1, setViewModel sets 0x2, and invalidateAll sets 0x4 and also invalidates the nested
 * binding. Every rebind clears the flags and then runs the nested binding's pending work, so the
 * bottom part updates whenever this binding executes. No binding expression here sets any text
 * view.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;

/**
 * Holds SignInDetailVM; the activity fills the texts, the included seven-day card is bound with it.
 */
public class TheaterSignInDetailActivityBindingImpl extends TheaterSignInDetailActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root at 0, the LinearLayout that hosts the include at 1, the included
        // binding at 2, and the four id'd views at 3 to 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Slot 1 is the include's parent. The include's binding lands in slot 2 and is built from
        // theater_in_sign_in_bottom_layout.
        sIncludes.setIncludes(1,
            new String[] {"theater_in_sign_in_bottom_layout"},
            new int[] {2},
            new int[] {R.layout.theater_in_sign_in_bottom_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must agree with the casts in the private constructor: ctb_title
        // becomes titleBar, and the three texts take slots 4 to 6.
        sViewsWithIds.put(R.id.ctb_title, 3);
        sViewsWithIds.put(R.id.tv_sign_success_tip, 4);
        sViewsWithIds.put(R.id.tv_nick_name, 5);
        sViewsWithIds.put(R.id.tv_tomorrow_sign_in_gold, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public TheaterSignInDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TheaterSignInDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: index 0 is inBottom, whose change events arrive in onFieldChange.
        super(bindingComponent, root, 1
            , (com.alreno.playground.theater.databinding.TheaterInSignInBottomLayoutBinding) bindings[2]
            , (com.brimeto.base.ui.widget.CommonTitleBar) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Registers inBottom as a child of this binding, so its rebind requests are handled
        // through this one.
        setContainedBinding(this.inBottom);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all flags with 0x4; any pending 0x1 or 0x2 is folded into this full
                // invalidation.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the nested binding as well, so a full refresh also reaches the bottom
        // layout's own bindings.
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
        // Reports pending work if either binding has some, even when this one's flags are 0.
        if (inBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.alreno.playground.theater.viewmodel.SignInDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.SignInDetailVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x2 so that pending flags survive: 0x4 | 0x2 = 0x6, and the next
            // executeBindings clears both together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        inBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case 0 is inBottom, the only local field.
                return onChangeInBottom((com.alreno.playground.theater.databinding.TheaterInSignInBottomLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInBottom(com.alreno.playground.theater.databinding.TheaterInSignInBottomLayoutBinding changed, int fieldId) {
        // Only a whole-binding notice (BR._all) marks 0x1 and returns true; a single property id
        // from the nested binding returns false.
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
            mDirtyFlags = 0;
        }
        com.alreno.playground.theater.viewmodel.SignInDetailVM viewModel = this.viewModel;
        // Runs inBottom's pending bindings on every rebind, whatever the flags were. The view
        // model is not passed to it.
        executeBindingsOn(inBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inBottom
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
