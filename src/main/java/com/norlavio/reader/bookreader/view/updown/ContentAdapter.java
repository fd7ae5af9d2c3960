/*
 * Recycler adapter that shows each LineData as one row of the item_content layout.
 */
package com.norlavio.reader.bookreader.view.updown;

import android.widget.TextView;

import com.norlavio.reader.bookreader.R;
import com.norlavio.reader.bookreader.bean.LineData;
import com.norlavio.reader.bookreader.bean.WordData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ContentAdapter extends BaseQuickAdapter<LineData, BaseViewHolder> {
    public ContentAdapter(List<LineData> data) {
        super(R.layout.item_content, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, LineData line) {
        TextView tvContent= baseViewHolder.getView(R.id.tv_content);
        StringBuilder s = new StringBuilder();
        for (WordData word : line.getDataList()) s.append(word.getCharData());
        tvContent.setText(s);


    }
}
