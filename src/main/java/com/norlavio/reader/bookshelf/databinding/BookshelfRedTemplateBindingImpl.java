/*
 * Finds the views of the layout behind BookshelfRedTemplateBinding, including an embedded title
 * bar that has its own binding, and keeps that inner binding in step with this one. sIncludes
 * tells mapBindings that the root holds layout_title_bar at slot 2, so slot 2 arrives as a
 * LayoutTitleBarBinding rather than a view. The inner binding is observed as local field 0, and
 * onFieldChange routes its changes into mDirtyFlags. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the inner binding as well.
 */
package com.norlavio.reader.bookshelf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.baselib.R;
import com.norlavio.reader.bookshelf.BR;

public class BookshelfRedTemplateBindingImpl extends BookshelfRedTemplateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The fifteen slots match the mapBindings count. setIncludes(0, …) places the include
        // inside the view at slot 0 and puts its binding at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {2},
            new int[] {R.layout.layout_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 14 hold this module's ids. Slot 1 has no id and is read only into
        // mboundView1.
        sViewsWithIds.put(com.norlavio.reader.bookshelf.R.id.iv_background, 3);
        sViewsWithIds.put(com.norlavio.reader.bookshelf.R.id.tv_surplus_stock, 4);
        sViewsWithIds.put(com.norlavio.reader.bookshelf.R.id.tv_total_stock, 5);
        sViewsWithIds.put(com.norlavio.reader.bookshelf.R.id.tv_amount, 6);
        sViewsWithIds.put(com.norlavio.reader.bookshelf.R.id.tv_amount_unit, 7);
        sViewsWithIds.put(com.norlavio.reader.bookshelf.R.id.tv_reward, 8);
        sViewsWithIds.put(com.norlavio.reader.bookshelf.R.id.layout_coin, 9);
        sViewsWithIds.put(com.norlavio.reader.bookshelf.R.id.tv_count_down, 10);
        sViewsWithIds.put(com.norlavio.reader.bookshelf.R.id.tv_pay, 11);
        sViewsWithIds.put(com.norlavio.reader.bookshelf.R.id.tv_quota, 12);
        sViewsWithIds.put(com.norlavio.reader.bookshelf.R.id.tv_activity_time, 13);
        sViewsWithIds.put(com.norlavio.reader.bookshelf.R.id.tv_explain, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public BookshelfRedTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BookshelfRedTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, which onFieldChange handles as id 0 for the
        // title bar.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.norlavio.reader.baselib.widget.MsgView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            );
        // Makes the title bar's rebind requests go through this binding instead of being scheduled
        // on their own.
        setContainedBinding(this.includeTitle);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.layoutBackground.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the whole binding with bit 1 and also invalidates the title bar, so both
                // rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts too, so a caller waiting for false also waits on
        // the inner binding.
        if (includeTitle.hasPendingBindings()) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInTitle((com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInTitle(com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Only a change notified with BR.allId sets bit 0 and returns true; any other field id
            // is ignored.
            case BR.allId: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the inner binding runs. If the inner binding raises a change
        // during its own rebind, that change sets a fresh flag instead of being wiped.
        executeBindingsOn(includeTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
