package com.norlavio.reader.bookreader.view.updown;

import android.widget.TextView;

import com.norlavio.reader.bookreader.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ContentAdapter(List<String> data) {
        super(R.layout.item_content, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String s) {
        TextView tvContent= baseViewHolder.getView(R.id.tv_content);
        tvContent.setText(s);


    }
}
