/*
 * Lets adapters reach a row's bound views and variables through the holder's public binding field.
 */
package com.brimeto.base.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView row held by its data binding.
 */
public class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final B binding;

    public BindingViewHolder(@NonNull B binding) {
        // The item view is the binding root.
        super(binding.getRoot());
        this.binding = binding;
    }
}
