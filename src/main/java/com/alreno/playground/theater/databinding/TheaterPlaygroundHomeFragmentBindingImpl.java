/*
 * Keeps the back-to-novel button in step with the view model through one dirty-bit word.
 * setViewModel and changes of the watched visibility value set bits, and requestRebind schedules a
 * pass. executeBindings takes and clears the bits under the lock, then reapplies only the views
 * those bits affect. Each pass registers the current visibility ObservableInt in local slot 0, so
 * replacing the model moves the listener to the new object. Each pass also forwards to the stub's
 * binding once the stub has been inflated.
 */
package com.alreno.playground.theater.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alreno.playground.theater.BR;
import com.alreno.playground.theater.R;

/**
 * Binds the back-to-novel button of PlaygroundHomeVM: its visibility follows obBackNovelVisible
 * (local field 0) and a click runs onBackNovelCommand. Dirty bits: 0x1 obBackNovelVisible, 0x2
 * viewModel, 0x4 full refresh. The last-watch stub binds itself once inflated.
 */
public class TheaterPlaygroundHomeFragmentBindingImpl extends TheaterPlaygroundHomeFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression to their slots in the bindings
        // array; slot 0 (the root) and slot 1 (the back button) are found through their layout
        // tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.mi, 3);
        sViewsWithIds.put(R.id.vp, 4);
        sViewsWithIds.put(R.id.vs_last_watch, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public TheaterPlaygroundHomeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 6 covers indices 0 to 5: the root, the back button and the four
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TheaterPlaygroundHomeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives one observable slot, index 0, which updateRegistration uses
        // for the visibility value.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            );
        // Clears the tag that was used to locate the button while the bindings array was built.
        this.ivBackNovel.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes the stub's layout, once inflated, bind with this as its parent, so executeBindings
        // can reach it.
        this.vsLastWatch.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them, leaving only the full-refresh bit; 0x4
                // passes both the 0x6 and the 0x7 masks, so every bound view is reapplied.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Counts only this binding's own bits; a pending pass in the stub's binding is not
            // reported here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false and changes nothing; a value of the wrong
        // type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.alreno.playground.theater.viewmodel.PlaygroundHomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.alreno.playground.theater.viewmodel.PlaygroundHomeVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Only bit 0x2 is set, which passes both masks, so the next pass rereads both the click
        // command and the visibility from the new model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelObBackNovelVisible((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelObBackNovelVisible(androidx.databinding.ObservableInt ViewModelObBackNovelVisible, int fieldId) {
        // Only BR._all, the id that a set on an ObservableInt reports, marks bit 0x1; returning
        // true tells the caller a rebind is needed, and any other id is ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fallbacks when the model or its value is null: visibility 0, which equals View.VISIBLE,
        // and a null click command.
        int viewModelObBackNovelVisibleGet = 0;
        me.goldze.mvvmhabit.binding.command.BindingCommand viewModelOnBackNovelCommand = null;
        androidx.databinding.ObservableInt viewModelObBackNovelVisible = null;
        com.alreno.playground.theater.viewmodel.PlaygroundHomeVM viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                // Example: a visibility change alone leaves flags 0x1, and 0x1 & 0x6 is 0, so the
                // command is not reread and the click handler stays as it was.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.onBackNovelCommand
                            viewModelOnBackNovelCommand = viewModel.getOnBackNovelCommand();
                        }
                }

                if (viewModel != null) {
                    // read viewModel.obBackNovelVisible
                    viewModelObBackNovelVisible = viewModel.getObBackNovelVisible();
                }
                // Registers the current ObservableInt in slot 0 and drops any earlier one, even
                // when the new value is null, so changes to a replaced model's value no longer
                // mark this binding dirty.
                updateRegistration(0, viewModelObBackNovelVisible);


                if (viewModelObBackNovelVisible != null) {
                    // read viewModel.obBackNovelVisible.get()
                    viewModelObBackNovelVisibleGet = viewModelObBackNovelVisible.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only when the model changed or on a full refresh; with a null model the command
            // passed here is null.
            me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter.onClickCommand(this.ivBackNovel, viewModelOnBackNovelCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three bits, so a new model or a full refresh also reapplies the
            // visibility.
            this.ivBackNovel.setVisibility(viewModelObBackNovelVisibleGet);
        }
        // getBinding is null until the stub is inflated, and this step is skipped until then.
        if (vsLastWatch.getBinding() != null) {
            executeBindingsOn(vsLastWatch.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.obBackNovelVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
