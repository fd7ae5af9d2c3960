/*
 * Fills the title row from a CategoryTitleItemVM. Each pass reads viewModel.getObFirstBean(),
 * takes the CategoryFirstBean it currently holds, and writes the bean's name to tvTitle and its
 * describe text to tvDescribe. setViewModel sets 0x2 and requests a rebind, and a set on the
 * observed ObservableField reaches onFieldChange as local field 0 and sets 0x1. executeBindings
 * takes and clears the bits under a lock on this object, so a change made during a pass starts a
 * later pass.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;

/**
 * Binds the name and description of obFirstBean (local field 0). Dirty bits: 0x1 obFirstBean, 0x2
 * viewModel, 0x4 full refresh.
 */
public class TheaterItemCategoryTitleLayoutBindingImpl extends TheaterItemCategoryTitleLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TheaterItemCategoryTitleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are found by their binding tags because sViewsWithIds is null: slot 0 is the
        // root LinearLayout, slot 1 is tvTitle and slot 2 is tvDescribe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TheaterItemCategoryTitleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is kept for the first-bean ObservableField; the views follow
        // the base order, so slot 2 comes before slot 1.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescribe.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit, because a full pass covers any earlier bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first pass, and again after any setViewModel
            // or field change.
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
            setViewModel((com.alreno.playground.theater.viewmodel.CategoryTitleItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.CategoryTitleItemVM ViewModel) {
        // The model is stored before the bit is set, so any pass that sees 0x2 reads the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies callbacks on this binding that viewModel changed, and then schedules the pass.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast relies on slot 0 holding only what updateRegistration(0, …)
                // registered in executeBindings.
                return onChangeViewModelObFirstBean((androidx.databinding.ObservableField<com.alreno.playground.theater.bean.CategoryFirstBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObFirstBean(androidx.databinding.ObservableField<com.alreno.playground.theater.bean.CategoryFirstBean> ViewModelObFirstBean, int fieldId) {
        // ObservableField.set notifies with BR._all, so a new bean sets 0x1; returning true lets
        // the framework request a rebind. Any other field id changes nothing and returns false.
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
        // Take and zero under the lock, so a change that lands while the views are updating sets
        // fresh bits instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelObFirstBeanName = null;
        java.lang.String viewModelObFirstBeanDescribe = null;
        com.alreno.playground.theater.bean.CategoryFirstBean viewModelObFirstBeanGet = null;
        androidx.databinding.ObservableField<com.alreno.playground.theater.bean.CategoryFirstBean> viewModelObFirstBean = null;
        com.alreno.playground.theater.viewmodel.CategoryTitleItemVM viewModel = mViewModel;

        // The 0x7 mask covers all three bits, so any cause re-reads the whole chain. For example,
        // when only 0x1 is set after obFirstBean.set(bean), the pass still calls
        // viewModel.getObFirstBean() again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.obFirstBean
                    viewModelObFirstBean = viewModel.getObFirstBean();
                }
                // This runs even when the field is null. It moves the slot-0 listener to the
                // current field or drops it, so a replaced view model stops triggering rebinds
                // through its old field.
                updateRegistration(0, viewModelObFirstBean);


                if (viewModelObFirstBean != null) {
                    // read viewModel.obFirstBean.get()
                    viewModelObFirstBeanGet = viewModelObFirstBean.get();
                }


                // If the view model, the field or the bean is null, both strings stay null and
                // both views are emptied.
                if (viewModelObFirstBeanGet != null) {
                    // read viewModel.obFirstBean.get().name
                    viewModelObFirstBeanName = viewModelObFirstBeanGet.getName();
                    // read viewModel.obFirstBean.get().describe
                    viewModelObFirstBeanDescribe = viewModelObFirstBeanGet.getDescribe();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // TextViewBindingAdapter.setText leaves a view alone when its text already matches, so
            // an unchanged bean rewrites nothing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescribe, viewModelObFirstBeanDescribe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelObFirstBeanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obFirstBean
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
