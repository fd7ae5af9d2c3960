/*
 * Binds gift-voucher rows in a two-type list. Items of type 1 use the gift layout and items of
 * type 0 use the no-data layout; each bean supplies its own type, as BaseMultiItemQuickAdapter
 * requires. For a gift row, the status string picks the colour scheme and the right-hand stamp.
 * The row then shows the title, the optional attribute text, the creation text joined with the
 * title, and the expiry date.
 */
package com.norlavio.reader.mine.adpter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlavio.reader.mine.R;
import com.norlavio.reader.mine.bean.GiftListsBean;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class GiftsAdapter extends BaseMultiItemQuickAdapter<GiftListsBean.ListBean, BaseViewHolder> {

    public GiftsAdapter() {
        addItemType(1, R.layout.bookmine_item_gift);
        addItemType(0, R.layout.bookmine_item_no_data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GiftListsBean.ListBean data) {
      // Any row whose view type is not 1 is treated as the placeholder and shows only the bean's
      // title text.
      if (holder.getItemViewType()!=1){
          holder.setText(R.id.no_date_tv,data.getTitle());
      }else{
          TextView title_tv = ((TextView) holder.getView(R.id.title_tv));
          TextView zen_tv = ((TextView) holder.getView(R.id.zen_tv));
          TextView right1_tv = ((TextView) holder.getView(R.id.right1_tv));
          TextView right2_tv = ((TextView) holder.getView(R.id.right2_tv));
          ImageView zen_iv = ((ImageView) holder.getView(R.id.zen_iv));
          ImageView right_iv = ((ImageView) holder.getView(R.id.right_iv));
          String status = data.getStatus();
          // Status "1" gets dark and red text and the coin icon, and hides the stamp. Every other
          // status greys all four texts and shows the stamp, so a recycled holder never keeps the
          // previous row's look.
          if (TextUtils.equals(status,"1")){//可使用
              title_tv.setTextColor(Color.parseColor("#37373B"));
              zen_tv.setTextColor(Color.parseColor("#FF2146"));
              right1_tv.setTextColor(Color.parseColor("#37373B"));
              right2_tv.setTextColor(Color.parseColor("#949BAD"));
              zen_iv.setImageResource(R.mipmap.book_coin);
              right_iv.setVisibility(View.INVISIBLE);
          }else{
              title_tv.setTextColor(Color.parseColor("#D9DADE"));
              zen_tv.setTextColor(Color.parseColor("#D9DADE"));
              right1_tv.setTextColor(Color.parseColor("#D9DADE"));
              right2_tv.setTextColor(Color.parseColor("#D9DADE"));
              zen_iv.setImageResource(R.mipmap.icon_zen_grey);
              right_iv.setVisibility(View.VISIBLE);
              // Status "2" shows the used stamp. Any other value, including null, falls through to
              // the expired stamp.
              if ("2".equals(status)){
                  right_iv.setImageResource(R.mipmap.icon_isused);
              }else{
                  right_iv.setImageResource(R.mipmap.icon_time_out);
              }
          }

          title_tv.setText(data.getTitle_gift());
          String title_attr = data.getTitle_attr();
          // Null or empty attribute text sets the view to GONE, so it takes no space. Otherwise
          // the view is made visible again, because a recycled holder may have been hidden for an
          // earlier row.
          if (TextUtils.isEmpty(title_attr)){
              zen_tv.setVisibility(View.GONE);
          }else{
              zen_tv.setVisibility(View.VISIBLE);
              zen_tv.setText(title_attr);
          }
          // Two spaces separate the creation text from the title, so "A" and "B" give "A  B".
          right1_tv.setText(data.getTitle_create()+"  "+data.getTitle());
          right2_tv.setText("有效期至："+data.getOverdue());
      }
    }
}
