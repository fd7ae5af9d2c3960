/*
 * Shows recharge price tiles, each a quarter of the screen wide, with the price, coins, an
 * optional hot icon and an optional gift badge sized to its text. A tap first reports the tile's
 * money to the registered OnItemClick. Then refresh makes that tile the selected one and rebinds
 * the list, and convert styles the selected tile with red text and a highlighted background.
 * Selection is kept in each bean's select flag, so it survives rebinding and lives in the supplied
 * list.
 */
package com.norlavio.reader.mine.adpter;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norlavio.reader.baselib.utils.GlideUtils;
import com.norlavio.reader.baselib.utils.ScreenUtils;
import com.norlavio.reader.mine.R;
import com.norlavio.reader.mine.bean.RechargeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PriceAdapter extends BaseQuickAdapter<RechargeBean.PayGroupBean, BaseViewHolder> {

    Context context;
    OnItemClick itemClickListener;

    public PriceAdapter(Context context, @Nullable List<RechargeBean.PayGroupBean> data) {
        super(R.layout.bookmine_item_order, data);
        this.context = context;
    }

    /**
     * Tapping an already selected tile returns without a rebind. Otherwise every flag is cleared
     * and the tapped one is set. With three tiles and tile 0 selected, tapping tile 2 leaves only
     * tile 2 true, and notifyDataSetChanged rebinds every tile so the old one loses its highlight.
     */
    private void refresh(int adapterPosition) {
        List<RechargeBean.PayGroupBean> data = getData();
        if (data == null) {
            return;
        }
        if (data.get(adapterPosition).isSelect()) {
            return;
        }
        for (RechargeBean.PayGroupBean adapterDatas : data) {
            adapterDatas.setSelect(false);
        }
        data.get(adapterPosition).setSelect(true);
        notifyDataSetChanged();

    }


    @Override
    protected void convert(BaseViewHolder holder, RechargeBean.PayGroupBean data) {
        holder.setText(R.id.price_tv, String.valueOf(data.getMoney()));
        holder.setText(R.id.coin_tv, data.getGain() + "书币");
        RelativeLayout root_ll = ((RelativeLayout) holder.getView(R.id.root_ll));
        // Width is a quarter of ScreenUtils.getScreenWidth(), so 1080 gives 270. Height follows
        // the content.
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth()/4,// 宽度定
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        root_ll.setLayoutParams(params);
        root_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at tap time, so a listener set after binding still
                // applies. The callback runs even when the tile was already selected.
                if (itemClickListener!= null){
                    itemClickListener.click(data.getMoney());
                }
                refresh(holder.getAdapterPosition());
            }
        });
        //热门标题
        ImageView hot_iv = ((ImageView) holder.getView(R.id.hot_iv));
        String icon = data.getIcon();
        // INVISIBLE keeps the icon's space in the layout. The VISIBLE branch restores the icon on
        // recycled holders.
        if (TextUtils.isEmpty(icon)){
            hot_iv.setVisibility(View.INVISIBLE);
        }else{
            hot_iv.setVisibility(View.VISIBLE);
            GlideUtils.getInstance().displayImageView(icon,hot_iv);
        }

        //优惠
        if (data.getGift()>0){
            RelativeLayout gitf_rl = ((RelativeLayout) holder.getView(R.id.gitf_rl));
            TextView gift_tv = ((TextView) holder.getView(R.id.gift_tv));
            holder.setText(R.id.gift_tv,data.getTitle());
            ImageView gift_iv = ((ImageView) holder.getView(R.id.gift_iv));
            android.widget.RelativeLayout.LayoutParams gift_iv_params = (RelativeLayout.LayoutParams) gift_iv.getLayoutParams();
            TextPaint pt = gift_tv.getPaint();
            Log.e("gift_tv()",""+gift_tv.getPaddingLeft());
            // Badge width is the title's measured text width plus dip2px(context, 6). If the text
            // measures 80 and that value is 18, the badge image is 98 wide, with the fraction
            // dropped by the int cast.
            int width = (int) (pt.measureText(data.getTitle())+ScreenUtils.dip2px(context, 6));
            gift_iv_params.width=width;
            gift_iv_params.height= ScreenUtils.dip2px(context,15);
            gift_iv.setLayoutParams(gift_iv_params);
            GlideUtils.getInstance().displayImageView(data.getTitle_bg(),gift_iv);
            holder.setVisible(R.id.gitf_rl,true);
            holder.setVisible(R.id.gift_coin_tv,true);
            holder.setText(R.id.gift_coin_tv,"送"+String.valueOf(data.getGift())+"赠币");
        }else{
            holder.setVisible(R.id.gitf_rl,false);
            holder.setVisible(R.id.gift_coin_tv,false);
        }
        // Selected tiles get red price and unit text and shape_wx_bg. Others get dark text and the
        // plain shape, which a recycled holder needs in order to drop an old highlight.
        if (data.isSelect()) {
            holder.setTextColor(R.id.unit_tv, context.getResources().getColor(R.color.color_FF2146));
            holder.setTextColor(R.id.price_tv, context.getResources().getColor(R.color.color_FF2146));
            root_ll.setBackgroundResource(R.drawable.shape_wx_bg);
        } else {
            holder.setTextColor(R.id.unit_tv, context.getResources().getColor(R.color.color_37373B));
            holder.setTextColor(R.id.price_tv, context.getResources().getColor(R.color.color_37373B));
            root_ll.setBackgroundResource(R.drawable.shape_order_no_select);
        }
    }
    public void setClick(OnItemClick click){
        this.itemClickListener = click;
    }
    public OnItemClick getClick(){
        return itemClickListener;
    }
    /**
     * Receives the tapped tile's money value as an int.
     */
    public interface OnItemClick{
        void click(int price);
    }
}
