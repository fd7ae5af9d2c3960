/*
 * Connects the settings screen's inflated views to typed fields and keeps the included title bar's
 * binding in step with this one. The constructor maps the tree into thirteen slots from the static
 * tables, passes them to the superclass, and registers the title bar as local field 0.
 * invalidateAll and onChangeTitleBar mark mDirtyFlags. executeBindings clears the flags and
 * forwards the rebind to the title bar, which is all the binding work, since no variables exist.
 */
package com.norlavio.reader.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norlavio.reader.mine.BR;
import com.norlavio.reader.mine.R;

/**
 * Binding for bookmine_setting: no variables; it only keeps the included title bar in step.
 */
public class BookmineSettingBindingImpl extends BookmineSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, which includes layout_title_bar into slot 1; slots 2 to 12 come from
        // sViewsWithIds, so 13 must match the size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {com.norlavio.reader.baselib.R.layout.layout_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.auto_rl, 2);
        sViewsWithIds.put(R.id.auto_tips_iv, 3);
        sViewsWithIds.put(R.id.switch_btn, 4);
        sViewsWithIds.put(R.id.rl_push, 5);
        sViewsWithIds.put(R.id.push_tv, 6);
        sViewsWithIds.put(R.id.rl_privacy_setting, 7);
        sViewsWithIds.put(R.id.rl_account, 8);
        sViewsWithIds.put(R.id.rl_service, 9);
        sViewsWithIds.put(R.id.rl_privacy, 10);
        sViewsWithIds.put(R.id.rl_about_us, 11);
        sViewsWithIds.put(R.id.exit_tv, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BookmineSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BookmineSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field later used by setContainedBinding; the argument order follows
        // the abstract constructor, not the slot numbers, e.g. exit_tv from slot 12 comes third.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[4]
            , (com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding) bindings[1]
            );
        // Registers the included binding as local field 0 so its changes come back through
        // onFieldChange.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks the whole layout; the title bar is invalidated too so its
                // views are rebound as well.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title bar follows the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar; other ids return false, asking for no rebind.
                return onChangeTitleBar((com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
        // Only a whole-binding change sets bit 0; single-field changes of the title bar return
        // false.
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
        synchronized(this) {
            // Flags are cleared under the lock before the work, so changes arriving during it set
            // new bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
