/*
 * Shows one swatch per reading background. Each item is a color resource id, and the checked
 * swatch is outlined in a fixed color.
 */
package com.norlavio.reader.bookreader.adapter;

import com.norlavio.reader.baselib.widget.MsgView;
import com.norlavio.reader.bookreader.R;
import com.norlavio.reader.bookreader.view.page.PageStyle;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PageStyleAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private int checkedPos;

    public PageStyleAdapter(List<Integer> data) {
        super(R.layout.bookreader_item_read_bg, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        MsgView viewById = holder.getView(R.id.read_bg_view);
        viewById.setBackgroundColor(viewById.getContext().getResources().getColor(item));
        viewById.setStrokeWidth(2);
        // Unchecked swatches get a stroke in their own color, so only the checked one shows a
        // visible border.
        if (holder.getLayoutPosition() == checkedPos) {
            viewById.setStrokeColor(viewById.getContext().getResources().getColor(R.color.color_5D5D5D));
        } else {
            viewById.setStrokeColor(viewById.getContext().getResources().getColor(item));
        }
    }


    /**
     * Uses the enum's ordinal as the position, so the color list has to follow PageStyle's
     * declaration order. Unlike setPageStylePos, it does not redraw.
     */
    public void setPageStyleChecked(PageStyle pageStyle) {
        this.checkedPos = pageStyle.ordinal();
    }

    public void setPageStylePos(int pos) {
        this.checkedPos = pos;
        notifyDataSetChanged();
    }
}
