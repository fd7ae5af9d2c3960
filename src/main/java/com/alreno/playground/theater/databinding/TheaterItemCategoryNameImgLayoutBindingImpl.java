/*
 * Fills the icon subcategory cell. It reads the view model's obSubBean for the icon, name and tag,
 * reads obTagVisible to show or hide the tag, and binds onItemCommand to clicks on the root. Both
 * observables are watched as local fields. Their change callbacks, along with setViewModel and
 * invalidateAll, set dirty bits under the instance lock and then request a rebind. executeBindings
 * takes and clears the bits, then recomputes and applies only the groups whose mask they hit, so a
 * visibility change does not reload the icon.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;

/**
 * Binds obSubBean (local field 0): icon, name and tag; the tag shows per obTagVisible (local field
 * 1). A click on the cell runs onItemCommand. Dirty bits: 0x1 obSubBean, 0x2 obTagVisible, 0x4
 * viewModel, 0x8 full refresh.
 */
public class TheaterItemCategoryNameImgLayoutBindingImpl extends TheaterItemCategoryNameImgLayoutBinding  {

    /**
     * There are no included layouts and no id-only views, so mapBindings returns only the four
     * tagged views.
     */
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

    public TheaterItemCategoryNameImgLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views in tag order: 0 is the root LinearLayout, 1 the icon, 2 the name and 3 the
        // tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TheaterItemCategoryNameImgLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 is obSubBean and slot 1 is obTagVisible.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The binding tags are cleared on each bound view once it is held.
        this.ivIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvTag.setTag(null);
        setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 on its own hits every mask (0xd, 0xe and 0xc), so the whole cell
                // rebinds.
                mDirtyFlags = 0x8L;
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
        // Any id other than BR.viewModel is refused with false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.alreno.playground.theater.viewmodel.CategoryNameItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.CategoryNameItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in all three masks, so swapping the view model refreshes the bean
            // fields, the tag visibility and the click command together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match the updateRegistration calls in executeBindings: 0 for
        // obSubBean and 1 for obTagVisible. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObSubBean((androidx.databinding.ObservableField<com.alreno.playground.theater.bean.CategorySubBean>) object, fieldId);
            case 1 :
                return onChangeViewModelObTagVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObSubBean(androidx.databinding.ObservableField<com.alreno.playground.theater.bean.CategorySubBean> ViewModelObSubBean, int fieldId) {
        // Only BR._all, the id that a whole-value set reports, dirties the cell. Other ids return
        // false and request no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObTagVisible(androidx.databinding.ObservableInt ViewModelObTagVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock keeps any change that lands mid-bind for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelObSubBeanName = null;
        java.lang.String viewModelObSubBeanTag = null;
        java.lang.String viewModelObSubBeanIconUrl = null;
        com.alreno.playground.theater.bean.CategorySubBean viewModelObSubBeanGet = null;
        androidx.databinding.ObservableField<com.alreno.playground.theater.bean.CategorySubBean> viewModelObSubBean = null;
        int viewModelObTagVisibleGet = 0;
        androidx.databinding.ObservableInt viewModelObTagVisible = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnItemCommand = null;
        com.alreno.playground.theater.viewmodel.CategoryNameItemVM viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xd covers obSubBean, viewModel and refresh. For example, setting obSubBean
                // alone gives 0x1: 0x1&0xd hits while 0x1&0xe and 0x1&0xc miss, so only the icon,
                // name and tag text change.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.obSubBean
                            viewModelObSubBean = viewModel.getObSubBean();
                        }
                        // Moves the slot 0 listener to the observable just read, even if it is
                        // null, so an old obSubBean no longer marks this cell dirty.
                        updateRegistration(0, viewModelObSubBean);


                        if (viewModelObSubBean != null) {
                            // read viewModel.obSubBean.get()
                            viewModelObSubBeanGet = viewModelObSubBean.get();
                        }


                        // With no bean, the name, tag and icon url stay null and are still passed
                        // to the views below.
                        if (viewModelObSubBeanGet != null) {
                            // read viewModel.obSubBean.get().name
                            viewModelObSubBeanName = viewModelObSubBeanGet.getName();
                            // read viewModel.obSubBean.get().tag
                            viewModelObSubBeanTag = viewModelObSubBeanGet.getTag();
                            // read viewModel.obSubBean.get().iconUrl
                            viewModelObSubBeanIconUrl = viewModelObSubBeanGet.getIconUrl();
                        }
                }
                // Mask 0xe covers obTagVisible, viewModel and refresh. If the view model or its
                // obTagVisible is null, the value stays 0.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.obTagVisible
                            viewModelObTagVisible = viewModel.getObTagVisible();
                        }
                        updateRegistration(1, viewModelObTagVisible);


                        if (viewModelObTagVisible != null) {
                            // read viewModel.obTagVisible.get()
                            viewModelObTagVisibleGet = viewModelObTagVisible.get();
                        }
                }
                // Mask 0xc means the command is reread only when the view model itself changes or
                // on a full refresh.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.onItemCommand
                            viewModelOnItemCommand = viewModel.getOnItemCommand();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView0, viewModelOnItemCommand, false);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The icon url may be null; the theater placeholder resource is passed along with it.
            me.goldze.mvvmhabit.binding.viewadapter.image.ViewAdapter2.setImageUri(this.ivIcon, viewModelObSubBeanIconUrl, com.alreno.playground.theater.R.mipmap.theater_placeholder, 4f, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelObSubBeanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag, viewModelObSubBeanTag);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The int goes straight to setVisibility, so obTagVisible must hold a View visibility
            // constant. The fallback 0 equals View.VISIBLE.
            this.tvTag.setVisibility(viewModelObTagVisibleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obSubBean
        flag 1 (0x2L): viewModel.obTagVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
