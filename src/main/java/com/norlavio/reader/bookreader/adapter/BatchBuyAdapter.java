/*
 * Binds the price options of a batch-purchase dialog, one row per option. Each row shows a
 * struck-through original price and a final price, plus a discount label and tip line whose
 * content depends on the vip flag. VIP rows use the VIP discount, and other rows use the regular
 * discount and a VIP-benefit text. Tapping a row makes it the only selected option, redraws the
 * list and then passes the option to the dialog's listener.
 */
package com.norlavio.reader.bookreader.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavio.reader.baselib.utils.ScreenUtils;
import com.norlavio.reader.bookreader.R;
import com.norlavio.reader.bookreader.bean.BatchBuyBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BatchBuyAdapter extends BaseQuickAdapter<BatchBuyBean.PriceListBean, BaseViewHolder> {
    OnBatchBuyDialogItemClick itemClickListener;
    /**
     * Chooses the VIP or regular branch in convert. setVip does not redraw, so set it before the
     * data is bound or refresh the list afterwards.
     */
    boolean vip;
    Context context;

    public BatchBuyAdapter(Context con) {
        super(R.layout.bookreader_item_bulk_dialog);
        context = con;
    }

    public OnBatchBuyDialogItemClick getOnBatchBuyDialogItemClick() {
        return itemClickListener;
    }

    public void setOnBatchBuyDialogItemClick(OnBatchBuyDialogItemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }


    @Override
    protected void convert(BaseViewHolder holder, BatchBuyBean.PriceListBean item) {
        holder.setText(R.id.num_tv, item.getTitle());
        TextView batch_num_tv = holder.getView(R.id.num_tv);
        TextView batch_discount_label_tv = holder.getView(R.id.discount_label_tv);
        TextView batch_original_price_tv = holder.getView(R.id.original_price_tv);
        TextView batch_discount_tv = holder.getView(R.id.discount_tv);
        TextView discount_text_tv = holder.getView(R.id.discount_text_tv);
        TextView batch_vip_benefit_tv = holder.getView(R.id.tips_tv);
        RelativeLayout root_rl = holder.getView(R.id.root_rl);

        String vip_benefit = item.getVip_benefit();

        // setFlags replaces all flags on the paint, leaving only strike-through and anti-aliasing.
        batch_original_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        batch_original_price_tv.setText("原价：" + item.getOriginal_price() + "书币");

        if (vip) {
            // 是VIP会员
            if (TextUtils.isEmpty(item.getVip_discount())) {
                //无折扣
                batch_discount_label_tv.setVisibility(View.GONE);
                discount_text_tv.setVisibility(View.GONE);
                batch_vip_benefit_tv.setVisibility(View.GONE);
            } else {
                batch_discount_label_tv.setVisibility(View.VISIBLE);
                batch_discount_label_tv.setBackground(context.getDrawable(R.mipmap.dialog_vip_lable_yellow));
                batch_discount_label_tv.setText("VIP " + item.getVip_discount() + "折");
                batch_discount_label_tv.setTextColor(context.getResources().getColor(R.color.color_59441C));
                discount_text_tv.setText("VIP折扣：");

                // For VIP rows with a VIP discount, the tip line shows the regular discount price
                // struck through and indented by 50dp beside the VIP label.
                batch_vip_benefit_tv.setVisibility(View.VISIBLE);
                batch_vip_benefit_tv.setTextColor(context.getResources().getColor(R.color.color_949BAE));
                batch_vip_benefit_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                batch_vip_benefit_tv.setPadding(ScreenUtils.dip2px(context, 50), 0, 0, 0);
                batch_vip_benefit_tv.setText("折扣：" + item.getDiscount_price() + "书币");
            }
        } else {
            // 非VIP会员
            if (TextUtils.isEmpty(vip_benefit)) {
                batch_vip_benefit_tv.setVisibility(View.GONE);
            } else {
                // Non-VIP rows show the option's VIP-benefit text exactly as given, in the tip
                // line.
                batch_vip_benefit_tv.setVisibility(View.VISIBLE);
                batch_vip_benefit_tv.setText(vip_benefit);
                batch_vip_benefit_tv.setTextColor(context.getResources().getColor(R.color.color_AD8964));
            }
            if (TextUtils.isEmpty(item.getDiscount())) {
                //无折扣
                batch_discount_label_tv.setVisibility(View.GONE);
                discount_text_tv.setVisibility(View.GONE);
            } else {
                batch_discount_label_tv.setVisibility(View.VISIBLE);
                batch_discount_label_tv.setBackground(context.getDrawable(R.mipmap.dialog_label_red));
                batch_discount_label_tv.setText(item.getDiscount() + "折优惠");
                batch_discount_label_tv.setTextColor(context.getResources().getColor(R.color.white));
                discount_text_tv.setText("折扣：");
            }
        }
        // The final price is shown on every row, whatever the vip flag is.
        batch_discount_tv.setText(item.getPrice() + "书币");

        // The selected row gets the selected background and text color on its count, caption and
        // price. Other rows get the default ones. Both cases are set explicitly because rows are
        // recycled.
        if (item.isSelect()) {
            root_rl.setBackground(context.getDrawable(R.drawable.shape_bulk_dialog_red_bg));
            int select_color = context.getResources().getColor(R.color.color_ff2146);
            batch_num_tv.setTextColor(select_color);
            discount_text_tv.setTextColor(select_color);
            batch_discount_tv.setTextColor(select_color);
        } else {
            root_rl.setBackground(context.getDrawable(R.drawable.shape_bulk_dialog_bg));
            int select_color = context.getResources().getColor(R.color.color_37373B);
            batch_num_tv.setTextColor(select_color);
            discount_text_tv.setTextColor(select_color);
            batch_discount_tv.setTextColor(select_color);
        }

        // A new listener is set on each bind and captures this row's item. The position is read at
        // click time from getLayoutPosition, so it matches the row's current place in the list.
        root_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshList(holder.getLayoutPosition());
                // The listener is called even when the row was already selected and refreshList
                // returned early.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });
    }

    /**
     * Single-choice update. It returns at once if pos is already selected; otherwise it clears
     * every flag and sets pos. For example, with options 0 to 2 and option 0 selected, tapping 2
     * leaves only 2 selected and redraws all rows.
     */
    private void refreshList(int pos) {
        List<BatchBuyBean.PriceListBean> list = getData();
        if (list.get(pos).isSelect()) {
            return;
        }
        for (BatchBuyBean.PriceListBean bean : list) {
            bean.setSelect(false);
        }
        list.get(pos).setSelect(true);
        notifyDataSetChanged();
    }

    public interface OnBatchBuyDialogItemClick {
        void onItemClick(BatchBuyBean.PriceListBean dataBean);
    }
}
