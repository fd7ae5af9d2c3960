/*
 * Concrete binding for the bookshelf_green_template layout. mapBindings walks the view tree into
 * 16 slots: slot 0 is the root, slot 1 an inner LinearLayout with no id, slot 2 the included
 * layout_title_bar, and slots 3 to 15 views found by id. The private constructor passes these to
 * the superclass in the superclass's parameter order, not slot order. Bit 0x1 of mDirtyFlags marks
 * a title bar change and 0x2 a full invalidation, and every binding operation is forwarded to
 * titleBar.
 */
package com.norlavio.reader.bookshelf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norlavio.reader.bookshelf.BR;
import com.norlavio.reader.bookshelf.R;

public class BookshelfGreenTemplateBindingImpl extends BookshelfGreenTemplateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 16, equal to the slot count used by mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The title bar include hangs off slot 0 and fills slot 2. Slot 1 is taken by the inner
        // layout.
        sIncludes.setIncludes(0,
            new String[] { "layout_title_bar"},
            new int[] { 2},
            new int[] { com.norlavio.reader.baselib.R.layout.layout_title_bar});
        // Ids map to slots 3 to 15. Changing a slot here requires changing the matching cast in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_background, 3);
        sViewsWithIds.put(R.id.top_ll, 4);
        sViewsWithIds.put(R.id.tv_surplus_stock, 5);
        sViewsWithIds.put(R.id.tv_stock, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_sub_title, 8);
        sViewsWithIds.put(R.id.tv_give_coin, 9);
        sViewsWithIds.put(R.id.tv_total_coin, 10);
        sViewsWithIds.put(R.id.btn_recharge, 11);
        sViewsWithIds.put(R.id.tv_quota, 12);
        sViewsWithIds.put(R.id.tv_count_down, 13);
        sViewsWithIds.put(R.id.tv_activity_time, 14);
        sViewsWithIds.put(R.id.tv_explain, 15);
    }

    // Layout without an id at binding index 1
    @NonNull
    private final LinearLayout innerLayout;

    /**
     * All bits set until the constructor's invalidateAll sets exactly 0x2.
     */
    private long mDirtyFlags = -1L;

    public BookshelfGreenTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots cover indices 0 through 15, which the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BookshelfGreenTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the included title bar with id 0. The casts pick slots in the
        // order the superclass constructor expects its views.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        // Routes title bar changes into onFieldChange as local field 0.
        setContainedBinding(titleBar);
        // Held here, not in the superclass, because the view has no id.
        this.innerLayout = (LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        // Clears the layout tags that mapBindings used to recognise these containers.
        this.layoutContent.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1 bit in favour of the full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the title bar too, so it rebinds on the same pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero local flag answers first. Otherwise the title bar's state decides.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar shares this binding's lifecycle owner.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBarBinding(((com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBarBinding(com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding TitleBarBinding, int fieldId) {
        // Only a notification for all properties sets the 0x1 bit and triggers a rebind.
        if (fieldId == BR.allId) {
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
            // Cleared before executing, so changes raised meanwhile set new bits.
            mDirtyFlags = 0;
        }
        // There are no expressions of its own, so this only flushes pending bindings in the title
        // bar.
        executeBindingsOn(titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): title_bar
        flag 1 (0x2L): null
    flag mapping end*/
}
