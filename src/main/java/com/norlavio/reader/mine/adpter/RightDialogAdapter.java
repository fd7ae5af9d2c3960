/*
 * Binds each rights bean into the dialog item layout, with its title in one text view and its
 * description in the other.
 */
package com.norlavio.reader.mine.adpter;

import com.norlavio.reader.mine.R;
import com.norlavio.reader.mine.bean.VipInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RightDialogAdapter extends BaseQuickAdapter<VipInfoBean.RightsBean, BaseViewHolder> {

    public RightDialogAdapter() {
        super(R.layout.item_rights_dialog);
    }


    @Override
    protected void convert(BaseViewHolder holder, VipInfoBean.RightsBean data) {
        holder.setText(R.id.title1_tv,data.getTitle());
        holder.setText(R.id.title2_tv,data.getDesc());
    }
}
