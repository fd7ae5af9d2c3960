/*
 * Binds a list to RecyclerView rows through data binding. onCreateViewHolder inflates the layout a
 * subclass picks for the view type, and onBindViewHolder passes the row's binding, item and
 * position to onBindingView. The list is held as given.
 */
package com.brimeto.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter over a list with one data-binding layout per row: subclasses give the
 * layout and fill the row's binding.
 */
public abstract class AbstractBindingAdapter<B extends ViewDataBinding, D> extends RecyclerView.Adapter<BindingViewHolder<B>> {
    protected final Context context;
    protected final List<D> data;
    private final LayoutInflater inflater;

    public AbstractBindingAdapter(Context context, List<D> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    protected abstract int getLayoutId(int viewType);

    protected abstract void onBindingView(@NonNull B binding, D item, int position);

    @NonNull
    @Override
    public BindingViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(inflater, getLayoutId(viewType), parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<B> holder, int position) {
        onBindingView(holder.binding, data.get(position), position);
        // executePendingBindings applies the values at once, so a recycled row shows this item
        // rather than its last one.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return data == null ? 0 : data.size();
    }
}
