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
 * One block of a vlayout {@link com.alibaba.android.vlayout.DelegateAdapter}: its rows are
 * inflated from one data-binding layout and it holds one piece of data (a label, a list...).
 * Subclasses give the layout ({@link #getLayoutId(int)}, or {@link #getLayoutRes(int)}), the
 * row count and the layout helper, and fill the rows in onBindViewHolder.
 */
public abstract class AbstractVLayoutBaseAdapter<B extends ViewDataBinding, T>
        extends DelegateAdapter.Adapter<BindingViewHolder<B>> {
    protected final Context mContext;
    protected T mData;
    private final int mViewType;

    /**
     * @param viewType the view type of every row of this block
     */
    public AbstractVLayoutBaseAdapter(Context context, T data, int viewType) {
        this.mContext = context;
        this.mData = data;
        this.mViewType = viewType;
    }

    public T getData() {
        return mData;
    }

    /**
     * Replaces the data and redraws the block.
     */
    public void setData(T data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * The layout of the rows; by default the one of {@link #getLayoutRes(int)}.
     */
    protected int getLayoutId(int viewType) {
        return getLayoutRes(viewType);
    }

    protected int getLayoutRes(int viewType) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return mViewType;
    }

    @NonNull
    @Override
    public BindingViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), getLayoutId(viewType), parent, false);
        return new BindingViewHolder<>(binding);
    }

    /**
     * Runs the row's pending bindings; subclasses fill the row before or after.
     */
    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<B> holder, int position) {
        holder.binding.executePendingBindings();
    }
}
