/*
 * Binds the VIP screen layout by filling a 15-slot view array. Static tables place the included
 * title bar in slot 1 and each view with an id in slots 2 to 14. The constructor has mapBindings
 * fill that array from the root view, then passes each slot, cast to its type, to the superclass.
 * mDirtyFlags is guarded by synchronizing on this and has two bits: 0x1 for a change in the title
 * bar and 0x2 for a full refresh. executeBindings clears the flags and only forwards rebinding to
 * the title bar, since this layout binds no variables of its own.
 */
package com.norlavio.reader.mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norlavio.reader.mine.R;

public class BookmineVipBindingImpl extends BookmineVipBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The count of 15 covers the root in slot 0, the title bar include in slot 1 and thirteen
        // id'd views in slots 2 to 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The include hangs under the root (slot 0), lands in slot 1, and is inflated from the
        // base library's title bar layout.
        sIncludes.setIncludes(
            0, new String[] {"layout_title_bar"},
            new int[] {1}, new int[] {com.norlavio.reader.baselib.R.layout.layout_title_bar});
        // Each slot number here must match the index the constructor casts; for example,
        // agreement_tv goes to slot 12, which is read as a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vip_card_iv, 2);
        sViewsWithIds.put(R.id.vip_ll, 3);
        sViewsWithIds.put(R.id.vip_title_tv, 4);
        sViewsWithIds.put(R.id.vip_desc_tv, 5);
        sViewsWithIds.put(R.id.avatar_iv, 6);
        sViewsWithIds.put(R.id.nickname_tv, 7);
        sViewsWithIds.put(R.id.vip_icon_iv, 8);
        sViewsWithIds.put(R.id.rights_desc_tv, 9);
        sViewsWithIds.put(R.id.rights_rv, 10);
        sViewsWithIds.put(R.id.price_rv, 11);
        sViewsWithIds.put(R.id.agreement_tv, 12);
        sViewsWithIds.put(R.id.pay_ll, 13);
        sViewsWithIds.put(R.id.pay_tv, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public BookmineVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns the filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private BookmineVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the title bar, handled as id 0 in
        // onFieldChange. Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[12]
            , (com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.norlavio.reader.baselib.widget.CircleImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Makes this binding the container of the included title bar binding.
        setContainedBinding(this.titleBar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The constructor ends by scheduling a first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits with the full-refresh bit alone.
                mDirtyFlags = 0x2L;
        }
        // The title bar keeps its own dirty flags, so it is invalidated separately.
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
        // Bindings are pending if either this binding or the included one has work left.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so every id is reported as set without storing anything.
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
        // Only an _all change marks bit 0x1 and asks for a rebind; any other field id returns
        // false.
        if (fieldId == com.norlavio.reader.mine.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar uses the same lifecycle owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first, and the only work left is running the title bar's own
        // pending bindings.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar._all
        flag 1 (0x2L): null
    flag mapping end*/
}
