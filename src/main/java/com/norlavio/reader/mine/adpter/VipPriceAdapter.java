/*
 * Shows VIP plan tiles with a title, price, struck-through original price, an optional hot icon
 * and an optional discount badge sized to its text. A tap hands the title, price and id to the
 * registered OnItemClick. Then refresh marks only that plan selected and rebinds the list, and
 * convert picks the selected or plain background from each bean's select flag.
 */
package com.norlavio.reader.mine.adpter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norlavio.reader.baselib.utils.GlideUtils;
import com.norlavio.reader.baselib.utils.ScreenUtils;
import com.norlavio.reader.mine.R;
import com.norlavio.reader.mine.bean.VipInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class VipPriceAdapter extends BaseQuickAdapter<VipInfoBean.PayBean, BaseViewHolder> {

    Context context;
    OnItemClick itemClickListener;

    public VipPriceAdapter(Context context, @Nullable List<VipInfoBean.PayBean> data) {
        super(R.layout.bookmine_item_vip, data);
        this.context = context;
    }

    /**
     * An already selected plan returns early with no rebind. Otherwise every flag is cleared, the
     * tapped plan is set, and notifyDataSetChanged redraws all tiles.
     */
    private void refresh(int adapterPosition) {
        List<VipInfoBean.PayBean> data = getData();
        if (data == null) {
            return;
        }
        if (data.get(adapterPosition).isSelect()) {
            return;
        }
        for (VipInfoBean.PayBean adapterDatas : data) {
            adapterDatas.setSelect(false);
        }
        data.get(adapterPosition).setSelect(true);
        notifyDataSetChanged();

    }


    @Override
    protected void convert(BaseViewHolder holder, VipInfoBean.PayBean data) {
        holder.setText(R.id.time_tv, String.valueOf(data.getTitle()));
        holder.setText(R.id.coin_tv,data.getPrice());
        TextView gift_coin_tv = ((TextView) holder.getView(R.id.gift_coin_tv));
        gift_coin_tv.setText("¥"+data.getOrigin_price());
        // OR-ing in the strike-through flag keeps the existing paint flags. It is harmless on
        // repeated binds, since setting a bit that is already set changes nothing.
        gift_coin_tv.setPaintFlags(gift_coin_tv.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
        RelativeLayout root_ll = ((RelativeLayout) holder.getView(R.id.root_ll));
        // Width is (screen width minus dip2px(context, 40)) / 4. With 1080 and 120 that gives 240
        // per tile.
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams((ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(context, 40)) / 4,// 宽度定
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        root_ll.setLayoutParams(params);
        root_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback fires before refresh, and also when the plan was already selected.
                // With no listener set, a tap only changes the selection.
                if (itemClickListener!= null){
                    itemClickListener.click(data.getTitle(),data.getPrice(),data.getId());
                }
                refresh(holder.getAdapterPosition());
            }
        });
        //热门标题
        ImageView hot_iv = ((ImageView) holder.getView(R.id.hot_iv));
        String icon = data.getIcon();
        if (TextUtils.isEmpty(icon)){
            hot_iv.setVisibility(View.INVISIBLE);
        }else{
            hot_iv.setVisibility(View.VISIBLE);
            GlideUtils.getInstance().displayImageView(icon,hot_iv);
        }

        //优惠
        if (!TextUtils.isEmpty(data.getDiscount_desc())){
            RelativeLayout gitf_rl = ((RelativeLayout) holder.getView(R.id.gitf_rl));
            TextView gift_tv = ((TextView) holder.getView(R.id.gift_tv));
            holder.setText(R.id.gift_tv,data.getDiscount_desc());
            ImageView gift_iv = ((ImageView) holder.getView(R.id.gift_iv));
            android.widget.RelativeLayout.LayoutParams gift_iv_params = (RelativeLayout.LayoutParams) gift_iv.getLayoutParams();
            TextPaint pt = gift_tv.getPaint();
            int width = (int) (pt.measureText(data.getDiscount_desc())+ScreenUtils.dip2px(context, 6));
            gift_iv_params.width=width;
            gift_iv_params.height= ScreenUtils.dip2px(context,15);
            gift_iv.setLayoutParams(gift_iv_params);
            GlideUtils.getInstance().displayImageView(data.getDiscount_bg(),gift_iv);
            holder.setVisible(R.id.gitf_rl,true);
        }else{
            holder.setVisible(R.id.gitf_rl,false);
        }
        // Only the background marks selection here. Text colours are never changed in convert.
        if (data.isSelect()) {
            root_ll.setBackgroundResource(R.drawable.shape_vip_select);
        } else {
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
     * Receives the tapped plan's title, price and id as strings.
     */
    public interface OnItemClick{
        void click(String title,String price,String id);
    }
}
