/*
 * Shows recommended books, each with a cover, name, title text and a start button, and reports
 * taps on the button to the listener. The night flag shows a shadow overlay and switches the text
 * colors. An optional color from setBtnColor is applied to the start button's background.
 */
package com.norlavio.reader.bookreader.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlavio.reader.baselib.bean.RecListBean;
import com.norlavio.reader.baselib.utils.GlideUtils;
import com.norlavio.reader.baselib.widget.MsgView;
import com.norlavio.reader.bookreader.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<RecListBean.DataBean, BaseViewHolder> {
    OnRecommendItemClick itemClickListener;
    boolean nightMode;
    /**
     * Must be a string that Color.parseColor accepts, such as "#RRGGBB"; an unparseable value
     * throws when a row is bound. setBtnColor does not redraw, so the color takes effect on the
     * next bind.
     */
    String btnColor;

    public RecommendAdapter(List<RecListBean.DataBean> data) {
        super(R.layout.bookreader_item_recom, data);
    }

    public OnRecommendItemClick getOnRecommendItemClick() {
        return itemClickListener;
    }

    public void setOnRecommendItemClick(OnRecommendItemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, RecListBean.DataBean item) {
        ImageView img_iv = holder.getView(R.id.img_iv);
        TextView name_tv = holder.getView(R.id.name_tv);

        GlideUtils.getInstance().displayImageView(img_iv, item.getCover_thumb(), R.mipmap.icon_palceholder, R.mipmap.icon_palceholder);
        name_tv.setText(item.getBook_name());
        holder.setText(R.id.content_tv, item.getTitle());
        MsgView mStartTv = holder.getView(R.id.start_tv);
        // Only the start button reacts to taps here. A new listener that captures this row's item
        // is set on each bind.
        mStartTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.click(item);
                }
            }
        });
        if (!TextUtils.isEmpty(btnColor)) {
            mStartTv.setBackgroundColor(Color.parseColor(btnColor));
        }

        View shadow_view = holder.getView(R.id.shadow_view);
        // INVISIBLE rather than GONE keeps the shadow's space in the layout in day mode.
        shadow_view.setVisibility(nightMode ? View.VISIBLE : View.INVISIBLE);
        name_tv.setTextColor(nightMode ? getContext().getResources().getColor(R.color.color_6e6e6e) : getContext().getResources().getColor(R.color.color_37373B));
        mStartTv.setTextColor(nightMode ? getContext().getResources().getColor(R.color.color_6e6e6e) : getContext().getResources().getColor(R.color.white));
    }

    /**
     * Redraws every row so the overlay and text colors switch at once.
     */
    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        notifyDataSetChanged();
    }

    public interface OnRecommendItemClick {
        void click(RecListBean.DataBean dataBean);
    }

    public void setBtnColor(String color) {
        this.btnColor = color;
    }
}
