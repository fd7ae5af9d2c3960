/*
 * Shows rights tiles with a title, tag text and an image loaded through GlideUtils, passing
 * default_head for both of its extra arguments. Each tile's root is resized on every bind to a
 * quarter of what remains of the screen width after subtracting dip2px of 40.
 */
package com.norlavio.reader.mine.adpter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.utils.GlideUtils;
import com.norlavio.reader.baselib.utils.ScreenUtils;
import com.norlavio.reader.mine.R;
import com.norlavio.reader.mine.bean.VipInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RightsAdapter extends BaseQuickAdapter<VipInfoBean.RightsBean, BaseViewHolder> {


    public RightsAdapter() {
        super(R.layout.item_rights);
    }

    @Override
    protected void convert(BaseViewHolder holder, VipInfoBean.RightsBean data) {
        TextView title_tv = ((TextView) holder.getView(R.id.title_tv));
        title_tv.setText(data.getTitle());
        holder.setText(R.id.desc_tv,data.getTag());
        ImageView imageView = ((ImageView) holder.getView(R.id.img_iv));
        GlideUtils.getInstance().displayImageView(imageView,data.getImage(),R.mipmap.default_head,R.mipmap.default_head);
        LinearLayout root_ll = ((LinearLayout) holder.getView(R.id.root_ll));
        // If the screen width is 1080 and dip2px returns 120, each tile is (1080 - 120) / 4 = 240
        // wide. Integer division drops any remainder.
        int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(AppApplication.getApplication(),40)) / 4;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,// 宽度定
                ViewGroup.LayoutParams.WRAP_CONTENT);
        root_ll.setLayoutParams(params);
    }
}
