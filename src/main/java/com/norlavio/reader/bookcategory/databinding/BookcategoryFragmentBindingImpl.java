/*
 * Concrete binding for bookcategory_fragment, a layout with no variables or expressions, so it
 * only locates views and tracks a single dirty bit. The constructor lets mapBindings walk the view
 * tree into a slot array using sViewsWithIds, hands slots 1 to 3 to the parent's fields, then tags
 * the root and calls invalidateAll. invalidateAll sets the bit and requests a rebind;
 * executeBindings later clears it.
 */
package com.norlavio.reader.bookcategory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.norlavio.reader.bookcategory.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BookcategoryFragmentBindingImpl extends BookcategoryFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Values are indices into the bindings array; slot 0 is kept for the root RelativeLayout,
        // so the id'd views start at 1.
        sViewsWithIds.put(R.id.magic_scroll_indicator, 1);
        sViewsWithIds.put(R.id.iv_book_search, 2);
        sViewsWithIds.put(R.id.vp_novel_content, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public BookcategoryFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots are the root plus the three id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BookcategoryFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (MagicIndicator) bindings[1]
            , (ViewPager) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears any tag on the root before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used; the field starts all ones, so the binding counts
                // as pending even before this call.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, execution only clears the flag, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
