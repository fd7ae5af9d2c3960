/*
 * Binds one book cell of a card's grid: it sets the title and author text and loads the thumb URL
 * as a rounded image through GlideUtils, with R.mipmap.icon_palceholder passed as the placeholder.
 */
package com.norlavio.reader.bookstore.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.norlavio.reader.baselib.utils.GlideUtils;
import com.norlavio.reader.bookstore.R;
import com.norlavio.reader.bookstore.bean.BookStoreConfigBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CardInsideAdapter extends BaseQuickAdapter<BookStoreConfigBean.ListDTO, BaseViewHolder> {
    public CardInsideAdapter() {
        super(R.layout.bookstore_fragment_item_card_inside);
    }

    @Override
    protected void convert(BaseViewHolder holder, BookStoreConfigBean.ListDTO item) {
        TextView textView = holder.getView(R.id.title_tv);
        textView.setText(item.getName());


        ImageView imageView = holder.getView(R.id.card_iv);
        // Unlike the banner adapter, this makes no empty-URL check, so every cell passes its thumb
        // value to GlideUtils.
        GlideUtils.getInstance().displayRoundImageView(imageView, item.getThumb(), R.mipmap.icon_palceholder, 2);

        TextView authorTv = holder.getView(R.id.author_tv);
        authorTv.setText(item.getAuthor());
    }
}
