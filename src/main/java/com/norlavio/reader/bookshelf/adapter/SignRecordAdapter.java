/*
 * Lists sign-in history. Type 0 rows show the sign-in time, the coins gained and either a status
 * message or the expiry time. Type 1 rows use a no-data layout that shows the item's title. No
 * list is passed in the constructor, so the data must be supplied later.
 */
package com.norlavio.reader.bookshelf.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.norlavio.reader.bookshelf.R;
import com.norlavio.reader.bookshelf.bean.SignRecordBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SignRecordAdapter extends BaseMultiItemQuickAdapter<SignRecordBean.SignRecordListBean, BaseViewHolder> {

    public SignRecordAdapter() {
        addItemType(0, R.layout.bookshelf_sign_item);
        addItemType(1, R.layout.bookmine_item_no_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignRecordBean.SignRecordListBean item) {
        if (helper.getItemViewType() == 0) {
            TextView timeView = helper.getView(R.id.time_tv);
            TextView coinView = helper.getView(R.id.coin_tv);
            TextView overTimeView = helper.getView(R.id.over_time_tv);
            timeView.setText(item.getSign_in_time());
            // The status message takes priority; when it is null or empty, the expiry time is
            // shown instead.
            if (TextUtils.isEmpty(item.getStatus_msg())) {
                overTimeView.setText(item.getExpire_time());
            } else {
                overTimeView.setText(item.getStatus_msg());
            }
            // The number is prefixed with "+", so for example 5 shows as "+5".
            coinView.setText("+" + item.getNumber());
        } else {
            helper.setText(R.id.no_date_tv, item.getTitle());
        }
    }

}
