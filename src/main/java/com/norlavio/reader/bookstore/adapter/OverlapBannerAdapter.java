/*
 * Binds overlap-view items, each showing an entry's image URL as a rounded image inside a root
 * layout whose size is set from the screen width.
 */
package com.norlavio.reader.bookstore.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.utils.GlideUtils;
import com.norlavio.reader.baselib.utils.ScreenUtils;
import com.norlavio.reader.bookstore.R;
import com.norlavio.reader.bookstore.bean.BookStoreConfigBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OverlapBannerAdapter extends BaseQuickAdapter<BookStoreConfigBean.ListDTO, BaseViewHolder> {
    public OverlapBannerAdapter() {
        super(R.layout.item_overlap_view);
    }
    @Override
    protected void convert(BaseViewHolder holder, BookStoreConfigBean.ListDTO item) {
        ImageView imageView = holder.getView(R.id.img_iv);
        LinearLayout rootView = holder.getView(R.id.rootview);
        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        // Each item is a third of the screen wide; on a 1080-pixel screen that is 360 pixels.
        layoutParams.width = ScreenUtils.getScreenWidth(AppApplication.getApplication())/3;
        // Height is 1.25 times the width with the fraction truncated by the cast: 360 gives 450,
        // and 361 gives 451.
        layoutParams.height = (int)((layoutParams.width)*1.25);
        GlideUtils.getInstance().displayRoundImageView(imageView, item.getImg_url(), R.mipmap.icon_palceholder, 2);
    }
}
