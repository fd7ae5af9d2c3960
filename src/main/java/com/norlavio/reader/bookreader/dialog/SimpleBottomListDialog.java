/*
 * Shows a titled list in a bottom popup, in one of two modes. The first uses a caller-supplied
 * ListAdapter. The second, for AudioBookKV items, uses a built-in adapter that shows each label,
 * marks the selected row with a check image and reports taps to OnDialogSelectListener.
 * selectedIndex is shared by that adapter, setSelect and changeData. The key-based constructor and
 * changeData set it to the last item whose key matches. setSelect and changeData use binding, so
 * they work only after onCreate.
 */
package com.norlavio.reader.bookreader.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norlavio.reader.bookreader.R;
import com.norlavio.reader.bookreader.adapter.AbstractBindingAdapter;
import com.norlavio.reader.bookreader.audiobook.AudioBookKV;
import com.norlavio.reader.bookreader.databinding.BookreaderBottomListDialogBinding;
import com.norlavio.reader.bookreader.databinding.BookreaderBottomListItemLayoutBinding;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

public class SimpleBottomListDialog<T> extends BottomPopupView {

    private BookreaderBottomListDialogBinding binding;
    private List<T> items;
    private final String title;
    private ListAdapter<T> listAdapter;
    private OnDialogSelectListener selectListener;

    /**
     * Starts at 0, so the first row is checked when no key matches.
     */
    private int selectedIndex = 0;

    /**
     * Uses the caller's adapter, which receives the items through setData in onCreate.
     */
    public static <T> BasePopupView show(Context context, String title, List<T> items, ListAdapter<T> adapter) {
        return new XPopup.Builder(context)
                .asCustom(new SimpleBottomListDialog<T>(context, title, items, adapter))
                .show();
    }

    /**
     * Key-based mode: the dialog builds its own adapter and preselects the row that matches
     * defKey.
     */
    public static <T extends AudioBookKV> SimpleBottomListDialog<T> show(
            Context context,
            String title,
            List<T> items,
            String defKey,
            OnDialogSelectListener selectListener) {
        return (SimpleBottomListDialog<T>) new XPopup.Builder(context)
                .asCustom(new SimpleBottomListDialog(context, title, items, defKey, selectListener))
                .show();
    }

    public SimpleBottomListDialog(@NonNull Context context,
            String title,
            List<T> items,
            ListAdapter<T> listAdapter) {
        super(context);
        this.title = title;
        this.items = items;
        this.listAdapter = listAdapter;
    }

    /**
     * listAdapter stays null here, which makes onCreate build the built-in adapter. The loop has
     * no break, so duplicate keys select the last match.
     */
    public <B extends AudioBookKV> SimpleBottomListDialog(@NonNull Context context,
            String title,
            List<B> items,
            String defKey,
            OnDialogSelectListener selectListener) {
        super(context);
        this.title = title;
        this.items = (List<T>) items;
        this.selectListener = selectListener;
        if (items != null && defKey != null) {
            for (int i = 0; i < items.size(); i++) {
                if (TextUtils.equals(defKey, items.get(i).key)) {
                    selectedIndex = i;
                }
            }
        }
    }

    private void dismissDialog(View view) {
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bookreader_bottom_list_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        binding = DataBindingUtil.bind(getPopupImplView());

        if (binding == null) {
            return;
        }

        binding.titleView.setText(title);
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.closeView.setOnClickListener(v -> dismissDialog(v));
        if (listAdapter != null) {
            binding.listView.setAdapter(listAdapter);
            listAdapter.setData(items);
        } else {
            // The built-in adapter uses the raw items list. A row tap stores its position,
            // notifies the listener and redraws every row so that only the new row shows the
            // check. The popup stays open after a selection.
            ListAdapter<AudioBookKV> adapter = new ListAdapter<AudioBookKV>(getContext(), (List) items) {
                @Override
                protected void onBindingView(@NonNull
                        BookreaderBottomListItemLayoutBinding binding, AudioBookKV item, int position) {
                    binding.titleText.setText(item.label);
                    binding.titleText.setSelected(selectedIndex == position);
                    binding.checkImage.setVisibility(
                            selectedIndex == position ? View.VISIBLE : View.GONE);
                    binding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectedIndex = position;
                            if (selectListener != null) {
                                selectListener.onSelect(position, item);
                            }
                            notifyDataSetChanged();
                        }
                    });
                }
            };
            binding.listView.setAdapter(adapter);
        }
    }

    /**
     * Redraws through whichever adapter onCreate installed. The index is not range-checked.
     */
    public void setSelect(int index) {
        selectedIndex = index;
        binding.listView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Both adapters that onCreate can install are ListAdapters, so the new items reach the list in
     * either mode. If no key matches, the previous selectedIndex is kept.
     */
    public <B extends AudioBookKV> void changeData(String key, List<B> items) {
        this.items = (List<T>) items;
        if (items != null && key != null) {
            for (int i = 0; i < items.size(); i++) {
                if (TextUtils.equals(key, items.get(i).key)) {
                    selectedIndex = i;
                }
            }
        }
        if (binding.listView.getAdapter() != null && binding.listView
                .getAdapter() instanceof ListAdapter) {
            ((ListAdapter) binding.listView.getAdapter()).setData(this.items);
        }
    }

    /**
     * Fixes the row layout for both modes. Subclasses supply onBindingView to fill each row.
     */
    public static abstract class ListAdapter<T> extends
            AbstractBindingAdapter<BookreaderBottomListItemLayoutBinding, T> {

        public ListAdapter(Context context) {
            super(context);
        }

        public ListAdapter(Context context, List<T> items) {
            super(context, items);
        }

        @Override
        protected int getItemLayoutId(int viewType) {
            return R.layout.bookreader_bottom_list_item_layout;
        }
    }

}
