/*
 * Builds the dialog binding by letting mapBindings fill a 33-slot array from the root view, the id
 * table and the include table, then passing slots 1 to 31 to the base constructor in order. The
 * two included layouts get bindings of their own that this one drives: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding and also on
 * payLockLayout and videoLockLayout. Access to mDirtyFlags happens under the binding's own lock.
 */
package com.norlavio.reader.bookreader.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.bookreader.R;

/**
 * 33 slots: 0 is the root RelativeLayout, 1 and 2 the included lock panels, then the views with ids, and
 * 32 the scrolled column that holds the panels.
 * Nothing is bound from variables, so a rebind only clears the flags.
 */
public class BookreaderAudioBookCoverDialogBindingImpl extends BookreaderAudioBookCoverDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // the two lock panels sit in the scrolled column, slot 32 (tag binding_32)
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        // Names, slots and layout resources line up by index: the pay lock include is slot 1 with
        // bookreader_pay_lock_layout, the video model include is slot 2 with
        // bookreader_video_model_layout.
        sIncludes.setIncludes(32,
            new String[] {"bookreader_pay_lock_layout", "bookreader_video_model_layout"},
            new int[] {1, 2},
            new int[] {R.layout.bookreader_pay_lock_layout, R.layout.bookreader_video_model_layout});
        sViewsWithIds = new SparseIntArray();
        // Id slots start at 3 because 0 is the root and 1 and 2 hold the includes; read_tv takes
        // 31, and slot 32 stays outside this table.
        sViewsWithIds.put(R.id.blur_bg_iv, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.header_ll, 5);
        sViewsWithIds.put(R.id.title_bar_ll, 6);
        sViewsWithIds.put(R.id.close_iv, 7);
        sViewsWithIds.put(R.id.channel_top_view, 8);
        sViewsWithIds.put(R.id.top_ad_fl, 9);
        sViewsWithIds.put(R.id.cover_iv, 10);
        sViewsWithIds.put(R.id.chapter_name_tv, 11);
        sViewsWithIds.put(R.id.author_tv, 12);
        sViewsWithIds.put(R.id.channel_bottom_view, 13);
        sViewsWithIds.put(R.id.progress_sb, 14);
        sViewsWithIds.put(R.id.float_progress_tv, 15);
        sViewsWithIds.put(R.id.rewind_iv, 16);
        sViewsWithIds.put(R.id.prev_chapter_iv, 17);
        sViewsWithIds.put(R.id.play_iv, 18);
        sViewsWithIds.put(R.id.next_chapter_iv, 19);
        sViewsWithIds.put(R.id.forward_iv, 20);
        sViewsWithIds.put(R.id.speaker_tv, 21);
        sViewsWithIds.put(R.id.speed_tv, 22);
        sViewsWithIds.put(R.id.timing_tv, 23);
        sViewsWithIds.put(R.id.catalog_tv, 24);
        sViewsWithIds.put(R.id.bottom_ad_fl, 25);
        sViewsWithIds.put(R.id.refresh_guess_tv, 26);
        sViewsWithIds.put(R.id.guess_rv, 27);
        sViewsWithIds.put(R.id.more_books_tv, 28);
        sViewsWithIds.put(R.id.bottom_ll, 29);
        sViewsWithIds.put(R.id.add_shelf_tv, 30);
        sViewsWithIds.put(R.id.read_tv, 31);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView32;

    public BookreaderAudioBookCoverDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private BookreaderAudioBookCoverDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed here is the local field count; the bit this binding sets for itself in
        // invalidateAll is the next one up, bit 2 or 0x4L.
        super(bindingComponent, root, 2
            , (com.norlavio.reader.bookreader.databinding.BookreaderPayLockLayoutBinding) bindings[1]
            , (com.norlavio.reader.bookreader.databinding.BookreaderVideoModelLayoutBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            );
        // Registers both included bindings as contained in this one before invalidateAll below
        // requests the first rebind.
        setContainedBinding(this.payLockLayout);
        setContainedBinding(this.videoLockLayout);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The column is kept in a private field only; the base class exposes no field for it.
        this.mboundView32 = (android.widget.LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the includes together with the parent means one invalidateAll here marks
        // their views too; their bindings are then run from executeBindings through
        // executeBindingsOn.
        payLockLayout.invalidateAll();
        videoLockLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An include with pending work makes this binding report pending even when its own flags
        // are zero.
        if (payLockLayout.hasPendingBindings()) {
            return true;
        }
        if (videoLockLayout.hasPendingBindings()) {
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
        // Forwarded so the included bindings use the same lifecycle owner as the parent.
        payLockLayout.setLifecycleOwner(lifecycleOwner);
        videoLockLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // After clearing this binding's flags, runs each include's pending bindings; the parent
        // binds nothing of its own.
        executeBindingsOn(payLockLayout);
        executeBindingsOn(videoLockLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): null
    flag mapping end*/
}
