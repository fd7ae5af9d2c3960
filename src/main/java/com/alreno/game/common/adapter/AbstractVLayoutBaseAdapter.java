package com.alreno.game.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.brimeto.base.adapter.BindingViewHolder;

/**
 * One block of a vlayout DelegateAdapter whose rows are data-binding layouts: the block holds its
 * data (a list or a single value), reports one view type for all its rows, and leaves filling the
 * row to the subclass. Subclasses give the row layout through getLayoutId or getLayoutRes (the
 * screens use both names).
 */
public abstract class AbstractVLayoutBaseAdapter<B extends ViewDataBinding, D>
        extends DelegateAdapter.Adapter<BindingViewHolder<B>> {
    protected final Context mContext;
    protected D mData;
    private final int viewType;

    public AbstractVLayoutBaseAdapter(Context context, D data, int viewType) {
        this.mContext = context;
        this.mData = data;
        this.viewType = viewType;
    }

    protected int getLayoutId(int viewType) {
        return getLayoutRes(viewType);
    }

    protected int getLayoutRes(int viewType) {
        throw new IllegalStateException(getClass().getName() + " gives no row layout");
    }

    public D getData() {
        return mData;
    }

    /**
     * Replaces the data and redraws the block.
     */
    public void setData(D data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @NonNull
    @Override
    public BindingViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutId(viewType), parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<B> holder, int position) {
    }
}
