/*
 * Binds an AboutUsVM to the about page's seven views through a bitmask of dirty flags.
 * setViewModel and changes to the observed fields set bits and request a rebind; executeBindings
 * then clears the mask under the lock and refreshes only the views whose bits are set. Bit 0 is
 * obVersionInfo, bit 1 obVersionCodeInfo, bit 2 the view model and bit 3 a full invalidate. The
 * two ObservableFields are watched in local slots 0 and 1 and are registered again on every pass,
 * so the fields of a new view model replace those of the old one.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;

/**
 * Binds AboutUsVM: two version texts, four click targets (version, privacy, agreement, QQ) and the
 * long presses that copy the QQ number and the WeChat account.
 */
public class TheaterAboutUsActivityBindingImpl extends TheaterAboutUsActivityBinding {

    /**
     * There are no included layouts and no views with ids, so mapBindings finds every view by its
     * binding tag.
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
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * 7 is the number of bound views; mapBindings returns them in an array indexed 0 to 6, with
     * the root at 0.
     */
    public TheaterAboutUsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TheaterAboutUsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are the two ObservableField<String> version texts.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag served only to find this view during mapping, so it is cleared once the view is
        // held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Tags the root with this binding so that a later lookup on the root view finds the same
        // binding.
        setRootTag(root);
        // Marks the bindings dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidate bit; the masks 0xd, 0xe and 0xc in executeBindings
                // all include it, so every view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is this layout's only variable, so any other id returns false to tell the
        // caller that nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((com.alreno.playground.theater.viewmodel.AboutUsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.AboutUsVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 2 (0x4) falls in each of the masks 0xd, 0xe and 0xc, so a new view model rereads
            // both fields and all six commands.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration: 0 for
        // obVersionInfo and 1 for obVersionCodeInfo.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObVersionInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelObVersionCodeInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObVersionInfo(androidx.databinding.ObservableField<java.lang.String> changed, int fieldId) {
        // Only a change of the whole value (BR._all, id 0) marks the flag; returning true makes
        // the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelObVersionCodeInfo(androidx.databinding.ObservableField<java.lang.String> changed, int fieldId) {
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
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets new bits and gets its own rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alreno.playground.theater.viewmodel.AboutUsVM viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelObVersionInfo = null;
        java.lang.String viewModelObVersionInfoGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelVersionInfoCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelObVersionCodeInfo = null;
        java.lang.String viewModelObVersionCodeInfoGet = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelPrivacyCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelServeAgreementCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelContractQQCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnQQLongCommand = null;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnWechatLongCommand = null;

        // 0xf covers all four bits; if none is set, nothing needs reading.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers bits 0, 2 and 3: a new obVersionInfo value, a new view model or a full
            // invalidate. For example, a change of obVersionCodeInfo alone sets only 0x2, so this
            // block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obVersionInfo
                        viewModelObVersionInfo = viewModel.getObVersionInfo();
                    }
                    // Registering a null field drops the listener on the old view model's field,
                    // so slot 0 always tracks the current view model.
                    updateRegistration(0, viewModelObVersionInfo);

                    if (viewModelObVersionInfo != null) {
                        // read viewModel.obVersionInfo.get()
                        viewModelObVersionInfoGet = viewModelObVersionInfo.get();
                    }
            }
            // 0xe covers bits 1, 2 and 3 and applies the same rule to obVersionCodeInfo.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.obVersionCodeInfo
                        viewModelObVersionCodeInfo = viewModel.getObVersionCodeInfo();
                    }
                    updateRegistration(1, viewModelObVersionCodeInfo);

                    if (viewModelObVersionCodeInfo != null) {
                        // read viewModel.obVersionCodeInfo.get()
                        viewModelObVersionCodeInfoGet = viewModelObVersionCodeInfo.get();
                    }
            }
            // 0xc covers bits 2 and 3 only; the commands are plain getters rather than
            // observables, so only a new view model or a full invalidate rereads them.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.versionInfoCommand
                        viewModelVersionInfoCommand = viewModel.getVersionInfoCommand();
                        // read viewModel.privacyCommand
                        viewModelPrivacyCommand = viewModel.getPrivacyCommand();
                        // read viewModel.serveAgreementCommand
                        viewModelServeAgreementCommand = viewModel.getServeAgreementCommand();
                        // read viewModel.contractQQCommand
                        viewModelContractQQCommand = viewModel.getContractQQCommand();
                        // read viewModel.onQQLongCommand
                        viewModelOnQQLongCommand = viewModel.getOnQQLongCommand();
                        // read viewModel.onWechatLongCommand
                        viewModelOnWechatLongCommand = viewModel.getOnWechatLongCommand();
                    }
            }
        }
        // With a null view model or a null field, the text is set to null.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelObVersionInfoGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // mboundView1 carries both the version text and the version click, and mboundView5
            // gets a click as well as a long click.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView1, viewModelVersionInfoCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView3, viewModelPrivacyCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView4, viewModelServeAgreementCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.mboundView5, viewModelContractQQCommand, false);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.mboundView5, viewModelOnQQLongCommand);
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onLongClickCommand(this.mboundView6, viewModelOnWechatLongCommand);
        }
        // Runs after the click handlers; this only sets the second version text and shares no
        // views with them.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelObVersionCodeInfoGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obVersionInfo
        flag 1 (0x2L): viewModel.obVersionCodeInfo
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
