/*
 * Binds order-record rows of a two-type list. Type 1 fills the record layout with the gift text,
 * status string, coin text and creation time. Type 0 shows the no-data layout with the bean's
 * title.
 */
package com.norlavio.reader.mine.adpter;

import com.norlavio.reader.mine.R;
import com.norlavio.reader.mine.bean.OrderRecordBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OrderRecordAdapter extends BaseMultiItemQuickAdapter<OrderRecordBean.DataBean, BaseViewHolder> {

    public OrderRecordAdapter() {
        addItemType(1, R.layout.bookmine_item_record);
        addItemType(0, R.layout.bookmine_item_no_data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderRecordBean.DataBean data) {
        // Every view type other than 1 takes the placeholder branch.
        if (holder.getItemViewType()!=1){
            holder.setText(R.id.no_date_tv,data.getTitle());
        }else {
            holder.setText(R.id.zen_coin_tv,data.getTitle_gift());
            holder.setText(R.id.status_tv,data.getStatus_str());
            holder.setText(R.id.book_coin_tv,data.getTitle_coin());
            holder.setText(R.id.time_tv,data.getCreate_ts());
        }
    }
}
