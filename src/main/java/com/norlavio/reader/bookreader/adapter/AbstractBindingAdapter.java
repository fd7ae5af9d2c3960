/*
 * Base RecyclerView adapter for rows built from data-binding layouts. Subclasses supply a layout
 * id per view type and fill the binding for one item, while this class inflates rows, holds the
 * item list and sends row clicks to one listener. Each bind stores the item and its position as
 * tags on the row root, and the shared click handler reads them back, so a click reports whatever
 * was last bound to that row.
 */
package com.norlavio.reader.bookreader.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavio.reader.bookreader.R;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractBindingAdapter<T extends ViewDataBinding,D> extends RecyclerView.Adapter<BindingViewHolder<T>> {

    protected Context context;
    protected List<D> data;
    protected OnItemClickListener<D> itemClickListener;
    protected LayoutInflater inflater;

    public AbstractBindingAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public AbstractBindingAdapter(Context context, List<D> data) {
        this(context);
        this.data = data;
    }

    public List<D> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<T> holder, int position) {
        onBindingView(holder.binding, data.get(position), position);

        D item = data.get(position);
        // The tags are refreshed on every bind, and the single click listener set below reads them
        // at click time, so a recycled row reports its current item rather than the one it first
        // showed.
        holder.binding.getRoot().setTag(R.id.itemObj, item);
        holder.binding.getRoot().setTag(R.id.itemPos, position);
        // Avoids adding a new listener on each rebind. A listener that a subclass already set on
        // the root in onBindingView also stays in place.
        if (!holder.binding.getRoot().hasOnClickListeners()) {
            holder.binding.getRoot().setOnClickListener(view -> onItemViewClick(view));
        }
    }

    @Override
    @NonNull
    public BindingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindingViewHolder<T>(inflater.inflate(getItemLayoutId(viewType), parent, false));
    }

    protected abstract int getItemLayoutId(int viewType);

    protected abstract void onBindingView(@NonNull T binding, D item, int pos);

    private void onItemViewClick(View view) {
        D itemObj = (D) view.getTag(R.id.itemObj);
        int pos = (Integer) view.getTag(R.id.itemPos);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(pos, itemObj);
        }
    }

    /**
     * With forceChange, the given list object itself becomes the data. Otherwise its items are
     * appended to the held list, which is created empty if there is none; for example, 20 held
     * plus 10 given gives 30. Either way the whole list is redrawn.
     */
    public void setData(List<D> list, boolean forceChange){
        if (forceChange){
            data = list;
        }else {
            if (data == null){
                data = new ArrayList<>();
            }
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setData(List<D> list){
        setData(list, true);
    }

    public void setItemClickListener(OnItemClickListener<D> listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener<D> {
        void onItemClick(int pos, D item);
    }
}
