/*
 * Shows a list of label strings, binding each one into the label text view of a one-line row
 * layout.
 */
package com.norlavio.reader.bookreader.adapter;

import com.norlavio.reader.bookreader.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BookDetailLabelsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BookDetailLabelsAdapter(List<String> data) {
        super(R.layout.bookreader_book_label_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_book_label, item);
    }
}
