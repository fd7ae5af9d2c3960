/*
 * Binds the "more books" list, filling each row's cover, title, author, word count, status, first
 * label, play tag and corner badge from a BookMoreListBean.ListDTO, with taps on the row container
 * reported as child clicks.
 */
package com.norlavio.reader.bookstore.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.norlavio.reader.baselib.utils.GlideUtils;
import com.norlavio.reader.bookstore.R;
import com.norlavio.reader.bookstore.bean.BookMoreListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BookStoreMoreAdapter extends BaseQuickAdapter<BookMoreListBean.ListDTO, BaseViewHolder> {

    public BookStoreMoreAdapter(List<BookMoreListBean.ListDTO> data) {
        super(R.layout.bookstore_child_leftandright, data);
        // Reports taps on this container to the item-child click listener.
        addChildClickViewIds(R.id.rl_top_book);

    }

    @Override
    protected void convert(BaseViewHolder holder,  BookMoreListBean.ListDTO dto) {


        GlideUtils.getInstance().displayRoundImageView((ImageView) holder.getView(R.id.iv_top_book),
                dto.getThumb(),
                R.mipmap.icon_palceholder, 2);
        holder.setText(R.id.tv_top_book_name, dto.getName());
        // The description shows the title as is, with no fallback.
        holder.setText(R.id.tv_book_desc, dto.getTitle());
        holder.setText(R.id.tv_book_author, dto.getAuthor() + "  ·  ");
        holder.setText(R.id.tv_book_word_number, dto.getFnum());
        holder.setText(R.id.tv_book_state, TextUtils.equals(dto.getEnd(), "1") ? "  ·  完结" : "  ·  连载");
        String label = dto.getLabel();
        if (!TextUtils.isEmpty(label)) {
            // Only the first comma-separated label is shown: "x,y" shows "x".
            String[] split = label.split(",");
            holder.setText(R.id.tv_book_type, split[0]);
        } else {
            holder.setText(R.id.tv_book_type, dto.getType());
        }
        holder.setVisible(R.id.iv_top_play_tag, TextUtils.equals("1", dto.getListen()));
        String cover_thumb_corner = dto.getCover_thumb_corner();
        // The badge image is loaded only when the corner URL is non-empty.
        if (!TextUtils.isEmpty(cover_thumb_corner)) {
            GlideUtils.getInstance().displayImageView(cover_thumb_corner,
                    (ImageView) holder.getView(R.id.iv_top_book_tag));

        }
    }
}
