/*
 * Binds the "more books" screen layout. The static tables tell mapBindings which views to collect
 * into a 4-slot array, and the constructor casts those slots into the parent's fields. A single
 * dirty-flag word records whether a rebind is due. The included title bar is a child binding:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward to it, so
 * parent and child stay in step. A change the title bar reports through onFieldChange sets bit
 * 0x1, and executeBindings clears every bit before running the child's bindings.
 */
package com.norlavio.reader.bookstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norlavio.reader.bookstore.BR;

public class BookstoreMoreActivityBindingImpl extends BookstoreMoreActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 (all bits set), so the binding counts as pending before invalidateAll runs.
     * After that, bit 0x1 marks a title-bar change and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
      // The 4 matches the array size later passed to mapBindings. Include index 0 is the root
      // LinearLayout, which holds layout_title_bar at binding slot 1.
      sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"layout_title_bar"},
            new int[] {1}, new int[] {com.norlavio.reader.baselib.R.layout.layout_title_bar});
      sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions get fixed slots 2 and 3. Slot 0 is the root and slot 1
        // the include, so all 4 slots are used.
        sViewsWithIds.put(com.norlavio.reader.bookstore.R.id.refreshLayout, 2);
        sViewsWithIds.put(com.norlavio.reader.bookstore.R.id.rv_more_books_list, 3);
    }

    public BookstoreMoreActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BookstoreMoreActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 1 reserves one observed field, id 0, which is the included title
      // bar; its changes come back through onFieldChange.
      super(bindingComponent, root, 1
      , (com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding) bindings[1]
      , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
      , (android.widget.LinearLayout) bindings[0]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      );
    this.containerLayout.setTag(null);
        // Registering the title bar as a child is what routes its changes to onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so an earlier 0x1 bit is replaced; the full
                // rebind covers it.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also refreshes the title bar.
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
        // Pending when this binding's flags are nonzero or the title bar still has work.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInTitle((com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInTitle(com.norlavio.reader.baselib.databinding.LayoutTitleBarBinding InTitle, int fieldId) {
        // Only a whole-object change (BR._all) marks this binding dirty. Any narrower field id
        // returns false and leaves the flags untouched.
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
            // Flags are cleared before the child bindings run, so a change raised during
            // executeBindingsOn sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
