/*
 * Concrete binding for bookreader_book_detail: it finds all 21 tracked objects in one walk of the
 * view tree, hands them to the abstract parent, and keeps the included no-network binding in step
 * with itself. Two static tables drive the lookup. sIncludes puts the layout_no_network include at
 * slot 1, under the root at slot 0, and sViewsWithIds maps every other view id to its slot in the
 * bindings array. mDirtyFlags records pending work: invalidateAll sets bit 1, a whole-object
 * change from the include sets bit 0, and executeBindings clears the flags and then runs the
 * include's pending bindings.
 */
package com.norlavio.reader.bookreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.baselib.R;
import com.norlavio.reader.bookreader.BR;

public class BookreaderBookDetailBindingImpl extends BookreaderBookDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 21 is the length of the bindings array: the root at slot 0, the include at slot 1, and
        // 19 id-mapped views in slots 2 to 20.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The include sits under parent index 0 (the root), fills slot 1 and is inflated from
        // baselib's R.layout.layout_no_network. That is why the bare R here is baselib's, while
        // the view ids below spell out the bookreader package.
        sIncludes.setIncludes(0, 
            new String[] {"layout_no_network"},
            new int[] {1},
            new int[] {R.layout.layout_no_network});
        // The constructor reads these slot numbers directly, so changing a slot here means
        // changing the matching cast there. For example, scroll_view goes to slot 2, and the
        // constructor casts slot 2 to NestedScrollView for scrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norlavio.reader.bookreader.R.id.scroll_view, 2);
        sViewsWithIds.put(com.norlavio.reader.bookreader.R.id.iv_thumb_bg, 3);
        sViewsWithIds.put(com.norlavio.reader.bookreader.R.id.top_ll, 4);
        sViewsWithIds.put(com.norlavio.reader.bookreader.R.id.iv_book_thumb, 5);
        sViewsWithIds.put(com.norlavio.reader.bookreader.R.id.tv_book_name, 6);
        sViewsWithIds.put(com.norlavio.reader.bookreader.R.id.tv_book_author, 7);
        sViewsWithIds.put(com.norlavio.reader.bookreader.R.id.tv_book_label, 8);
        sViewsWithIds.put(com.norlavio.reader.bookreader.R.id.rv_book_labels, 9);
        sViewsWithIds.put(com.norlavio.reader.bookreader.R.id.vip_rl, 10);
        sViewsWithIds.put(com.norlavio.reader.bookreader.R.id.vip_iv, 11);
        sViewsWithIds.put(com.norlavio.reader.bookreader.R.id.vip_tv, 12);
        sViewsWithIds.put(com.norlavio.reader.bookreader.R.id.tv_book_title, 13);
        sViewsWithIds.put(com.norlavio.reader.bookreader.R.id.close_iv, 14);
        sViewsWithIds.put(com.norlavio.reader.bookreader.R.id.bottom_ll, 15);
        sViewsWithIds.put(com.norlavio.reader.bookreader.R.id.fl_book_read, 16);
        sViewsWithIds.put(com.norlavio.reader.bookreader.R.id.add_shelf, 17);
        sViewsWithIds.put(com.norlavio.reader.bookreader.R.id.add_book_iv, 18);
        sViewsWithIds.put(com.norlavio.reader.bookreader.R.id.add_book_tv, 19);
        sViewsWithIds.put(com.norlavio.reader.bookreader.R.id.tv_book_read, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * mapBindings walks root once and fills a 21-slot array with the root, the include's binding
     * and the id-mapped views, then delegates to the private constructor.
     */
    public BookreaderBookDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private BookreaderBookDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included binding, as field 0.
        // Casts follow the parent's parameter order, not slot order, so the first argument,
        // addBookImage, is taken from slot 18 (add_book_iv).
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[16]
            , (com.norlavio.reader.baselib.databinding.LayoutNoNetworkBinding) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // Registers loadFailedLayout as a child, so its changes and rebinds go through this binding.
        this.setContainedBinding(this.loadFailedLayout);
        // The root has no id-mapped field, so it is read from slot 0 and kept privately. Its
        // layout tag is cleared, and setRootTag then records this binding on root so that a later
        // bind on the same view finds it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This queues the first binding pass as soon as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any earlier bits are replaced by bit 1
                // alone; the value is still non-zero, so hasPendingBindings reports true. The
                // include is invalidated as well, so both rebind together.
                mDirtyFlags = 0x2L;
        }
        loadFailedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Flags are read under the same lock their writers use. Work is pending if this binding's
        // flags are set or the include still has unexecuted bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadFailedLayout.hasPendingBindings()) {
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
        // The same owner is passed down so the include follows the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        loadFailedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0, the included binding, is the only observed field; any other id is not tracked
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInNoNetwork((com.norlavio.reader.baselib.databinding.LayoutNoNetworkBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInNoNetwork(com.norlavio.reader.baselib.databinding.LayoutNoNetworkBinding NoNetwork, int fieldId) {
        // Only a change to all of the include's properties (BR._all) sets bit 0 and returns true
        // to ask for a rebind; a single-property change returns false.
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
            // Flags are cleared before any work, so a change that arrives during this pass sets
            // new bits and triggers another pass. Only the include's pending bindings then run,
            // because this layout's own views receive no bound values.
            mDirtyFlags = 0;
        }
        executeBindingsOn(loadFailedLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadFailedLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
