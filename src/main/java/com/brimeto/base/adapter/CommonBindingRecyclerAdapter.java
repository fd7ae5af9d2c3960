package com.brimeto.base.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * The binding-collection adapter of the app's lists, which also lets the row binding code see the
 * list it shows ({@link #getItems()}) and the layout manager of its RecyclerView.
 */
public class CommonBindingRecyclerAdapter<T> extends BindingRecyclerViewAdapter<T> {
    private List<T> items;
    private RecyclerView recyclerView;
    /**
     * The context of the RecyclerView showing this adapter, null while it is not attached.
     */
    @Nullable
    protected Context mContext;

    @Override
    public void setItems(@Nullable List<T> items) {
        this.items = items;
        super.setItems(items);
    }

    /**
     * The list shown, null before one is set.
     */
    @Nullable
    public List<T> getItems() {
        return items;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        this.mContext = recyclerView.getContext();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
        this.mContext = null;
    }

    /**
     * The layout manager of the RecyclerView showing this adapter, null while it is not attached.
     */
    @Nullable
    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView == null ? null : recyclerView.getLayoutManager();
    }
}
