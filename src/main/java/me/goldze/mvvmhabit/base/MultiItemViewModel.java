package me.goldze.mvvmhabit.base;

import androidx.annotation.NonNull;

/**
 * A row of a list with several row kinds: subclasses tell by {@link #getItemType()} which layout
 * the row uses.
 */
public class MultiItemViewModel<VM extends BaseViewModel> extends ItemViewModel<VM> {

    public MultiItemViewModel(@NonNull VM viewModel) {
        super(viewModel);
    }

    /**
     * The row kind; null unless a subclass says otherwise.
     */
    public Object getItemType() {
        return null;
    }
}
