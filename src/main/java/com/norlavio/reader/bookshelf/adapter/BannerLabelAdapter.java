/*
 * Shows each label string as a bookshelf_item_label row, writing the text into msg_tv;
 * BookRecordBannerAdapter uses it as the small horizontal list inside each banner page.
 */
package com.norlavio.reader.bookshelf.adapter;

import android.widget.TextView;

import com.norlavio.reader.bookshelf.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BannerLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public BannerLabelAdapter() {
        super(R.layout.bookshelf_item_label);
    }

    @Override
    protected void convert(BaseViewHolder holder, String label) {
        TextView msgTextView = holder.getView(R.id.msg_tv);
        msgTextView.setText(label);
    }

}
