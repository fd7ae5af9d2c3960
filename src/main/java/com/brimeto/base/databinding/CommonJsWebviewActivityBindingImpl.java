/*
 * Binds the JS web view screen layout, whose views carry no binding expressions. Construction maps
 * the root and its three children with ids into a four-slot array and hands slots 1 to 3 to the
 * superclass fields. The viewModel variable is only stored, so executeBindings has nothing to
 * apply beyond clearing the dirty flags. invalidateAll just marks the binding dirty and asks for a
 * rebind.
 */
package com.brimeto.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brimeto.base.BR;
import com.brimeto.base.R;

public class CommonJsWebviewActivityBindingImpl extends CommonJsWebviewActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // No view carries an expression: the three children are found by id, the root is slot 0.
        sViewsWithIds.put(R.id.ctb_title, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
        sViewsWithIds.put(R.id.web_view, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CommonJsWebviewActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an array of 4: slot 0 is the root, and
        // slots 1 to 3 are the views whose ids sViewsWithIds lists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommonJsWebviewActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of local fields is 0 because nothing observable is bound in this layout.
        super(bindingComponent, root, 0
            , (com.brimeto.base.ui.widget.CommonTitleBar) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the flag that belongs to no variable. Setting it makes
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        // Any other id is ignored, and the method reports this by returning false.
        if (BR.viewModel == variableId) {
            setViewModel((me.goldze.mvvmhabit.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable me.goldze.mvvmhabit.base.BaseViewModel ViewModel) {
        // The layout reads nothing from the view model, so no rebind is needed.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x1L viewModel, 0x2L null
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
