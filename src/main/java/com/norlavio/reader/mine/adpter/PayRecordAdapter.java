/*
 * Binds payment-record rows of a two-type list. Type 1 shows the book name, chapter title, two
 * coin amounts and time. Type 0 shows the no-data placeholder with the bean's title. Each coin
 * amount is hidden when its text is null or empty.
 */
package com.norlavio.reader.mine.adpter;

import android.text.TextUtils;

import com.norlavio.reader.mine.R;
import com.norlavio.reader.mine.bean.PayRecordBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PayRecordAdapter extends BaseMultiItemQuickAdapter<PayRecordBean.DataBean, BaseViewHolder> {

    public PayRecordAdapter() {
        addItemType(1, R.layout.bookmine_item_pay_record);
        addItemType(0, R.layout.bookmine_item_no_data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PayRecordBean.DataBean data) {
         if (holder.getItemViewType()!=1){
             holder.setText(R.id.no_date_tv,data.getTitle());
         }else{
             holder.setText(R.id.title_tv,data.getBook_name());
             holder.setText(R.id.chapter_tv,data.getTitle());
             String behavior = data.getBehavior();
             // GONE removes the view from layout. The else branch must set it visible again,
             // because a recycled holder may still be gone from an earlier row whose text was
             // empty.
             if (TextUtils.isEmpty(behavior)){
                 holder.setGone(R.id.book_coin_tv,true);
             }else{
                 holder.setVisible(R.id.book_coin_tv,true);
                 holder.setText(R.id.book_coin_tv,behavior);
             }
             String behavior_gift = data.getBehavior_gift();
             if (TextUtils.isEmpty(behavior_gift)){
                 holder.setGone(R.id.zen_coin_tv,true);
             }else{
                 holder.setVisible(R.id.zen_coin_tv,true);
                 holder.setText(R.id.zen_coin_tv,behavior_gift);
             }
             holder.setText(R.id.time_tv,data.getCreate_ts());
         }
    }
}
