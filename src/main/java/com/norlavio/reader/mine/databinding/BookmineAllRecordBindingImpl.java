/*
 * Concrete binding for bookmine_all_record. A static table maps view ids to slots in a 12-entry
 * array, and the constructor fills the base-class fields from that array. A dirty-flag word,
 * guarded by the instance lock, records whether a rebind is pending. The included title bar is a
 * nested binding, and invalidation, pending checks, lifecycle owner and execution are each
 * forwarded to it. executeBindings binds nothing of its own: it clears the flags and runs the
 * title bar's pending work.
 */
package com.norlavio.reader.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.baselib.R;
import com.norlavio.reader.mine.BR;

public class BookmineAllRecordBindingImpl extends BookmineAllRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds the layout_title_bar include, and its binding goes to slot 1.
        // The size 12 matches the count later passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title_bar"},
            new int[] {1},
            new int[] {R.layout.layout_title_bar});
        // Maps each view id to its slot. For example, coin_account_tv maps to 2, so bindings[2]
        // becomes coinAccountTv in the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.norlavio.reader.mine.R.id.coin_account_tv, 2);
        sViewsWithIds.put(com.norlavio.reader.mine.R.id.charge_tv, 3);
        sViewsWithIds.put(com.norlavio.reader.mine.R.id.book_coin_ll, 4);
        sViewsWithIds.put(com.norlavio.reader.mine.R.id.book_coin_iv, 5);
        sViewsWithIds.put(com.norlavio.reader.mine.R.id.coin_tv, 6);
        sViewsWithIds.put(com.norlavio.reader.mine.R.id.zen_ll, 7);
        sViewsWithIds.put(com.norlavio.reader.mine.R.id.gift_coin_tv, 8);
        sViewsWithIds.put(com.norlavio.reader.mine.R.id.desc_tv, 9);
        sViewsWithIds.put(com.norlavio.reader.mine.R.id.magic_indicator, 10);
        sViewsWithIds.put(com.norlavio.reader.mine.R.id.view_pager, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BookmineAllRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 12-slot array, and the private constructor then
        // reads fixed slots from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BookmineAllRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which onFieldChange handles as case 0 for the
        // title bar. Arguments follow the base constructor's order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.norlavio.reader.baselib.widget.MsgView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root view once the mapping has been read.
        this.mboundView0.setTag(null);
        // Links titleLayout as a child of this binding, then stores this binding on root so it can
        // be found from the view, and finally schedules the first bind.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping below. It replaces every earlier bit, including the
                // all-ones start value that field initialization sets just before this runs from
                // the constructor.
                mDirtyFlags = 0x2L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any own flag is set or if the nested title bar still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle as this binding.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is handled, and its object is cast to LayoutTitleBarBinding; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding TitleBar, int fieldId) {
        // Sets flag 0 only for BR.all, and returning true makes ViewDataBinding schedule a rebind.
        // Other field ids change nothing.
        if (fieldId == BR.all) {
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
            // Flags are zeroed under the lock before binding, so a change that arrives during
            // binding sets them again and causes another pass.
            mDirtyFlags = 0;
        }
        // The only binding work is running the title bar's pending bindings now.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
