/*
 * Concrete binding for the reading screen: it finds its 28 tracked objects in one walk of the tree
 * and keeps the included left-drawer binding in step with its own rebind cycle. sIncludes puts the
 * bookreader_left include at slot 1, under the root at slot 0, and sViewsWithIds gives every other
 * view id a slot from 2 to 27. mDirtyFlags records pending work: invalidateAll sets bit 1, a
 * whole-object change from the include sets bit 0, and executeBindings clears the flags and then
 * runs the include's pending bindings. This layout's own views receive no bound values.
 */
package com.norlavio.reader.bookreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.bookreader.BR;
import com.norlavio.reader.bookreader.R;

public class BookreaderBookReadBindingImpl extends BookreaderBookReadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 28 is the length of the bindings array: root slot 0, include slot 1, and 26 id-mapped
        // views in slots 2 to 27.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"bookreader_left"},
            new int[] {1},
            new int[] {R.layout.bookreader_left});
        // The constructor reads these slot numbers directly, so changing a slot here means
        // changing the matching cast there. For example, read_pv_page goes to slot 3, and the
        // constructor casts slot 3 to PageView for readPageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.temp_ad_rl, 2);
        sViewsWithIds.put(R.id.read_pv_page, 3);
        sViewsWithIds.put(R.id.scrollLL, 4);
        sViewsWithIds.put(R.id.upDownRecyclerView, 5);
        sViewsWithIds.put(R.id.upDownTitle, 6);
        sViewsWithIds.put(R.id.bottom_ad_ll, 7);
        sViewsWithIds.put(R.id.real_ad_rl, 8);
        sViewsWithIds.put(R.id.read_abl_top_menu, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.add_book_iv, 12);
        sViewsWithIds.put(R.id.read_page_tv, 13);
        sViewsWithIds.put(R.id.read_ll_bottom_menu, 14);
        sViewsWithIds.put(R.id.read_tip_ll, 15);
        sViewsWithIds.put(R.id.read_tv_page_tip, 16);
        sViewsWithIds.put(R.id.page_tip_tv, 17);
        sViewsWithIds.put(R.id.drag_view, 18);
        sViewsWithIds.put(R.id.listen_book_iv, 19);
        sViewsWithIds.put(R.id.bottom_ll, 20);
        sViewsWithIds.put(R.id.read_tv_pre_chapter, 21);
        sViewsWithIds.put(R.id.read_sb_chapter_progress, 22);
        sViewsWithIds.put(R.id.read_tv_next_chapter, 23);
        sViewsWithIds.put(R.id.bottom_menu_ll, 24);
        sViewsWithIds.put(R.id.read_tv_category, 25);
        sViewsWithIds.put(R.id.read_tv_night_mode, 26);
        sViewsWithIds.put(R.id.read_tv_setting, 27);
    }

    public BookreaderBookReadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 28-slot array with the root, the include's
        // binding and the id-mapped views, then delegates to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private BookreaderBookReadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observed field, leftBinding, as field 0. Casts follow the parent's
        // parameter order, so slots jump around: addBookImage is slot 12 and bottomAdLayout is
        // slot 7. The root at slot 0 goes straight into drawerLayout, so no separate private root
        // field is needed.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (com.norlavio.reader.baselib.widget.DragPlayerView) bindings[18]
            , (com.norlavio.reader.bookreader.databinding.BookreaderLeftBinding) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[14]
            , (com.norlavio.reader.baselib.widget.MsgView) bindings[13]
            , (com.norlavio.reader.bookreader.view.page.PageView) bindings[3]
            , (android.widget.SeekBar) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (com.norlavio.reader.bookreader.view.widget.AdFrameLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Registering the include as a contained binding makes it field 0, so its changes arrive
        // at onFieldChange.
        this.setContainedBinding(this.leftBinding);
        // The root's layout tag is cleared, and setRootTag then records this binding on root so
        // that a later bind on the same view finds it.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any earlier bits are replaced by bit 1
                // alone. The include is invalidated too, so the drawer contents rebind with this
                // screen.
                mDirtyFlags = 0x2L;
        }
        leftBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding's flags are non-zero, read under the writers' lock, or
        // if the include still has unexecuted bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (leftBinding.hasPendingBindings()) {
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
        // The owner is forwarded so the include follows the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        leftBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0, leftBinding, is the only observed field; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeInLeft((com.norlavio.reader.bookreader.databinding.BookreaderLeftBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInLeft(com.norlavio.reader.bookreader.databinding.BookreaderLeftBinding Left, int fieldId) {
        // Only a change to all of the include's properties (BR._all) sets bit 0 and asks for a
        // rebind; a single-property change returns false.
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
            // Flags are cleared before the work, so a change that arrives during this pass sets
            // new bits and triggers another pass; after that, only the include's pending bindings
            // run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(leftBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): left
        flag 1 (0x2L): null
    flag mapping end*/
}
