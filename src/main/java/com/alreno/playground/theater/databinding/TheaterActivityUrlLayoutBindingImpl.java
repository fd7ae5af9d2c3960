/*
 * Binds a UrlEnvironmentViewModel to the environment text through a three-bit dirty mask: bit 0 is
 * envTypeStr, bit 1 the view model and bit 2 a full invalidate. setViewModel and changes of the
 * observed envTypeStr set bits and request a rebind. executeBindings clears the mask under the
 * lock and, because every bit leads to the same single text, rereads envTypeStr and sets the text
 * on any change. The radio group is only mapped and held.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;

/**
 * Binds UrlEnvironmentViewModel: the environment text; the radio group is driven by the activity.
 */
public class TheaterActivityUrlLayoutBindingImpl extends TheaterActivityUrlLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // radio_group has an id but no expression, so it is found by id and stored in slot 2, not
        // found by a tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.radio_group, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public TheaterActivityUrlLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 slots are the root LinearLayout, the text view and the radio group.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TheaterActivityUrlLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the observable envTypeStr, watched in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.RadioGroup) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit and falls within the 0x7 mask used in
                // executeBindings.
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
        // viewModel is this layout's only variable, so any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.alreno.playground.theater.viewmodel.UrlEnvironmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.UrlEnvironmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new view model, which makes the next pass read envTypeStr from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one that executeBindings registers for envTypeStr.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnvTypeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnvTypeStr(androidx.databinding.ObservableField<java.lang.String> changed, int fieldId) {
        // Only a change of the whole value (BR._all) marks bit 0; returning true makes the base
        // class request a rebind.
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
        // The mask is copied and cleared under the lock, so a change made during the pass triggers
        // its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alreno.playground.theater.viewmodel.UrlEnvironmentViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelEnvTypeStr = null;
        java.lang.String viewModelEnvTypeStrGet = null;

        // 0x7 covers every bit, so a field change, a new view model or an invalidate each reread
        // envTypeStr.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.envTypeStr
                        viewModelEnvTypeStr = viewModel.getEnvTypeStr();
                    }
                    // Registering a null field drops the listener on the previous view model's
                    // field.
                    updateRegistration(0, viewModelEnvTypeStr);

                    if (viewModelEnvTypeStr != null) {
                        // read viewModel.envTypeStr.get()
                        viewModelEnvTypeStrGet = viewModelEnvTypeStr.get();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With a null view model or a null field, the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelEnvTypeStrGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.envTypeStr
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
